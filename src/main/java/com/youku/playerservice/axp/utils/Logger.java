package com.youku.playerservice.axp.utils;

import android.util.Log;

/**
 * Debug and error log lines of the player service.
 */
public class Logger {
    /** Extra debug output; off unless a debug build turns it on. */
    public static boolean DEBUG = false;

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
