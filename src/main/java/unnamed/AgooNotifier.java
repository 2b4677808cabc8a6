/*
 * Schedules wake-up alarms that later deliver movie reminder messages as broadcasts to
 * AgooBroadcastReceiver, and builds and posts notifications from a MessageBody.
 * scheduleMovieReminders fills one MessageBody per reminder and passes it to createAlarm, which
 * packs it into a broadcast PendingIntent keyed by an alarm id. cancelAlarms rebuilds
 * PendingIntents that match those ids and removes them. showNotification checks the push switch,
 * then builds the notification at once or through NotificationImageTask when an image must be
 * downloaded. Both paths go through buildNotification, which attaches click and delete broadcasts
 * carrying the same body.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.taobao.movie.android.R;
import com.taobao.movie.android.common.agoo.AgooBroadcastReceiver;
import com.taobao.movie.android.common.agoo.AgooMessage;
import com.taobao.movie.android.common.agoo.MessageBody;

import java.util.Random;

/**
 * 电影的 Agoo 消息通知
 */
public class AgooNotifier {
    /**
     * NotificationImageTask also logs under this tag.
     */
    static final String TAG = "AGOO." + AgooNotifier.class.getSimpleName();

    /**
     * @param context 上下文
     * @param orderId 订单id
     * @param showId 场次id
     * @param movieName 电影名
     * @param cinemaName 影院名
     * @param ticketUrl 取票提醒跳转地址
     * @param commentUrl 超级快评地址
     * @param showTime 开场时间
     * @param commentTime 超级快评展现时间
     */
    public static void scheduleMovieReminders(@NonNull Context context,
                                              @NonNull String orderId,
                                              @NonNull String showId,
                                              @NonNull String movieName,
                                              @NonNull String cinemaName,
                                              @NonNull String ticketUrl,
                                              @NonNull String commentUrl,
                                              long showTime, long commentTime) {
        // 取票提醒和超级快评使用由 orderId 得出的一对相反数作为闹钟 id
        int cId = (int) (Long.parseLong(orderId) % Integer.MAX_VALUE);
        // Server time, not the device clock, decides whether the ticket reminder is still in the
        // future.
        long serverTime = TimeSync.getServerTime();

        // 提前2小时的取票提醒
        if (serverTime < showTime - 7200000L) {
            // The reminder is scheduled only while more than two hours (7,200,000 ms) remain
            // before the show, and it fires exactly two hours before it. Example: with the show at
            // 20:00 it fires at 18:00, and a call made at 18:30 schedules nothing. orderId must
            // parse as a decimal long, or Long.parseLong throws NumberFormatException.
            MessageBody msgBody = new MessageBody();
            String title = String.format("《%1$s》观影提醒", movieName);
            msgBody.setTitle(title);
            msgBody.setUrl(ticketUrl);
            String text = String.format("亲，您购买了%1$s《%2$s》电影，建议您开场前半小时取票。详情请查询具体订单信息。", cinemaName, movieName);
            msgBody.setText(text);
            msgBody.setTicker(title);
            // The tag joins the reminder type, the logged-in user id and the show id.
            msgBody.setTag("ticket" + LoginManager.getInstance().getLoginInfo().userId + "_" + showId);
            // Example: orderId "2147483650" gives 2147483650 % 2147483647 = 3, so this alarm uses
            // id 3.
            createAlarm(context, msgBody, cId, showTime - 7200000L);
        }
        // 超级快评
        if (commentTime > 0) {
            // The comment reminder has no server-time check and fires five minutes (300,000 ms)
            // after commentTime.
            MessageBody msgBody = new MessageBody();
            String text = String.format("《%1$s》大家都在评，你怎么看？", movieName);
            msgBody.setTitle("光影票务");
            msgBody.setUrl(commentUrl);
            msgBody.setText(text);
            msgBody.setTicker(text);
            msgBody.setTag("comment" + LoginManager.getInstance().getLoginInfo().userId + "_" + showId);
            // With the example above, this alarm uses id -3.
            createAlarm(context, msgBody, -cId, commentTime + 300000L);
        }
    }

    /**
     * Recomputes the same pair of ids from orderId and cancels both alarms, so orderId must be the
     * value passed when scheduling.
     */
    public static void cancelAlarms(@NonNull Context context, @NonNull String orderId) {
        int cId = (int) (Long.parseLong(orderId) % Integer.MAX_VALUE);
        cancelAlarm(context, cId);
        cancelAlarm(context, -cId);
    }

    /**
     * Stores cId in the body so that buildNotification later reuses it as the request code for the
     * click and delete intents. PendingIntents with the same request code and action are the same
     * PendingIntent, so FLAG_UPDATE_CURRENT swaps in the new body and AlarmManager.set replaces
     * any earlier alarm for it. RTC_WAKEUP reads triggerAtMillis as wall-clock epoch time and
     * wakes the device.
     */
    private static void createAlarm(@NonNull Context context, @NonNull MessageBody msgBody, int cId, long triggerAtMillis) {
        LogUtils.logInfo(TAG, "createAlarm alarmId=" + cId);
        Intent broadcast = new Intent(context, AgooBroadcastReceiver.class);
        msgBody.setPendingIntentId(cId);
        broadcast.putExtra("msg_body", msgBody);
        broadcast.setAction("com.taobao.movie.action.PUSH_NOTIFY_ACTION");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, cId, broadcast, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarm.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
    }

    private static void cancelAlarm(@NonNull Context context, int cId) {
        LogUtils.logInfo(TAG, "cancelAlarm alarmId=" + cId);
        // The intent carries no extras, yet it still matches the scheduled one: PendingIntent
        // matching compares only component, action and request code, not extras.
        Intent broadcast = new Intent(context, AgooBroadcastReceiver.class);
        broadcast.setAction("com.taobao.movie.action.PUSH_NOTIFY_ACTION");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, cId, broadcast, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarm.cancel(pendingIntent);
    }

    public static Notification buildNotification(@NonNull Context context, @Nullable AgooMessage message, @NonNull MessageBody body, @Nullable Bitmap bitmap) {
        // A null bitmap falls back to the bundled movie icon as the large icon.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.movie_icon);
        }
        Intent clickIntent = new Intent(context, AgooBroadcastReceiver.class);
        clickIntent.setAction("com.taobao.movie.action.PUSH_CLICK_ACTION");
        clickIntent.putExtra("msg_body", body);
        if (message != null) {
            clickIntent.putExtra("agoo_msg", message);
        }
        // A body with a nonzero id, which createAlarm sets, keeps the alarm id. Otherwise a random
        // id is used, so unrelated notifications do not overwrite each other's intents.
        int pendingIntentId = body.getPendingIntentId() != 0 ? body.getPendingIntentId() : new Random().nextInt();
        PendingIntent clickPendingIntent = PendingIntent.getBroadcast(context, pendingIntentId, clickIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        Intent deleteIntent = new Intent(context, AgooBroadcastReceiver.class);
        deleteIntent.setAction("com.taobao.movie.action.PUSH_DELETE_ACTION");
        deleteIntent.putExtra("msg_body", body);
        if (message != null) {
            deleteIntent.putExtra("agoo_msg", message);
        }
        // This intent shares the click intent's request code, but its different action keeps it a
        // separate PendingIntent.
        PendingIntent deletePendingIntent = PendingIntent.getBroadcast(context, pendingIntentId, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // With autoCancel set, a tap removes the notification. DEFAULT_ALL turns on the default
        // sound, vibration and lights.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setAutoCancel(true)
                .setContentTitle(body.getTitle())
                .setContentText(body.getText())
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setLargeIcon(bitmap)
                .setSmallIcon(R.drawable.icon_onion_head)
                .setTicker(body.getTicker())
                .setContentIntent(clickPendingIntent)
                .setDeleteIntent(deletePendingIntent);
        return builder.build();
    }

    public static void showNotification(Context context, @Nullable AgooMessage rMsg, @NonNull MessageBody body) {
        // When the push switch is off, nothing is shown.
        if (!PushSwitchUtil.isPushActive()) {
            LogUtils.logInfo(TAG, "开关已关闭");
            return;
        }
        LogUtils.logInfo(TAG, "msg:" + body.toString());
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // 有图片时在后台线程加载后再通知
        if (TextUtils.isEmpty(body.getImg())) {
            Notification notification = buildNotification(context, rMsg, body, null);
            // A random notification id keeps each message as its own entry instead of replacing
            // the previous one.
            notificationManager.notify(new Random().nextInt(), notification);
            LogUtils.logInfo(TAG, "notified");
        } else {
            // A non-empty image URL moves the download and the notify call to a new thread, so
            // this method returns before the notification appears.
            new Thread(new NotificationImageTask(body, context, rMsg, notificationManager)).start();
        }

    }

}
