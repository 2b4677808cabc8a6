package unnamed;

import android.util.Log;

/** Log lines of the DinamicX views: the parts are joined into one message. */
public class DxLogger {

    private static final String TAG = "DinamicX";

    public static void log(Object... parts) {
        StringBuilder sb = new StringBuilder();
        if (parts != null) {
            for (Object part : parts) {
                sb.append(part);
            }
        }
        Log.d(TAG, sb.toString());
    }

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
