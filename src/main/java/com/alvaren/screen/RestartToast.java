/*
 * Static helper that posts one SystemToast with fixed title and description keys through
 * minecraft.m_91300_(); the private constructor means no instances can be made.
 */
package com.alvaren.screen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.toasts.SystemToast;
import net.minecraft.network.chat.Component;

/**
 * Toast shown on the main menu after a relaunch.
 */
public final class RestartToast {

    private RestartToast() {
    }

    public static void show(Minecraft minecraft) {
        SystemToast.m_94855_(
                minecraft.m_91300_(),
                SystemToast.SystemToastIds.PERIODIC_NOTIFICATION,
                Component.m_237115_("alvaren.toast.title"),
                Component.m_237115_("alvaren.toast.description")
        );
    }
}
