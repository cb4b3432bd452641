// Stand-in for Minecraft.
package net.minecraft.client.multiplayer.resolver;

public record ServerAddress(String host, int port) {
    public String m_171863_() { return host; }
    public int m_171866_() { return port; }
}
