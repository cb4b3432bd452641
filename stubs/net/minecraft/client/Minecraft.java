// Stand-in for Minecraft.
package net.minecraft.client;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import net.minecraft.client.gui.components.toasts.ToastComponent;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.worldselection.WorldOpenFlows;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.world.level.storage.LevelStorageSource;

public class Minecraft implements Executor {
    private static Minecraft instance;
    public final File f_91069_;
    public Screen f_91080_;
    public ServerData server;
    public ClientPacketListener connection;
    public IntegratedServer integratedServer;
    public final LinkedBlockingQueue<Runnable> tasks = new LinkedBlockingQueue<>();
    public volatile boolean running = true;

    public Minecraft(File gameDirectory) {
        f_91069_ = gameDirectory;
        instance = this;
    }

    public static Minecraft m_91087_() { return instance; }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        // Also prints each screen change for the tests to read; Minecraft prints nothing here.
        System.out.println("screen: " + (screen == null ? "none" : screen.getClass().getSimpleName()));
        if (screen != null) screen.m_6575_(this, 427, 240);
    }

    public ServerData m_91089_() { return server; }
    public IntegratedServer m_91092_() { return integratedServer; }
    public ClientPacketListener m_91403_() { return connection; }
    /**
     * Returns a new, empty toast component on each call, where Minecraft keeps a single one.
     */
    public ToastComponent m_91300_() { return new ToastComponent(); }
    public LevelStorageSource m_91392_() { return new LevelStorageSource(f_91069_.toPath().resolve("saves")); }
    public WorldOpenFlows m_231466_() { return new WorldOpenFlows(this); }
    public void execute(Runnable task) { tasks.add(task); }

    public void m_91395_() { running = false; }
}
