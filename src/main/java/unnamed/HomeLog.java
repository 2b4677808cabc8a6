package unnamed;

import android.util.Log;

/** Debug lines of the home page. */
public class HomeLog {

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
