// Stand-in for Minecraft.
package net.minecraft.client.gui.components.toasts;

public class ToastComponent {
}
