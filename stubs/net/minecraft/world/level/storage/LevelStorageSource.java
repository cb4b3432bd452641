// Stand-in for Minecraft.
package net.minecraft.world.level.storage;

import java.nio.file.Files;
import java.nio.file.Path;

public record LevelStorageSource(Path saves) {
    public boolean m_78255_(String folder) { return Files.isDirectory(saves.resolve(folder)); }
}
