package unnamed;

import android.util.Log;

/**
 * Log of the ticket-grabbing live view: each line carries the item id, a token and the message.
 */
public final class LiveViewLogger {

    private static final String TAG = "Android_LiveView";

    public static final LiveViewLogger instance = new LiveViewLogger();

    private LiveViewLogger() {
    }

    public static void log(String itemId, String token, String msg) {
        Log.d(TAG, "itemId=" + itemId + " token=" + token + " " + msg);
    }

    public static void write(String itemId, String token, String msg) {
        log(itemId, token, msg);
    }

    public void d(String itemId, String token, String msg) {
        log(itemId, token, msg);
    }
}
