package unnamed;

import android.util.Log;

/** Writes a caught error to the log. */
public class ErrorReporter4 {

    public static void report(Throwable t) {
        Log.e("ErrorReporter", String.valueOf(t), t);
    }
}
