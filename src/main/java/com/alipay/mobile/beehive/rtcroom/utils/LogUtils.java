/*
 * Thin wrappers over android.util.Log for the RTC room. debug and error forward to d and e.
 */
package com.alipay.mobile.beehive.rtcroom.utils;

import android.util.Log;

/**
 * Log helper of the RTC room; writes to the system log.
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static void d(String tag, String msg) {
        // String.valueOf makes a null message print as the text "null" instead of being passed on
        // as null.
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable t) {
        // Logs an empty message followed by the throwable's stack trace.
        Log.e(tag, "", t);
    }

    public static void error(String tag, Throwable t) {
        e(tag, t);
    }
}
