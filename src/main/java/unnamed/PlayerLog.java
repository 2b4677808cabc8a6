/*
 * Static helpers that write the video player's debug lines, errors and exception stack traces to
 * the Android log under the caller's tag.
 */
package unnamed;

import android.util.Log;

/** Log output of the video player, through android.util.Log. */
public final class PlayerLog {

    private PlayerLog() {
    }

    public static void debug(String tag, String msg) {
        // String.valueOf turns a null message into the text "null", so null is never passed to
        // Log.
        Log.d(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void exception(String tag, Throwable e) {
        Log.e(tag, Log.getStackTraceString(e));
    }
}
