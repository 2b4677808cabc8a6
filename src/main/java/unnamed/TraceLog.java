package unnamed;

import android.util.Log;

/** Debug trace lines: the caller's class and what it is doing, under the caller's tag. */
public class TraceLog {
    private static final String TAG = "TraceLog";

    public static void trace(Object owner, String message, String tag) {
        Log.d(tag == null ? TAG : tag, (owner == null ? "" : owner.getClass().getSimpleName()) + message);
    }

    public static void log(Object owner, String message) {
        trace(owner, message, TAG);
    }
}
