package com.alvaren.restart;

import com.alvaren.screen.RestartErrorScreen;
import com.alvaren.screen.RestartingScreen;
import com.alvaren.session.SessionData;
import com.alvaren.session.SessionManager;
import com.alvaren.util.AlvaRenConstants;
import com.alvaren.util.AlvaRenLog;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The Restart button on the pause menu and title screen: it saves the session, starts a new game
 * process like this one and ends this one.
 */
@Mod.EventBusSubscriber(modid = AlvaRenConstants.MOD_ID, value = Dist.CLIENT)
public final class RestartManager {

    private static final String DEPTH_OPTION = "-D" + AlvaRenConstants.RESTART_DEPTH_PROPERTY + "=";

    private RestartManager() {
    }

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        if (event.getScreen() instanceof PauseScreen || event.getScreen() instanceof TitleScreen) {
            // The top-left corner holds no vanilla button on either screen.
            event.addListener(Button.m_253074_(
                    Component.m_237115_("alvaren.button.restart"),
                    button -> restart(Minecraft.m_91087_())
            ).m_252987_(4, 4, 80, 20).m_253136_());
        }
    }

    /**
     * Called on the game thread. Saving and starting the process run on a worker thread, so the
     * restarting screen keeps rendering.
     */
    public static void restart(Minecraft minecraft) {
        LauncherType launcher = LauncherType.detect();
        Screen previousScreen = minecraft.f_91080_;

        // Keeps a relaunched game that fails the same way from restarting forever.
        if (RestartState.depth() >= AlvaRenConstants.MAX_RESTART_DEPTH) {
            minecraft.m_91152_(new RestartErrorScreen(
                    Component.m_237110_("alvaren.restart.refused", AlvaRenConstants.MAX_RESTART_DEPTH),
                    launcher, previousScreen));
            return;
        }

        SessionData session = SessionManager.captureCurrentSession(minecraft);
        RestartingScreen screen = new RestartingScreen();
        minecraft.m_91152_(screen);

        new Thread(() -> {
            try {
                if (session != null) {
                    SessionManager.save(minecraft, session);
                }
                screen.setStatus(Component.m_237115_("alvaren.screen.restarting.launching"));
                ProcessHandle.Info self = ProcessHandle.current().info();
                // Inherits the console, so the new game's log follows this one's.
                new ProcessBuilder(relaunchCommand(self.command().orElseThrow(), List.of(self.arguments().orElseThrow())))
                        .inheritIO().start();
                minecraft.execute(minecraft::m_91395_);
            } catch (Exception e) {
                AlvaRenLog.LOGGER.error("Restart failed", e);
                minecraft.execute(() -> {
                    // A session file left behind would make a later launch rejoin by mistake.
                    SessionManager.delete(minecraft);
                    minecraft.m_91152_(new RestartErrorScreen(Component.m_237113_(e.toString()), launcher, previousScreen));
                });
            }
        }, "AlvaRen restart").start();
    }

    /**
     * The java and arguments given, with the restart depth one more than this process's in place
     * of any there.
     */
    static List<String> relaunchCommand(String java, List<String> arguments) {
        List<String> command = new ArrayList<>(List.of(java, DEPTH_OPTION + (RestartState.depth() + 1)));
        for (String argument : arguments) {
            if (!argument.startsWith(DEPTH_OPTION)) {
                command.add(argument);
            }
        }
        return command;
    }
}
