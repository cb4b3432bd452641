/*
 * Client event listener that acts only on the first TitleScreen set-up of the process. It reads
 * the relaunch flag before marking the boot successful, and after a relaunch it shows a toast if
 * that is configured. It then loads and deletes the saved session file and, when auto-reconnect is
 * on, passes the session to the multiplayer or singleplayer rejoin path. Any exception from those
 * paths is logged and the title screen is left as it is.
 */
package com.alvaren.session;

import com.alvaren.config.AlvaRenConfig;
import com.alvaren.restart.RestartState;
import com.alvaren.screen.RestartToast;
import com.alvaren.util.AlvaRenConstants;
import com.alvaren.util.AlvaRenLog;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Runs once per process, the first time the title screen opens.
 * If a saved session file is found and auto-reconnect is enabled, automatically
 * reconnects to the server or reopens the world it was saved from.
 */
@Mod.EventBusSubscriber(modid = AlvaRenConstants.MOD_ID, value = Dist.CLIENT)
public final class AutoRejoinHandler {

    /**
     * Static, and set on the first TitleScreen, so later title screens in the same process are
     * ignored even if a session file appears again.
     */
    private static boolean handledThisLaunch = false;

    private AutoRejoinHandler() {
    }

    @SubscribeEvent
    public static void onTitleScreenInit(ScreenEvent.Init.Post event) {
        if (handledThisLaunch || !(event.getScreen() instanceof TitleScreen titleScreen)) {
            return;
        }

        handledThisLaunch = true;
        // Captured before markBootSuccessful runs, so it keeps the value from before that call.
        boolean wasRelaunched = RestartState.wasRelaunchedByAlvaRen();
        RestartState.markBootSuccessful();
        Minecraft minecraft = Minecraft.m_91087_();

        // The toast appears right after a relaunch, regardless of whether
        // auto-reconnect is enabled.
        if (wasRelaunched && AlvaRenConfig.SHOW_TOAST.get()) {
            RestartToast.show(minecraft);
        }

        if (!SessionManager.exists(minecraft)) {
            return;
        }

        SessionData session = SessionManager.load(minecraft);
        // Deleted straight after loading, so an unreadable or unwanted session is not tried again
        // on the next launch.
        SessionManager.delete(minecraft);

        // The session file is consumed regardless of this flag.
        if (session == null || !AlvaRenConfig.AUTO_RECONNECT.get()) {
            return;
        }

        try {
            // A file without a type field gives null here; the switch then throws
            // NullPointerException, which the catch below logs.
            switch (session.type) {
                case MULTIPLAYER -> rejoinMultiplayer(minecraft, titleScreen, session);
                case SINGLEPLAYER -> rejoinSingleplayer(minecraft, titleScreen, session);
            }
        } catch (Exception e) {
            AlvaRenLog.LOGGER.warn("Auto-rejoin failed, returning to title screen", e);
        }
    }

    private static void rejoinMultiplayer(Minecraft minecraft, TitleScreen titleScreen, SessionData session) {
        ServerAddress address = new ServerAddress(session.serverIp, session.serverPort);
        // Uses the IP as the display name when the saved file has no server name.
        String displayName = session.serverName != null ? session.serverName : session.serverIp;
        // The address string is rebuilt from the parsed ServerAddress parts; host h with port
        // 25565 gives "h:25565".
        ServerData serverData = new ServerData(displayName, address.m_171863_() + ":" + address.m_171866_(), false);
        ConnectScreen.m_278792_(titleScreen, minecraft, address, serverData, false);
    }

    private static void rejoinSingleplayer(Minecraft minecraft, TitleScreen titleScreen, SessionData session) {
        // When this check fails, the warning below treats the world as gone and nothing is opened.
        if (!minecraft.m_91392_().m_78255_(session.worldFolderName)) {
            AlvaRenLog.LOGGER.warn("Previous world '{}' no longer exists, skipping auto-rejoin", session.worldFolderName);
            return;
        }
        minecraft.m_231466_().m_233133_(titleScreen, session.worldFolderName);
    }
}
