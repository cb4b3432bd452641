// Stand-in for Minecraft.
package net.minecraft.network;

import java.net.SocketAddress;

/**
 * Only holds the address; nothing is sent or received.
 */
public record Connection(SocketAddress remoteAddress) {
    public SocketAddress m_129523_() { return remoteAddress; }
}
