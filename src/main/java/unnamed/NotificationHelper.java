package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import java.util.Map;

/**
 * Push notification helper: removes a shown notification by its id, and tracks push events
 * (page, event name, arguments) on the app's tracking hub.
 */
public final class NotificationHelper {

    public static final NotificationHelper INSTANCE = new NotificationHelper();

    private NotificationHelper() {
    }

    public static void cancel(Context context, int notifyId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(notifyId);
        }
    }

    public void trackEvent(String pageName, String eventName, Map<String, String> args) {
        UtTracker.INSTANCE.newCustomEvent().setPageName(pageName).setEventName(eventName).setArgs(args).send();
    }
}
