package unnamed;

import android.util.Log;

/** Debug log of the ad SDK; all three levels go to the debug log. */
public class AdLogger {

    public static void logD(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
