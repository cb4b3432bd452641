// Stand-in for Forge.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;

public class ScreenEvent {
    public static class Init {
        public record Post(Screen getScreen) {
            /**
             * Takes only a Button, where Forge's accepts any GuiEventListener.
             */
            public void addListener(Button button) { getScreen.m_142416_(button); }
        }
    }
}
