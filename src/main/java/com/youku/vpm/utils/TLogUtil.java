/*
 * Forwards log messages to RemoteLogger. The vpmLog variants add the fixed "[KeyFlow][VPM]" tag
 * plus an optional sub-tag, so subTag "play" logs under "[KeyFlow][VPM][play]".
 */
package com.youku.vpm.utils;

import com.youku.media.arch.instruments.utils.RemoteLogger;

public class TLogUtil {
    private static final String TAG = "[KeyFlow][VPM]";

    public static void loge(String tag, String err) {
        RemoteLogger.log(tag, err);
    }

    public static void vpmLog(String subTag, String message) {
        RemoteLogger.log(TAG + "[" + subTag + "]", message);
    }

    public static void vpmLog(String message) {
        RemoteLogger.log(TAG, message);
    }
}
