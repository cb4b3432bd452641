// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** Also its own builder; box holds x1, y1, x2 and y2. */
public record Button(Component message, OnPress onPress, int... box) {
    public static Button m_253074_(Component message, OnPress onPress) { return new Button(message, onPress); }
    public Button m_252987_(int x, int y, int width, int height) { return new Button(message, onPress, x, y, x + width, y + height); }
    public Button m_253136_() { return this; }

    /**
     * The mouse button argument is ignored, while Minecraft's buttons react only to a valid button
     * and also play a sound.
     */
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        boolean over = mouseX >= box[0] && mouseY >= box[1] && mouseX < box[2] && mouseY < box[3];
        if (over) onPress.m_93750_(this);
        return over;
    }

    public void render(GuiGraphics graphics) {
        graphics.m_280509_(box[0], box[1], box[2], box[3], 0xFF6F6F6F);
        graphics.m_280653_(new Font(), message, (box[0] + box[2]) / 2, box[1] + 6, 0xFFFFFF);
    }

    public interface OnPress {
        void m_93750_(Button button);
    }
}
