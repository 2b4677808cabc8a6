package com.alipay.mobile.antui.utils;

import android.util.Log;

/**
 * Log helper of the Ant UI widgets; writes to the system log.
 */
public class AuiLogger {

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
