/*
 * Logs prefix followed directly by message, with no separator, at error level under tag.
 */
package unnamed;

import android.util.Log;

public final class ErrorLogger3 {
    public static void logError(String prefix, String message, String tag) {
        String text = prefix + message;
        Log.e(tag, text);
    }
}
