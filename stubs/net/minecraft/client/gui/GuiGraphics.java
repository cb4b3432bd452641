// Stand-in for Minecraft.
// The renderer's stand-in: each fill and string is printed as a line.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public void m_280653_(Font font, Component text, int x, int y, int colour) {
        String string = text.getString();
        System.out.printf("text \"%s\" %d %d #%06X%n", string, x - font.m_92895_(string) / 2, y, colour);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int colour) { System.out.printf("fill %d %d %d %d #%08X%n", x1, y1, x2, y2, colour); }
}
