package unnamed;

import android.util.Log;

/** Writes a caught exception to the log. */
public class ExceptionLogger {

    public static void log(Throwable t) {
        Log.e("ExceptionLogger", String.valueOf(t), t);
    }
}
