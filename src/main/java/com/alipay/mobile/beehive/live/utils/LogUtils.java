package com.alipay.mobile.beehive.live.utils;

import android.util.Log;

/**
 * Log helper of the live-push module; writes to the system log.
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void verbose(String tag, Throwable t) {
        Log.v(tag, "", t);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, Throwable t) {
        Log.d(tag, "", t);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String tag, Throwable t) {
        Log.i(tag, "", t);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void warn(String tag, Throwable t) {
        Log.w(tag, "", t);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, Throwable t) {
        Log.e(tag, "", t);
    }

    public static void debugWithThrowable(String tag, String msg, Throwable t) {
        Log.d(tag, String.valueOf(msg), t);
    }

    public static void logThrowable(String tag, Throwable t) {
        Log.e(tag, "", t);
    }
}
