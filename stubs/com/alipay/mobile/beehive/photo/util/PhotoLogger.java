package com.alipay.mobile.beehive.photo.util;

import android.util.Log;

/** Stand-in for the Beehive photo library's logger: lines go to the platform log. */
public class PhotoLogger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }

    public static void error(String tag, Throwable e) {
        Log.e(tag, "", e);
    }
}
