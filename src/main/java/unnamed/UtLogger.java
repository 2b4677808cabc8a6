package unnamed;

import android.util.Log;

import java.util.Map;

/**
 * The log of the tracking code, and a custom-event sender for the player SDK.
 */
public final class UtLogger {

    private static final String TAG = "UtLogger";
    private static final UtLogger INSTANCE = new UtLogger();

    private UtLogger() {
    }

    public static UtLogger getInstance() {
        return INSTANCE;
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void log(String msg) {
        d(msg);
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        e(msg);
    }

    /** Sends a custom event of a page with its arguments. */
    public void sendEvent(Object context, String arg1, String eventName, String pageName, int eventId,
                          Map<String, String> params) {
        UtTracker event = UtTracker.instance.newEvent().setPageName(pageName).setEventName(eventName);
        if (params != null) {
            event.params(params);
        }
        event.send();
    }
}
