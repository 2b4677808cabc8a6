/*
 * Formats a message and its key/value arguments into one line and prints it to the Android log
 * under the tag prefixed with "Orange.". Every level method funnels into print with a fixed
 * priority, and a(Level) reports every level as enabled.
 */
package com.taobao.orange.util;

import android.util.Log;

/**
 * Log of the config client: a message with key/value pairs after it; a Throwable among them is
 * logged with its stack.
 */
public class OLog {
    public enum Level {
        V, D, I, W, E
    }

    /** Whether messages of the level are printed: all are. */
    public static boolean a(Level level) {
        return true;
    }

    /** Debug. */
    public static void a(String tag, String msg, Object... kv) {
        print(Log.DEBUG, tag, msg, kv);
    }

    /** Info. */
    public static void b(String tag, String msg, Object... kv) {
        print(Log.INFO, tag, msg, kv);
    }

    /** Warning. */
    public static void c(String tag, String msg, Object... kv) {
        print(Log.WARN, tag, msg, kv);
    }

    /** Error. */
    public static void d(String tag, String msg, Object... kv) {
        print(Log.ERROR, tag, msg, kv);
    }

    public static void i(String tag, String msg, Object... kv) {
        print(Log.INFO, tag, msg, kv);
    }

    public static void e(String tag, String msg, Object... kv) {
        print(Log.ERROR, tag, msg, kv);
    }

    public static void log(String tag, String module, String msg, Object... kv) {
        // A null module leaves the message as is; otherwise the module and a space go in front.
        print(Log.DEBUG, tag, module == null ? msg : module + " " + msg, kv);
    }

    public static void logError(String tag, String msg, Object... kv) {
        print(Log.ERROR, tag, msg, kv);
    }

    /**
     * Non-Throwable arguments alternate a space and an equals sign, so ("ns","a","v",1) after
     * "load" gives "load ns=a v=1". A Throwable does not advance that count, and only the last one
     * found is kept, appended as its stack trace on a new line.
     */
    private static void print(int priority, String tag, String msg, Object... kv) {
        StringBuilder text = new StringBuilder(String.valueOf(msg));
        Throwable throwable = null;
        if (kv != null) {
            int pair = 0;
            for (Object value : kv) {
                if (value instanceof Throwable) {
                    throwable = (Throwable) value;
                } else {
                    text.append(pair++ % 2 == 0 ? " " : "=").append(value);
                }
            }
        }
        if (throwable != null) {
            text.append('\n').append(Log.getStackTraceString(throwable));
        }
        Log.println(priority, "Orange." + tag, text.toString());
    }
}
