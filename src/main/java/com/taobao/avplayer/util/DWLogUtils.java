/*
 * Thin wrappers over android.util.Log for the video player, several doing the same thing under
 * different names. The one-argument error overloads log under the fixed tag DW.
 */
package com.taobao.avplayer.util;

import android.util.Log;

/** Log of the video player SDK. */
public class DWLogUtils {
    private static final String TAG = "DW";

    public static void verbose(String tag, String msg) {
        // String.valueOf turns a null message into the text null before it reaches the Android
        // log.
        Log.v(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static String getStackTrace(Throwable t) {
        return Log.getStackTraceString(t);
    }

    public static String getStackTraceString(Throwable t) {
        return Log.getStackTraceString(t);
    }

    public static String stackTraceOf(Throwable t) {
        return Log.getStackTraceString(t);
    }

    public static String getExceptionMsg(Throwable t) {
        // A null throwable gives an empty string, while a throwable without a message gives the
        // text null.
        return t == null ? "" : String.valueOf(t.getMessage());
    }
}
