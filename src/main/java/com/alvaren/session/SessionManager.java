/*
 * Saves and restores one session record as pretty-printed JSON at a path resolved under
 * minecraft.f_91069_. captureCurrentSession builds the record from live client state, checking the
 * current server before the integrated one. save writes the record, and exists, load and delete
 * read and consume it on the next start. load returns null for a missing, unreadable or malformed
 * file instead of throwing, while save passes IOException to its caller.
 */
package com.alvaren.session;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.alvaren.util.AlvaRenConstants;
import com.alvaren.util.AlvaRenLog;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.Connection;
import net.minecraft.world.level.storage.LevelResource;

/**
 * Persists the current singleplayer/multiplayer session across a relaunch
 * so the title screen can reconnect automatically on the next launch.
 * The session file lives in {@code config/}.
 */
public final class SessionManager {

    /**
     * One shared Gson instance. Pretty printing changes only the layout, so load reads the saved
     * files the same way.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private SessionManager() {
    }

    /**
     * Every public method resolves the same constant path against minecraft.f_91069_, so they all
     * act on one file.
     */
    private static Path sessionFilePath(Minecraft minecraft) {
        return minecraft.f_91069_.toPath().resolve(AlvaRenConstants.SESSION_FILE_PATH);
    }

    /**
     * @return a multiplayer session for the server the player is on,
     *         a singleplayer session for the open integrated world,
     *         or {@code null} when neither is active.
     */
    public static SessionData captureCurrentSession(Minecraft minecraft) {
        // Multiplayer wins; the integrated server is checked only when m_91089_ returns null.
        ServerData currentServer = minecraft.m_91089_();
        if (currentServer != null) {
            return captureMultiplayer(minecraft, currentServer);
        }

        IntegratedServer integratedServer = minecraft.m_91092_();
        if (integratedServer != null) {
            return captureSingleplayer(integratedServer);
        }

        return null;
    }

    private static SessionData captureMultiplayer(Minecraft minecraft, ServerData currentServer) {
        String host = currentServer.f_105363_;
        // 25565 stays as the port when neither the socket nor the stored text provides one.
        int port = 25565;

        ClientPacketListener listener = minecraft.m_91403_();
        Connection connection = listener != null ? listener.m_104910_() : null;
        // The live socket address is preferred when present, because it gives the host string and
        // the port directly.
        if (connection != null && connection.m_129523_() instanceof InetSocketAddress inet) {
            host = inet.getHostString();
            port = inet.getPort();
        } else {
            // Otherwise the stored text is split at its last colon. "host:25570" gives host "host"
            // and port 25570. ":25570" and "host:" keep the whole text with port 25565. "host:abc"
            // falls into the catch below.
            int separator = currentServer.f_105363_.lastIndexOf(':');
            if (separator > 0 && separator < currentServer.f_105363_.length() - 1) {
                host = currentServer.f_105363_.substring(0, separator);
                try {
                    port = Integer.parseInt(currentServer.f_105363_.substring(separator + 1));
                } catch (NumberFormatException ignored) {
                    // Undoes the split, so a non-numeric suffix does not leave a truncated host;
                    // the port stays 25565.
                    host = currentServer.f_105363_;
                }
            }
        }

        return SessionData.forMultiplayer(host, port, currentServer.f_105362_);
    }

    private static SessionData captureSingleplayer(IntegratedServer integratedServer) {
        // Making the path absolute and normalized lets getFileName return the last real directory
        // name; for example saves/MyWorld/. becomes saves/MyWorld, giving "MyWorld".
        Path rootPath = integratedServer.m_129843_(LevelResource.f_78182_).toAbsolutePath().normalize();
        String folderName = rootPath.getFileName().toString();
        String displayName = integratedServer.m_129910_().m_5462_();
        return SessionData.forSingleplayer(folderName, displayName);
    }

    public static boolean exists(Minecraft minecraft) {
        return Files.exists(sessionFilePath(minecraft));
    }

    public static void save(Minecraft minecraft, SessionData data) throws IOException {
        Path path = sessionFilePath(minecraft);
        // Creates the parent directories first, so a missing directory does not make the write
        // fail.
        Files.createDirectories(path.getParent());
        // newBufferedWriter truncates any existing file, so the newest session replaces the old
        // one.
        try (Writer writer = Files.newBufferedWriter(path, StandardCharsets.UTF_8)) {
            GSON.toJson(data, writer);
        }
    }

    public static SessionData load(Minecraft minecraft) {
        Path path = sessionFilePath(minecraft);
        if (!Files.exists(path)) {
            return null;
        }
        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            // Gson returns null for an empty file, which callers handle the same as a missing
            // session.
            return GSON.fromJson(reader, SessionData.class);
        } catch (IOException | JsonSyntaxException e) {
            AlvaRenLog.LOGGER.warn("Failed to read {}", AlvaRenConstants.SESSION_FILE_PATH, e);
            return null;
        }
    }

    public static void delete(Minecraft minecraft) {
        try {
            // A missing file is not an error here. Other I/O errors are only logged, so the file
            // can remain on disk.
            Files.deleteIfExists(sessionFilePath(minecraft));
        } catch (IOException e) {
            AlvaRenLog.LOGGER.warn("Failed to delete {}", AlvaRenConstants.SESSION_FILE_PATH, e);
        }
    }
}
