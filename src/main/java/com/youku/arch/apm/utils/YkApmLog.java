/*
 * Passes APM log lines unchanged to android.util.Log, at info or error priority.
 */
package com.youku.arch.apm.utils;

import android.util.Log;

/**
 * APM's log lines.
 */
public class YkApmLog {

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
