package unnamed;

import android.util.Log;

/** Log lines of the fusion ad player; the builder holds the whole message. */
public class FusionLogger {

    private static final String TAG = "FusionAd";

    public static void appendAndLog(CharSequence message) {
        Log.d(TAG, String.valueOf(message));
    }
}
