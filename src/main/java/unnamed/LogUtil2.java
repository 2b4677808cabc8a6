package unnamed;

import android.util.Log;

/**
 * Log helper of the payment pages: messages and throwables go to the Android log, under the
 * default tag when the caller gives none.
 */
public final class LogUtil2 {

    private static final String TAG = "msp";

    /**
     * The default tag, for callers that pass one.
     */
    public static final String tag = TAG;

    private LogUtil2() {
    }

    public static void printException(Throwable t) {
        Log.e(TAG, "", t);
    }

    public static void logException(Throwable t) {
        Log.e(TAG, "", t);
    }

    public static void logThrowable(Throwable t) {
        Log.e(TAG, "", t);
    }

    public static void printExceptionStackTrace(Throwable t) {
        Log.e(TAG, "", t);
    }

    public static void logError(Throwable t) {
        Log.e(TAG, "", t);
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logDebug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logInfo(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void trace(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void verbose(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void logPerformance(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void printError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Writes msg at the given android.util.Log level; the last argument is not used for the
     * Android log.
     */
    public static void printLog(int level, String tag, String msg, int unused) {
        Log.println(level, tag, String.valueOf(msg));
    }
}
