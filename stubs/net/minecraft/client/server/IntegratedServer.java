// Stand-in for Minecraft.
package net.minecraft.client.server;

import java.nio.file.Path;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraft.world.level.storage.WorldData;

public record IntegratedServer(Path world) {
    public Path m_129843_(LevelResource resource) { return world.resolve(resource.path()); }
    /**
     * Takes the level name from the folder name, not from the saved world data as Minecraft does.
     */
    public WorldData m_129910_() { return () -> world.getFileName().toString(); }
}
