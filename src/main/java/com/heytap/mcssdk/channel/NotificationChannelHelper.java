/*
 * Creates one default notification channel for push messages on Android 8.0 (API 26) and later.
 * createDefaultChannel queues a task through ThreadUtils.execute, and the task does nothing if
 * ConfigStore2 already reports the channel as created. Otherwise it takes the channel name from a
 * string resource, falling back to a literal when that is empty, and calls
 * createNotificationChannel with a fixed channel id and importance 3. The boolean result is stored
 * back in ConfigStore2 as the created flag.
 */
package com.heytap.mcssdk.channel;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.pushsdk.R;

import unnamed.ConfigStore2;
import unnamed.ThreadUtils;

public class NotificationChannelHelper {
    public void createDefaultChannel(final Context context) {
        // NotificationChannel and NotificationManager.createNotificationChannel exist only from
        // API 26, so older systems return before any task is queued.
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        ThreadUtils.execute(new Runnable() { // from class: com.heytap.mcssdk.channel.NotificationChannelHelper.1
            @Override // java.lang.Runnable
            public void run() {
                if (ConfigStore2.getInstance().isDefaultChannelCreated()) {
                    return;
                }
                String string = context.getString(R.string.system_default_channel);
                if (TextUtils.isEmpty(string)) {
                    string = "System Default Channel";
                }
                // Storing the result means a false return (null context or no notification
                // manager) leaves the flag unset, so a later call tries again.
                ConfigStore2.getInstance().setDefaultChannelCreated(NotificationChannelHelper.this.createNotificationChannel(context, "Heytap PUSH", string, 3));
            }
        });
    }

    // Returns whether the channel could be handed to the notification manager.
    public boolean createNotificationChannel(Context context, String channelId, String channelName, int importance) {
        if (context == null) {
            return false;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        if (notificationManager == null) {
            return false;
        }
        notificationManager.createNotificationChannel(new NotificationChannel(channelId, channelName, importance));
        return true;
    }
}
