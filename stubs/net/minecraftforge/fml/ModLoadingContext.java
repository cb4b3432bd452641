// Stand-in for Forge.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.client.Minecraft;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    /** The mod being loaded, set by the host. */
    public String modId;

    public static ModLoadingContext get() { return INSTANCE; }

    /**
     * Ignores type and loads the file at once, silently skipping a missing one; Forge registers it
     * and loads later, creating missing files.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        Path file = Minecraft.m_91087_().f_91069_.toPath().resolve("config/" + modId + "-client.toml");
        if (!Files.exists(file)) return;
        try (Reader reader = Files.newBufferedReader(file)) {
            spec.lines.load(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
