package com.youku.uplayer;

/**
 * Log tags of the player core.
 */
public final class LogTag {
    public static final String TAG_PLAYER = "YKPlayer";
    public static final String TAG_TIME = "YKPlayerTime";

    private LogTag() {
    }
}
