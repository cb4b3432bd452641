package com.alvaren.restart;

import com.alvaren.util.AlvaRenConstants;

/**
 * How many restarts in a row led to this process, and whether this boot is still unrecorded.
 */
public final class RestartState {

    /** Passed by the process that relaunched this one; 0 when a launcher started it. */
    private static final int DEPTH = Integer.getInteger(AlvaRenConstants.RESTART_DEPTH_PROPERTY, 0);

    private static boolean bootRecorded = false;

    private RestartState() {
    }

    public static int depth() {
        return DEPTH;
    }

    public static boolean wasRelaunchedByAlvaRen() {
        return DEPTH > 0 && !bootRecorded;
    }

    /** The depth stays, so a restart from here still counts the ones before it. */
    public static void markBootSuccessful() {
        bootRecorded = true;
    }
}
