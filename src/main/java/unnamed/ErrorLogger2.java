package unnamed;

import android.util.Log;

/** Writes a caught error with its message to the log under the tag. */
public class ErrorLogger2 {

    public static void log(Throwable t, Object message, String tag) {
        Log.e(tag, String.valueOf(message), t);
    }
}
