package unnamed;

import android.util.Log;

/** Reports errors of the app's modules (an error code with its message and details) to the log. */
public class ErrorReporter {

    private static final String TAG = "ErrorReporter";

    public static void report(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void report(Throwable t, Object message, String tag) {
        Log.e(tag, String.valueOf(message), t);
    }

    public static void log(Throwable t, Object message, String tag) {
        Log.e(tag, String.valueOf(message), t);
    }

    public static void report(String code, String message) {
        Log.e(TAG, code + " " + message);
    }

    public static void report(Object details, String code, String message) {
        Log.e(TAG, code + " " + message + " " + details);
    }
}
