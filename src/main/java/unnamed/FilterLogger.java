/*
 * Writes tagged cinema-filter messages to the Android log at info or debug level.
 */
package unnamed;

import android.util.Log;

/** Debug lines of the cinema filter. */
public class FilterLogger {

    public static void log(String tag, String message) {
        // Null logs as "null".
        Log.i(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
