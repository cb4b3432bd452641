// Stand-in for Minecraft.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Screen {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    protected int f_96543_, f_96544_;
    protected final Font f_96547_ = new Font();
    private final List<Button> buttons = new ArrayList<>();

    public Screen(Component title) { f_96539_ = title; }

    /**
     * Clears the buttons and posts only the post-init event; Forge also posts a pre-init event
     * first.
     */
    public void m_6575_(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96543_ = width;
        f_96544_ = height;
        buttons.clear();
        m_7856_();
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(this));
    }

    protected void m_7856_() {}
    public void m_7379_() { f_96541_.m_91152_(null); }
    public void m_86600_() {}
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { buttons.forEach(button -> button.render(graphics)); }
    public <T extends Button> T m_142416_(T widget) { buttons.add(widget); return widget; }
    /**
     * Draws one flat fill over the whole screen, where Minecraft draws a gradient over a world and
     * a textured background otherwise.
     */
    public void m_280273_(GuiGraphics graphics) { graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010); }
    public boolean m_6913_() { return true; }
    public boolean m_7043_() { return true; }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256 && m_6913_()) m_7379_();
        return keyCode == 256;
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        return List.copyOf(buttons).stream().anyMatch(widget -> widget.m_6375_(mouseX, mouseY, button));
    }

    public boolean m_7920_(int keyCode, int scanCode, int modifiers) { return false; }
    public boolean m_5534_(char codePoint, int modifiers) { return false; }
    public boolean m_6348_(double mouseX, double mouseY, int button) { return false; }
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) { return false; }
    public boolean m_6050_(double mouseX, double mouseY, double delta) { return false; }
}
