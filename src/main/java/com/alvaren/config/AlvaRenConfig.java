/*
 * Defines the two client settings, each defaulting to true, and builds them into SPEC, which
 * AlvaRen registers as the client config when Forge constructs the mod.
 */
package com.alvaren.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Client settings, read from {@code config/alvaren-client.toml}.
 */
public final class AlvaRenConfig {

    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.BooleanValue SHOW_TOAST = BUILDER
            .comment("Show a toast after a restart.")
            .define("showToast", true);

    public static final ForgeConfigSpec.BooleanValue AUTO_RECONNECT = BUILDER
            .comment("Rejoin the saved server or world after a restart.")
            .define("autoReconnect", true);

    /**
     * Static fields initialise in source order, so this line must stay below both define calls for
     * the built spec to include them.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();

    private AlvaRenConfig() {
    }
}
