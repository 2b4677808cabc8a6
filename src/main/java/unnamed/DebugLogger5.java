package unnamed;

import android.util.Log;

/** Debug lines made of a message, a value and a tag. */
public class DebugLogger5 {

    public static void log(String message, Object value, String tag) {
        Log.d(tag, message + value);
    }

    public static void logValue(String message, Object value, String tag) {
        Log.d(tag, message + value);
    }

    public static void logWithValue(String message, Object value, String tag) {
        Log.d(tag, message + value);
    }
}
