package unnamed;

import android.util.Log;

/**
 * Logs a labelled value of the navigator under the caller's tag.
 */
public final class UriTypeLogger {

    private UriTypeLogger() {
    }

    public static void log(String label, Object value, String tag) {
        Log.d(tag == null ? "UriTypeLogger" : tag, label + value);
    }
}
