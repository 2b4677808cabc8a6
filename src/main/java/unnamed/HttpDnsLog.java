package unnamed;

import android.util.Log;

/** Debug lines of the HTTP DNS layer. */
public class HttpDnsLog {

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
