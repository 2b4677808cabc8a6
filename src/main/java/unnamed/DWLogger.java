/*
 * Writes to Android's log at debug, info or error level, under the DWLogger tag or the caller's
 * tag. Each message goes through String.valueOf, so a null message is logged as the text "null".
 */
package unnamed;

import android.util.Log;

/** Log lines of the video player module. */
public class DWLogger {

    private static final String TAG = "DWLogger";

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
