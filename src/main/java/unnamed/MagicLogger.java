/*
 * Internal logging helpers; error prefixes the message and sends it with its throwable to the
 * Android error log under a fixed tag.
 */
package unnamed;

import android.util.Log;

/**
 * Magic的内部日志
 */
public abstract class MagicLogger {
    private static boolean debugEnabled = false;

    public static void warn(String msg) {
        if (debugEnabled) {
            msg = "Puti warn " + msg;
        }
    }

    public static void error(String msg, Throwable e) {
        msg = "Puti error " + msg;
        Log.e("Puti", msg, e);
    }
}
