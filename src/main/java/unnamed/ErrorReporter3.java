package unnamed;

import android.util.Log;

/** Reports errors of the project pages (an error code with its message and details) to the log. */
public class ErrorReporter3 {

    private static final String TAG = "ErrorReporter3";

    public static void report(Object details, String code, String message) {
        Log.e(TAG, code + " " + message + " " + details);
    }

    public static void report(String api, String type, String details, String code, String message) {
        Log.e(TAG, code + " " + message + " " + api + " " + type + " " + details);
    }
}
