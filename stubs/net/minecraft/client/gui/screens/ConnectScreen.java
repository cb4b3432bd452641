// Stand-in for Minecraft.
package net.minecraft.client.gui.screens;

import java.net.InetSocketAddress;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.network.Connection;

public class ConnectScreen {
    /**
     * Connects at once with no network or connect screen, records the server and an unresolved
     * address, then clears the screen.
     */
    public static void m_278792_(Screen parent, Minecraft minecraft, ServerAddress address, ServerData server, boolean quickPlay) {
        System.out.println("Connecting to " + address.m_171863_() + ":" + address.m_171866_() + " as " + server.f_105362_);
        minecraft.server = server;
        minecraft.connection = new ClientPacketListener(new Connection(InetSocketAddress.createUnresolved(address.m_171863_(), address.m_171866_())));
        minecraft.m_91152_(null);
    }
}
