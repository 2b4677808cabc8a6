/*
 * Static helpers that write one line to the Android log at debug, info, warning or error level,
 * with several names for the same call. Calls without a tag log under "Logger2", and plain string
 * messages pass through String.valueOf, so null logs as "null".
 */
package unnamed;

import android.util.Log;

/**
 * A log helper of the app: a tag and a message (or a throwable) go to the Android log.
 */
public final class Logger2 {

    private Logger2() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * Formats with String.format under the default locale, so log("T", "%d items", 3) logs "3
     * items"; a format that does not fit its arguments throws instead of logging. A call with only
     * a String message picks the two-String log, not this one.
     */
    public static void log(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }

    public static void logException(String tag, Throwable t) {
        Log.e(tag, "", t);
    }

    public static void logException(Throwable t) {
        Log.e("Logger2", "", t);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, Throwable t) {
        Log.d(tag, "", t);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, Throwable t) {
        Log.e(tag, "", t);
    }

    public static void reportException(String tag, Throwable t) {
        Log.e(tag, "", t);
    }

    public static void printStackTrace(Throwable t) {
        Log.e("Logger2", "", t);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
