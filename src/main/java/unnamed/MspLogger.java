package unnamed;

import android.util.Log;

/**
 * Log helper of the payment pages: a level, a tag and one or two message parts go to the
 * Android log at debug priority, the level written in front of the message.
 */
public final class MspLogger {

    private MspLogger() {
    }

    public static void log(int level, String tag, String msg) {
        Log.d(tag, level + " " + msg);
    }

    public static void log(int level, String tag, String part, String msg) {
        Log.d(tag, level + " " + part + " " + msg);
    }

    /**
     * Marks a step of a page's life, with its count.
     */
    public static void trace(String tag, String step, int count) {
        Log.v(tag, step + " " + count);
    }

    public static void printException(Throwable t) {
        Log.e("msp", "", t);
    }

    public static void logDetail(int level, String tag, String part, String msg) {
        log(level, tag, part, msg);
    }

    public static void record(int level, String tag, String part, String msg) {
        log(level, tag, part, msg);
    }

    public static void logException(Throwable t) {
        Log.e("msp", "", t);
    }

    public static void logError(Throwable t) {
        Log.e("msp", "", t);
    }
}
