// Stand-in for Minecraft.
package net.minecraft.world.level.storage;

public interface WorldData {
    String m_5462_();
}
