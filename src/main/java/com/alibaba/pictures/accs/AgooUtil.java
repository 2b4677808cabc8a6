package com.alibaba.pictures.accs;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

/** Shows push messages as notifications, and takes down the ones of an order. */
public final class AgooUtil {

    private static final String CHANNEL_ID = "push";

    private AgooUtil() {
    }

    /** The notification code of an order: the order id modulo Int.MAX_VALUE (0 when not a number). */
    static int orderCode(String orderId) {
        try {
            return (int) (Long.parseLong(orderId) % Integer.MAX_VALUE);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Shows the message, unless push is off or the app's notify handler holds it back. A tap opens
     * PushNotificationDispatchClickActivity with the message as "agoo_msg".
     */
    public static void handleMessage(Context context, AgooMessage message) {
        if (context == null || message == null || !PushAgent.isEnabled()) {
            return;
        }
        INotifyActionHandler handler = PushAgent.getNotifyActionHandler();
        if (handler != null && handler.onInterceptAlarmMsg(message)) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT));
        }
        int id = message.getMsgId() == null ? (int) System.currentTimeMillis() : message.getMsgId().hashCode();
        Intent intent = new Intent();
        intent.setClassName(context, "com.alibaba.pictures.accs.PushNotificationDispatchClickActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("agoo_msg", message);
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(message.getTitle())
                .setContentText(message.getText())
                .setTicker(TextUtils.isEmpty(message.getTicker()) ? message.getTitle() : message.getTicker())
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        IACCSConfigProvider provider = PushAgent.getConfigProvider();
        Integer icon = provider == null ? null : provider.getAppTinyIconRes();
        if (icon == null && provider != null) {
            icon = provider.getAppIconRes();
        }
        builder.setSmallIcon(icon == null ? context.getApplicationInfo().icon : icon);
        manager.notify(message.getTag(), id, builder.build());
    }

    /** Takes down the notifications of the order: those at its code and at the negative code. */
    public static void cancelAlarms(Context context, String orderId) {
        if (context == null || TextUtils.isEmpty(orderId)) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        int code = orderCode(orderId);
        manager.cancel(code);
        manager.cancel(-code);
    }
}
