/*
 * Forwards each level to android.util.Log, taking either a message or a throwable. Messages pass
 * through String.valueOf, so null is written as the text "null". A throwable is logged with an
 * empty message plus its stack trace.
 */
package com.alipay.mobile.beehive.contentsec.utils;

import android.util.Log;

/**
 * Log helper of the content-security module; writes to the system log.
 */
public class LogUtils {
    /**
     * The constructor is protected rather than private, so the live-push module's LogUtils can
     * extend this class. Every method is static, so no instance is needed.
     */
    protected LogUtils() {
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

}
