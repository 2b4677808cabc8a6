/*
 * Thin static front to android.util.Log. Methods taking only a Throwable log at error level under
 * the fixed tag, with String.valueOf(t) as the message and t as the attached stack trace. The
 * other methods take the caller's tag. Every message passes through String.valueOf, so a null
 * message logs as the text null instead of failing.
 */
package unnamed;

import android.util.Log;

/** Writes errors and notes of the app's modules to the log. */
public class ErrorLogger {

    private static final String TAG = "ErrorLogger";

    private static Object logConfig;

    public static void setLogConfig(Object config) {
        logConfig = config;
    }

    public static void e(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void log(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    /**
     * Logs at info level, not error, with no stack trace.
     */
    public static void log(String tag, Object value) {
        Log.i(tag, String.valueOf(value));
    }

    /**
     * The tag comes last here, after the message, unlike log(String, Object).
     */
    public static void log(Throwable t, Object message, String tag) {
        Log.e(tag, String.valueOf(message), t);
    }

    public static void logThrowable(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void report(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void logException(String tag, Throwable t) {
        Log.e(tag, String.valueOf(t), t);
    }

    public static void logException(Throwable t, Object message, String tag) {
        Log.e(tag, String.valueOf(message), t);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    /** Logs the error; the record is the log itself. */
    public static void logErrorAndRecord(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
