/*
 * Static wrapper over android.util.Log. Each message goes through String.valueOf, so a null
 * message is logged as the text "null". The one-argument d always uses the fixed tag "H5Log".
 */
package com.alipay.mobile.nebula.util;

import android.util.Log;

/** Log front of the web container over android.util.Log. */
public class H5Log {

    public static boolean isDebug() {
        return H5Utils.isDebug();
    }

    public static void d(String msg) {
        Log.d("H5Log", String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * Same output as d(tag, msg).
     */
    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg, Throwable tr) {
        Log.w(tag, String.valueOf(msg), tr);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * The throwable is logged with an empty message.
     */
    public static void e(String tag, Throwable tr) {
        Log.e(tag, "", tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
