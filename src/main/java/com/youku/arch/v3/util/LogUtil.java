/*
 * Logs the varargs parts joined by single spaces, writing a Throwable part as its stack trace and
 * a null part as "null".
 */
package com.youku.arch.v3.util;

import android.util.Log;

/**
 * Logs the given parts joined by spaces.
 */
public class LogUtil {

    public static void d(String tag, Object... msg) {
        Log.d(tag, join(msg));
    }

    public static void e(String tag, Object... msg) {
        Log.e(tag, join(msg));
    }

    /**
     * A null array logs "null"; otherwise ("a", 1) logs "a 1".
     */
    private static String join(Object... msg) {
        if (msg == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder();
        for (Object part : msg) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(part instanceof Throwable ? Log.getStackTraceString((Throwable) part) : String.valueOf(part));
        }
        return builder.toString();
    }
}
