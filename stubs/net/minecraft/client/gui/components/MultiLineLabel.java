// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/**
 * Breaks lines only at spaces, so a word wider than maxWidth keeps a line of its own.
 */
public interface MultiLineLabel {
    MultiLineLabel f_94331_ = List::of;

    List<String> lines();

    static MultiLineLabel m_94341_(Font font, Component text, int maxWidth) {
        List<String> lines = new ArrayList<>();
        for (String word : text.getString().split(" ")) {
            int last = lines.size() - 1;
            if (last >= 0 && font.m_92895_(lines.get(last) + " " + word) <= maxWidth) lines.set(last, lines.get(last) + " " + word);
            else lines.add(word);
        }
        return () -> lines;
    }

    default void m_6514_(GuiGraphics graphics, int x, int y, int lineHeight, int colour) {
        for (int i = 0; i < m_5770_(); i++) graphics.m_280653_(new Font(), Component.m_237113_(lines().get(i)), x, y + i * lineHeight, colour);
    }

    default int m_5770_() { return lines().size(); }
}
