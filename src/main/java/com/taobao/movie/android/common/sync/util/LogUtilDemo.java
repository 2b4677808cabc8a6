/*
 * Joins tag and message with "#" and passes the result to LogManager.addLog; logError also writes
 * the pair to Android's error log.
 */
package com.taobao.movie.android.common.sync.util;

import android.util.Log;

import com.taobao.movie.android.common.sync.log.LogManager;

public class LogUtilDemo {
    private final static String tag = LogUtilDemo.class.getSimpleName();

    public static void logSync(String tag, String msg) {
        LogManager.addLog(tag + "#" + msg);
    }

    public static void logMessage(String tag, String msg) {
        LogManager.addLog(tag + "#" + msg);
    }

    public static void logDetail(String tag, String msg) {
        LogManager.addLog(tag + "#" + msg);
    }

    public static void logError(String tag, String msg) {
        // Log.e gets tag and message apart, while LogManager gets them joined, so tag Sync and
        // message fail become Sync#fail.
        Log.e(tag, msg);
        LogManager.addLog(tag + "#" + msg);
    }
}
