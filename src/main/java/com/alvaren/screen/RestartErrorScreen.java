/*
 * Error screen that holds a reason, a launcher and an optional screen to return to. m_7856_ wraps
 * the reason into a multi-line label and adds one button that calls m_7379_. m_88315_ draws the
 * title, a fixed message, the wrapped reason and the launcher name one below another, and places
 * the launcher line according to how many lines the label has. Leaving goes to the stored screen,
 * or to a new TitleScreen when none was given.
 */
package com.alvaren.screen;

import com.alvaren.restart.LauncherType;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.MultiLineLabel;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.Component;

/**
 * Shown when a restart attempt fails, with the reason and the detected launcher.
 */
public class RestartErrorScreen extends Screen {

    private final Component reason;
    private final LauncherType launcher;
    @Nullable private final Screen previousScreen;

    /**
     * Holds MultiLineLabel.f_94331_ until m_7856_ replaces it, so m_88315_ never reads a null
     * label.
     */
    private MultiLineLabel reasonLabel = MultiLineLabel.f_94331_;

    public RestartErrorScreen(Component reason, LauncherType launcher, @Nullable Screen previousScreen) {
        super(Component.m_237115_("alvaren.screen.error.title"));
        this.reason = reason;
        this.launcher = launcher;
        this.previousScreen = previousScreen;
    }

    @Override
    protected void m_7856_() {
        // Rebuilt each time m_7856_ runs, so the label always follows the current f_96543_ less
        // 60.
        this.reasonLabel = MultiLineLabel.m_94341_(this.f_96547_, reason, this.f_96543_ - 60);

        // The x offset of 75 is half of the 150 passed to m_252987_, which centres the button on
        // f_96543_ / 2. With 320 by 240 the button starts at x 85, y 190. Pressing it runs the
        // same exit path as m_7379_.
        this.m_142416_(Button.m_253074_(
                Component.m_237115_("alvaren.screen.error.back"),
                button -> this.m_7379_()
        ).m_252987_(this.f_96543_ / 2 - 75, this.f_96544_ - 50, 150, 20).m_253136_());
    }

    @Override
    public void m_7379_() {
        // Falls back to a new TitleScreen when no previous screen was passed to the constructor.
        this.f_96541_.m_91152_(previousScreen != null ? previousScreen : new TitleScreen());
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);

        int cx = this.f_96543_ / 2;
        int y = this.f_96544_ / 4;

        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, cx, y, 0xFF5555);
        guiGraphics.m_280653_(this.f_96547_, Component.m_237115_("alvaren.screen.error.message"), cx, y + 20, 0xFFFFFF);

        int reasonY = y + 40;
        this.reasonLabel.m_6514_(guiGraphics, cx, reasonY, this.f_96547_.f_92710_, 0xAAAAAA);

        // The launcher line sits 10 below the last line of the reason.
        int afterReasonY = reasonY + this.reasonLabel.m_5770_() * this.f_96547_.f_92710_;
        // launcher.displayName() fills the key's argument. For example, 3 reason lines with
        // f_92710_ of 9 put this line at y + 40 + 27 + 10, which is y + 77.
        guiGraphics.m_280653_(this.f_96547_,
                Component.m_237110_("alvaren.screen.error.launcher", launcher.displayName()),
                cx, afterReasonY + 10, 0x808080);

        // Runs after the text, so whatever the superclass draws appears on top of it.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_6913_() {
        return true;
    }
}
