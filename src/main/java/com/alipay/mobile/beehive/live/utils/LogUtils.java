package com.alipay.mobile.beehive.live.utils;

import android.util.Log;

/**
 * Log helper of the live-push module; writes to the system log (the content-security module's helper, and two more).
 */
public final class LogUtils extends com.alipay.mobile.beehive.contentsec.utils.LogUtils {
    private LogUtils() {
    }

    public static void debugWithThrowable(String tag, String msg, Throwable t) {
        Log.d(tag, String.valueOf(msg), t);
    }

    public static void logThrowable(String tag, Throwable t) {
        Log.e(tag, "", t);
    }
}
