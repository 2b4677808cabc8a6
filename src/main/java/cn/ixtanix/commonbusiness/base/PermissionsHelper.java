package cn.ixtanix.commonbusiness.base;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Answers whether the user lets this app post notifications, which decides the wording of the
 * "we will remind you" tips.
 */
public class PermissionsHelper {

    /** True when notifications of this app are switched on; false for a null context. */
    public static boolean areNotificationsEnabled(Context context) {
        if (context == null) {
            return false;
        }
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Same as {@link #areNotificationsEnabled(Context)}. */
    public static boolean isNotificationEnabled(Context context) {
        return areNotificationsEnabled(context);
    }
}
