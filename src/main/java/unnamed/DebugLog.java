/*
 * Writes debug lines and exceptions to the Android log under the tag DebugLog, except error, which
 * takes its own tag. isEnabled only reports whether that tag is loggable at debug level; the
 * writing methods log whether it is or not.
 */
package unnamed;

import android.util.Log;

/** Debug messages and caught exceptions, written to the log. */
public class DebugLog {

    private static final String TAG = "DebugLog";

    public static boolean isEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void log(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void exception(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void printException(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void logException(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }
}
