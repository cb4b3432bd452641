/*
 * Overlay screen with no buttons that darkens over FADE_IN_TICKS ticks and shows the title above a
 * changeable status line. m_86600_ advances a capped counter, and m_88315_ turns that counter into
 * the backdrop's alpha. setStatus can swap the status text at any time. Every key, character and
 * mouse handler returns true.
 */
package com.alvaren.screen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

/**
 * Full-screen overlay shown while a restart is in progress.
 * Blocks all input and cannot be closed with Escape.
 */
public class RestartingScreen extends Screen {

    private static final int FADE_IN_TICKS = 20;

    /**
     * The field is volatile, so a value written from any thread is visible to the next render that
     * reads it.
     */
    private volatile Component status = Component.m_237115_("alvaren.screen.restarting.saving_session");
    /**
     * m_86600_ caps it at FADE_IN_TICKS, so it stays at 20 however long the screen stays open.
     */
    private int ticksOpen = 0;

    public RestartingScreen() {
        super(Component.m_237115_("alvaren.screen.restarting.title"));
    }

    public void setStatus(Component status) {
        this.status = status;
    }

    @Override
    protected void m_7856_() {
        // No buttons.
    }

    @Override
    public void m_86600_() {
        if (this.ticksOpen < FADE_IN_TICKS) {
            this.ticksOpen++;
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Fraction of the fade reached: at 10 ticks it is 0.5, giving alpha 117. From 20 ticks on
        // it stays 1.0 and alpha is 235.
        float fade = Mth.m_14036_(this.ticksOpen / (float) FADE_IN_TICKS, 0f, 1f);
        int alpha = (int) (fade * 235);
        // Alpha goes in the top byte and the colour bits stay zero, so the fill is black at that
        // opacity.
        guiGraphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, alpha << 24);

        int cx = this.f_96543_ / 2;
        int cy = this.f_96544_ / 2;

        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, cx, cy - 10, 0xFFFFFF);
        // Reads the volatile status once per frame, so a change made through setStatus shows on
        // the next render.
        guiGraphics.m_280653_(this.f_96547_, this.status, cx, cy + 10, 0xAAAAAA);
    }

    @Override
    public boolean m_6913_() {
        return false;
    }

    @Override
    public boolean m_7043_() {
        return true;
    }

    // Swallow all input while this screen is open.
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) { return true; }
    @Override
    public boolean m_7920_(int keyCode, int scanCode, int modifiers) { return true; }
    @Override
    public boolean m_5534_(char codePoint, int modifiers) { return true; }
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) { return true; }
    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) { return true; }
    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) { return true; }
    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) { return true; }
}
