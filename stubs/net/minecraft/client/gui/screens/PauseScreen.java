// Stand-in for Minecraft.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class PauseScreen extends Screen {
    /**
     * The flag is ignored here; Minecraft uses it to decide whether the menu buttons appear.
     */
    public PauseScreen(boolean showPauseMenu) { super(Component.m_237113_("Game Menu")); }
}
