package com.alvaren.session;

/**
 * Connection details for the session that was active when the player
 * triggered a AlvaRen, persisted to {@code config/quicksession.json}.
 * The field layout is part of the on-disk format read by {@link SessionManager},
 * so fields are public and mapped by Gson's default reflective mapping.
 */
public class SessionData {

    public enum Type {
        SINGLEPLAYER,
        MULTIPLAYER
    }

    /**
     * Selects which field group is filled. Objects from the factory methods leave the other group
     * null or 0.
     */
    public Type type;

    // Multiplayer fields.
    public String serverIp;
    public int serverPort;
    public String serverName;

    // Singleplayer fields.
    public String worldFolderName;
    public String worldDisplayName;

    /**
     * serverName may be null; the rejoin then shows the IP as the display name.
     */
    public static SessionData forMultiplayer(String ip, int port, String name) {
        SessionData data = new SessionData();
        data.type = Type.MULTIPLAYER;
        data.serverIp = ip;
        data.serverPort = port;
        data.serverName = name;
        return data;
    }

    /**
     * The display name is stored but not used when reopening; only the folder name selects the
     * world.
     */
    public static SessionData forSingleplayer(String folderName, String displayName) {
        SessionData data = new SessionData();
        data.type = Type.SINGLEPLAYER;
        data.worldFolderName = folderName;
        data.worldDisplayName = displayName;
        return data;
    }
}
