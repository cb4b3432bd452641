// Stand-in for Minecraft.
package net.minecraft.client.multiplayer;

import net.minecraft.network.Connection;

/**
 * Only holds the connection; no packets are handled.
 */
public record ClientPacketListener(Connection connection) {
    public Connection m_104910_() { return connection; }
}
