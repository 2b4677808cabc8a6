package com.pelsaro.pay.sdk.util;

import android.util.Log;

/**
 * Log output of the pay SDK, under one tag.
 */
public class Logger {
    public static String tag = "PaySdk";
    public static final Settings settings = new Settings();

    public static void debug(String message) {
        log(Log.DEBUG, tag, message, settings.methodCount);
    }

    /** Writes message with the given priority (Log.DEBUG, Log.INFO, ...) and tag. */
    public static void log(int priority, String tag, String message, int methodCount) {
        Log.println(priority, tag, message == null ? "null" : message);
    }

    public static class Settings {
        /** How many call-stack lines a message may carry (0 to 5). */
        public int methodCount = 2;
    }
}
