package com.taobao.taolive.sdk.utils;

import java.util.Locale;

/** Stand-in for the live SDK's text helpers: a play time in milliseconds as mm:ss (hh:mm:ss from an hour). */
public class StringUtil {
    public static String formatTime(long millis) {
        long seconds = Math.max(0, millis / 1000);
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
