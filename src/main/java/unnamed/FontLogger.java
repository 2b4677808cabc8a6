/*
 * Writes font-download messages to the Android log under the FontDownload tag, at info or error
 * level.
 */
package unnamed;

import android.util.Log;

/** Log lines of the font download. */
public class FontLogger {

    private static final String TAG = "FontDownload";

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
