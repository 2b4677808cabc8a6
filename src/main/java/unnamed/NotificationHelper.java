package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.pictures.accs.AgooMessage;

import java.util.Map;

/**
 * Push notification helper: removes a shown notification by its id, builds the tap broadcast, and tracks push events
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

    /**
     * The broadcast sent when a notification is tapped: it stays inside this app and carries the
     * message under "agoo_msg".
     */
    public Intent createClickIntent(Context context, AgooMessage message) {
        Intent intent = new Intent("com.alibaba.pictures.accs.action.NOTIFICATION_CLICK");
        intent.setPackage(context.getPackageName());
        intent.putExtra("agoo_msg", message);
        return intent;
    }

    public void trackEvent(String pageName, String eventName, Map<String, String> args) {
        UtTracker.INSTANCE.newCustomEvent().setPageName(pageName).setEventName(eventName).setArgs(args).send();
    }
}
