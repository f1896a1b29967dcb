// Stand-in for Google Play Games' result codes of its screens.
package com.google.android.gms.games;

public final class GamesActivityResultCodes {
    /** The player's game services session has ended; the game must sign in again. */
    public static final int RESULT_RECONNECT_REQUIRED = 10001;
}
