/*
 * Writes debug lines that join a message and a value under the caller's tag, and error lines under
 * DebugLogger or a given tag. Every method except checkTag is static, so INSTANCE is only needed
 * for checkTag.
 */
package unnamed;

import android.util.Log;

/** Debug lines made of a message, a value and a tag, and error lines. */
public class DebugLogger {

    private static final String TAG = "DebugLogger";

    public static final DebugLogger INSTANCE = new DebugLogger();

    public static void LogD(String message, Object value, String tag) {
        // String concatenation turns a null message or value into "null".
        Log.d(tag, message + value);
    }

    public static void log(String message, Object value, String tag) {
        Log.d(tag, message + value);
    }

    public static void logValue(String message, Object value, String tag) {
        Log.d(tag, message + value);
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public void checkTag(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
