package unnamed;

import android.util.Log;

/**
 * The app's log: each call writes one line (tag and message) to the Android log at the level its
 * name gives; a log record or a throwable may also be passed alone.
 */
public class AppLogger {

    private static final String DEFAULT_TAG = "AppLogger";

    private static String text(Object msg) {
        return String.valueOf(msg);
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, text(msg));
    }

    public static void debug(String tag, Object msg) {
        d(tag, msg);
    }

    public static void info(String tag, Object msg) {
        Log.i(tag, text(msg));
    }

    public static void log(String tag, Object msg) {
        Log.i(tag, text(msg));
    }

    /** A log record (or a throwable, with its stack trace) without a tag of its own. */
    public static void log(Object record) {
        if (record instanceof Throwable) {
            logException((Throwable) record);
        } else {
            Log.i(DEFAULT_TAG, text(record));
        }
    }

    public static void a(String tag, Object msg) {
        Log.w(tag, text(msg));
    }

    /** A throwable (with its stack trace) or a message without a tag of its own. */
    public static void a(Object msg) {
        log(msg);
    }

    public static void warn(String tag, Object msg) {
        Log.w(tag, text(msg));
    }

    public static void e(String tag, Object msg) {
        if (msg instanceof Throwable) {
            Log.e(tag, "", (Throwable) msg);
        } else {
            Log.e(tag, text(msg));
        }
    }

    public static void error(String tag, Object msg) {
        e(tag, msg);
    }

    public static void logError(String tag, Object msg) {
        e(tag, msg);
    }

    public static void logException(String tag, Throwable t) {
        Log.e(tag, "", t);
    }

    public static void logException(Throwable t) {
        logException(DEFAULT_TAG, t);
    }
}
