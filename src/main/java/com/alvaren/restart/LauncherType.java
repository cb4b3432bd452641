package com.alvaren.restart;

import java.util.Locale;

/**
 * The launchers recognised by the {@code minecraft.launcher.brand} property that they pass. A
 * brand matches the constant whose name it contains, upper-cased with '-' as '_'.
 */
public enum LauncherType {
    MINECRAFT_LAUNCHER("Minecraft Launcher"),
    PRISMLAUNCHER("Prism Launcher"),
    MULTIMC("MultiMC"),
    UNKNOWN("Unknown");

    private final String displayName;

    LauncherType(String displayName) {
        this.displayName = displayName;
    }

    public static LauncherType detect() {
        String brand = System.getProperty("minecraft.launcher.brand", "").toUpperCase(Locale.ROOT).replace('-', '_');
        for (LauncherType type : values()) {
            if (brand.contains(type.name())) {
                return type;
            }
        }
        return UNKNOWN;
    }

    public String displayName() {
        return displayName;
    }
}
