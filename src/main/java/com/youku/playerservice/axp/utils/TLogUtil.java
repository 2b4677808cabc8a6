package com.youku.playerservice.axp.utils;

import com.youku.media.arch.instruments.utils.RemoteLogger;

/**
 * Player key-flow log lines, sent to the remote log sink (the same way as the vpm TLogUtil).
 */
public class TLogUtil {
    private static final String TAG = "[KeyFlow][AXP]";

    public static void loge(String tag, String err) {
        RemoteLogger.log(tag, err);
    }

    /** A line of one play session's flow; the tag carries the session id. */
    public static void flowLog(String sessionId, String message) {
        RemoteLogger.log(TAG + "[" + sessionId + "]", message);
    }

    public static void playLog(String message) {
        RemoteLogger.log(TAG, message);
    }
}
