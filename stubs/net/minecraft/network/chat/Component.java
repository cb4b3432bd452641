// Stand-in for Minecraft.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public interface Component {
    /** Filled from each mod's en_us.json. */
    Map<String, String> LANG = new HashMap<>();

    String getString();

    static Component m_237113_(String text) { return () -> text; }
    static Component m_237115_(String key) { return m_237110_(key); }

    /**
     * Formats with String.format on every call, unlike the game, which reads only %s forms.
     */
    static Component m_237110_(String key, Object... args) {
        return () -> String.format(LANG.getOrDefault(key, key), args);
    }
}
