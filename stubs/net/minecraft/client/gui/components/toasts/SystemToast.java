// Stand-in for Minecraft.
package net.minecraft.client.gui.components.toasts;

import net.minecraft.network.chat.Component;

public class SystemToast {
    public enum SystemToastIds { PERIODIC_NOTIFICATION }

    public static void m_94855_(ToastComponent toasts, SystemToastIds id, Component title, Component message) {
        // Prints the title and message and ignores the toast component and id, where Minecraft
        // queues a toast for display.
        System.out.println("toast: " + title.getString() + " - " + message.getString());
    }
}
