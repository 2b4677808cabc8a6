/*
 * Builds push-channel log lines. Each level method passes its tag, message and key/value varargs
 * to print, which renders them as "msg k=v k=v", appends the stack of a Throwable among them, and
 * logs under "ACCS." plus the tag.
 */
package com.taobao.accs.utl;

import android.util.Log;

/**
 * Log of the push channel: a message with key/value pairs after it; a Throwable among them is
 * logged with its stack.
 */
public class ALog {
    public enum Level {
        V, D, I, W, E
    }

    /** Whether messages of the level are printed: all are. */
    public static boolean a(Level level) {
        // No level is filtered here or in print.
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

    public static void d(String tag, String msg, Object... kv) {
        print(Log.DEBUG, tag, msg, kv);
    }

    public static void verbose(String tag, String msg, Object... kv) {
        print(Log.VERBOSE, tag, msg, kv);
    }

    public static void w(String tag, String msg, Object... kv) {
        print(Log.WARN, tag, msg, kv);
    }

    public static void e(String tag, String msg, Object... kv) {
        print(Log.ERROR, tag, msg, kv);
    }

    private static void print(int priority, String tag, String msg, Object... kv) {
        StringBuilder text = new StringBuilder(String.valueOf(msg));
        Throwable throwable = null;
        if (kv != null) {
            int pair = 0;
            for (Object value : kv) {
                if (value instanceof Throwable) {
                    // A later Throwable replaces an earlier one, and none advances pair, so keys
                    // and values stay aligned.
                    throwable = (Throwable) value;
                } else {
                    // Non-Throwable values alternate key and value: an even count gets a space and
                    // an odd one an '=', so ("k",1,"j",2) gives "msg k=1 j=2".
                    text.append(pair++ % 2 == 0 ? " " : "=").append(value);
                }
            }
        }
        if (throwable != null) {
            text.append('\n').append(Log.getStackTraceString(throwable));
        }
        Log.println(priority, "ACCS." + tag, text.toString());
    }
}
