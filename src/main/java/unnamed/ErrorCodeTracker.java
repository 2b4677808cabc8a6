package unnamed;

import android.util.Log;

import java.util.Map;

/** Records numbered error points of the app to the log. */
public class ErrorCodeTracker {

    private static final String TAG = "ErrorCodeTracker";

    public static void report(String code, String message) {
        Log.e(TAG, code + " " + message);
    }

    /** The extra facts (a stack trace, say) follow the message. */
    public static void report(String code, String message, Map<String, String> extra) {
        Log.e(TAG, code + " " + message + " " + extra);
    }

    public static void report(String code, boolean success) {
        Log.e(TAG, code + " " + success);
    }

    public static void reportError(String code, String message) {
        Log.e(TAG, code + " " + message);
    }

    public static void track(String code) {
        Log.e(TAG, code);
    }

    public static void track(String code, String message) {
        Log.e(TAG, code + " " + message);
    }
}
