/*
 * Thin wrappers over android.util.Log that print at debug, info or error priority; each passes the
 * message through String.valueOf, so a null message prints as "null" instead of reaching Log as
 * null.
 */
package com.taobao.pha.core.utils;

import android.util.Log;

/** Log of the page container. */
public class LogUtils {

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /** Error. */
    public static void c(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
