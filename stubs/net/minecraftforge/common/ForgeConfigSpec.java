// Stand-in for Forge.
package net.minecraftforge.common;

import java.util.Properties;

public class ForgeConfigSpec {
    /** Filled by ModLoadingContext.registerConfig. */
    public final Properties lines = new Properties();

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        /**
         * The comment is discarded here; Forge writes it into the config file.
         */
        public Builder comment(String comment) { return this; }
        public BooleanValue define(String name, boolean defaultValue) { return () -> Boolean.valueOf(spec.lines.getProperty(name, "" + defaultValue)); }
        public ForgeConfigSpec build() { return spec; }
    }

    public interface BooleanValue {
        Boolean get();
    }
}
