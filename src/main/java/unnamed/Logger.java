/*
 * Static helpers that each write one line to the Android log at a fixed level: debug, info,
 * warning or error. Many names are aliases that make the same call, so callers may pick any
 * spelling, and no state is kept between calls. Methods without a tag log under "Logger", and
 * string messages pass through String.valueOf, so a null message logs as the text "null".
 */
package unnamed;

import android.util.Log;

/**
 * The app's general log helper: a tag and a message (or a throwable) go to the Android log.
 */
public final class Logger {

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private Logger() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.d("Logger", String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * Writes the stack trace of t at debug level with an empty message, where error(tag, t) uses
     * error level.
     */
    public static void debug(String tag, Throwable t) {
        Log.d(tag, "", t);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i("Logger", String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, Throwable t) {
        Log.d(tag, "", t);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Unlike the two-argument e, msg goes to Log.e as given, without String.valueOf, and the stack
     * trace of t follows it in the line.
     */
    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, Throwable t) {
        Log.e(tag, "", t);
    }

    public static void error(String msg) {
        Log.e("Logger", String.valueOf(msg));
    }

    public static void error(Throwable t) {
        Log.e("Logger", "", t);
    }

    public static void logException(String tag, Throwable t) {
        Log.e(tag, "", t);
    }

    public static void logException(Throwable t) {
        Log.e("Logger", "", t);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logError(String tag, Throwable t) {
        Log.e(tag, "", t);
    }

    public static void logError(Throwable t) {
        Log.e("Logger", "", t);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void warn(String msg) {
        Log.w("Logger", String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    /**
     * g, l and c all log at debug level, the same call as d(tag, msg).
     */
    public static void g(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void l(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void c(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logWarn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void logWarning(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /**
     * Only writes an error-level line; this code stores nothing else.
     */
    public static void logErrorAndSave(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void printException(Throwable t) {
        Log.e("Logger", "", t);
    }

    public static void exception(String tag, Throwable t) {
        Log.e(tag, "", t);
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * Each value is appended with a space after it and the result is trimmed, so f("T", "id", 7,
     * null) logs "id 7 null". With no values the message is empty, and trim also strips whitespace
     * at the start of the first value or the end of the last.
     */
    public static void f(String tag, Object... keyValues) {
        StringBuilder sb = new StringBuilder();
        for (Object o : keyValues) {
            sb.append(o).append(' ');
        }
        Log.d(tag, sb.toString().trim());
    }

    /**
     * h writes the stack trace at error level with an empty message, the same call as
     * exception(tag, t).
     */
    public static void h(String tag, Throwable t) {
        Log.e(tag, "", t);
    }
}
