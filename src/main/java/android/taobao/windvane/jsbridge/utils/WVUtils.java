package android.taobao.windvane.jsbridge.utils;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** Helpers of the jsapis. */
public class WVUtils {
    /** Whether the app may show notifications (and so system toasts). */
    public static boolean c(Context context) {
        return context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
