/*
 * Static wrappers that hand a tag and message to android.util.Log at debug, info, warn or error
 * level; the last two also attach a throwable so its stack trace is logged with the message.
 */
package unnamed;

import android.util.Log;

/** Log lines of the experiment module, by level. */
public class ErrorLogger6 {

    public static void logDebug(String tag, String message) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.d(tag, String.valueOf(message));
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logWarn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void logException(String tag, String message, Throwable t) {
        Log.e(tag, String.valueOf(message), t);
    }

    /**
     * Writes exactly what logException writes.
     */
    public static void logThrowable(String tag, String message, Throwable t) {
        Log.e(tag, String.valueOf(message), t);
    }
}
