// Stand-in for Minecraft.
package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.server.IntegratedServer;

public record WorldOpenFlows(Minecraft minecraft) {
    /**
     * Opens any folder at once, with no existence check or level loading; the parent screen is
     * ignored.
     */
    public void m_233133_(Screen parent, String folder) {
        System.out.println("Opening world " + folder);
        minecraft.integratedServer = new IntegratedServer(minecraft.m_91392_().saves().resolve(folder));
        minecraft.m_91152_(null);
    }
}
