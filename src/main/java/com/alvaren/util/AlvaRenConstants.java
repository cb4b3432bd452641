/*
 * Holds static constants for the mod: its identifiers, a session file path, a system property key
 * and a restart depth limit.
 */
package com.alvaren.util;

public final class AlvaRenConstants {

	/**
	 * The private constructor blocks instantiation, so the constants are reached only statically.
	 */
	private AlvaRenConstants() {}

	public static final String MOD_ID = "alvaren";
	public static final String MOD_NAME = "AlvaRen";

	/**
	 * Relative to the game directory.
	 */
	public static final String SESSION_FILE_PATH = "config/quicksession.json";

	public static final String RESTART_DEPTH_PROPERTY = "alvaren.depth";

	public static final int MAX_RESTART_DEPTH = 1;
}
