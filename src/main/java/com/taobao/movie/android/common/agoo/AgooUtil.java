/*
 * Schedules local reminder alarms around a movie showing, cancels them, and builds and posts
 * notifications. scheduleMovieAlarms fills MessageBody objects, and createAlarm wraps each one in
 * a broadcast PendingIntent for AgooBroadcastReceiver. cancelAlarms rebuilds matching
 * PendingIntents from the same request codes: positive for the start alarm, negative for the end
 * alarm. pushNotification checks the push switch and system permission first. It then posts a
 * notification whose click and delete intents carry the message back to the same receiver. When a
 * big picture URL is present, an A/B test chooses the plain style or the big-picture style, and
 * the big-picture style downloads its image on a new thread.
 */
package com.taobao.movie.android.common.agoo;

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

import com.taobao.abtest.ABTest;
import com.taobao.abtest.ABTestCodeItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.abtest.AbtestHelperForPush;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.push.PushBizService;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTUtil;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.AuthorityUtil;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.movie.shawshank.time.ServerTime;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class AgooUtil {
    /**
     * Resolves to "AGOO.AgooUtil".
     */
    final static String logTag = "AGOO." + AgooUtil.class.getSimpleName();
    /**
     * 观影前 2 个小时开始提醒
     * 观影后 5 分钟开始提醒
     */
    public static void scheduleMovieAlarms(@NonNull Context context, @NonNull String movieId, @NonNull String scheduleId, @NonNull String movieName, @NonNull String cinemaName, @NonNull String ticketCode, @NonNull String comment, long startTime, long endTime) {
        // Folds the numeric movie id into an int, e.g. 2147483650 % 2147483647 = 3. A non-numeric
        // id throws NumberFormatException. Every showing of the same movie gets the same code, so
        // a later schedule replaces the earlier alarms.
        int requestCode = (int) (Long.parseLong(movieId) % Integer.MAX_VALUE);
        //一场电影产生一个唯一的观影id
        //开始信息

        String startMessage;
        String startText;
        String text;
        String startTag;

        // The start alarm is set only while ServerTime.getCurrentTime() is before startTime minus 7,200,000 ms
        // (two hours). Closer to the start, no start alarm is scheduled.
        if (ServerTime.getCurrentTime() < startTime - 2 * 60 * 60 * 1000) {//电影开场之前

            startMessage = String.format("《%1$s》观影提醒", movieName);
            text = String.format("亲，您购买了%1$s《%2$s》电影，建议您开场前半小时取票。详情请查询具体订单信息。", cinemaName, movieName);
            startText = text;
            // The tag combines the logged-in user id with the schedule id, e.g. "ticket" + userId
            // + "_" + scheduleId.
            startTag = "ticket" + LoginHelper.getLoginInfo().userId + "_" + scheduleId;

            MessageBody startBody = new MessageBody();
            startBody.setTitle(startMessage);
            startBody.setUrl(ticketCode);
            startBody.setText(startText);
            startBody.setTicker(startMessage);
            startBody.setTag(startTag);

            // Fires at 7,200,000 ms before the start time. This is the same threshold the guard
            // above used, so the trigger time is always in the future relative to ServerTime.
            createAlarm(context, startBody, requestCode, startTime - 2 * 60 * 60 * 1000);
            //触发
            UTUtil.trackLocalNotification("Trigger_WatchMovie");
        }

        //结束信息
        if (endTime > 0) {
            // An end alarm is built only for a positive endTime. It fires 300,000 ms (five
            // minutes) after the end.
            MessageBody endBody = new MessageBody();
            String endMessage = String.format("《%1$s》大家都在评，你怎么看？", movieName);

            endBody.setTitle("淘票票");
            endBody.setUrl(comment);
            endBody.setText(endMessage);
            endBody.setTicker(endMessage);
            endBody.setTag("comment" + LoginHelper.getLoginInfo().userId + "_" + scheduleId);

            // The negated code keeps this PendingIntent distinct from the start alarm, e.g. 3 and
            // -3, so neither replaces the other.
            createAlarm(context, endBody, -requestCode, endTime + 5 * 60 * 1000);
            //触发
            UTUtil.trackLocalNotification("Trigger_WriteReview");
        }
    }

    public static void cancelAlarms(@NonNull Context context, @NonNull String movieId) {
        // Must derive the code exactly as scheduleMovieAlarms does, or the rebuilt PendingIntents
        // would not match the scheduled ones.
        int requestCode = (int) (Long.parseLong(movieId) % Integer.MAX_VALUE);
        cancelAlarm(context, requestCode);
        cancelAlarm(context, -requestCode);
    }

    private static void createAlarm(@NonNull Context context, @NonNull MessageBody body, int requestCode, long time) {
        LogUtil.logNotice(logTag, "createAlarm alarmId=" + requestCode);
        Intent intent = new Intent(context, AgooBroadcastReceiver.class);
        // The code is stored in the body so that buildNotificationInternal reuses it for the click
        // and delete intents.
        body.setPendingIntentId(requestCode);
        intent.putExtra("msg_body",body);
        intent.setAction(AgooBroadcastReceiver.PUSH_NOTIFY_ACTION);

        // With FLAG_UPDATE_CURRENT, an existing PendingIntent with the same code and action keeps
        // its identity but gets this body as its extras.
        PendingIntent sender = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP takes an epoch-millisecond wall-clock time and wakes the device. Setting an
        // equal PendingIntent again replaces the previous alarm.
        am.set(AlarmManager.RTC_WAKEUP, time, sender);
    }

    private static void cancelAlarm(@NonNull Context context, int requestCode) {
        LogUtil.logNotice(logTag, "cancelAlarm alarmId=" + requestCode);
        Intent intent = new Intent(context, AgooBroadcastReceiver.class);
        intent.setAction(AgooBroadcastReceiver.PUSH_NOTIFY_ACTION);
        // No body is attached here; PendingIntent matching ignores extras, so the code and action
        // alone identify the alarm to cancel.
        PendingIntent sender = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(sender);
    }

    public static Notification buildNotification(@NonNull Context context,@Nullable AgooMessage agooMessage,@NonNull MessageBody messageBody,@Nullable Bitmap bigPictureBitmap){
        // Always builds the normal-size variant (larger = false).
        return buildNotificationInternal(context, agooMessage, messageBody, bigPictureBitmap, false);
    }

    public static Notification buildNotificationInternal(@NonNull Context context,@Nullable AgooMessage agooMessage,@NonNull MessageBody messageBody,@Nullable Bitmap bigPictureBitmap,boolean larger){
        //点击
        Intent intent = new Intent(context, AgooBroadcastReceiver.class);
        intent.setAction(AgooBroadcastReceiver.PUSH_CLICK_ACTION);
        intent.putExtra("msg_body",messageBody);
        // Records whether the big-picture variant built this notification.
        intent.putExtra("is_larger",larger);
        if(agooMessage != null){
            intent.putExtra("agoo_msg",agooMessage);
        }
        // Bodies created by createAlarm carry their alarm code; others get a random code. Click
        // and delete intents share the code but differ by action, so they stay separate
        // PendingIntents.
        int requestCode = messageBody.getPendingIntentId() != 0 ? messageBody.getPendingIntentId() : new Random().nextInt();
        PendingIntent sender = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        //删除
        Intent deleteIntent = new Intent(context, AgooBroadcastReceiver.class);
        deleteIntent.setAction(AgooBroadcastReceiver.PUSH_DELETE_ACTION);
        deleteIntent.putExtra("msg_body",messageBody);
        if(agooMessage != null){
            deleteIntent.putExtra("agoo_msg",agooMessage);
        }
        PendingIntent deleteSender = PendingIntent.getBroadcast(context, requestCode, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The large icon is decoded from resources on every call.
        Bitmap large = BitmapFactory.decodeResource(context.getResources(), R.drawable.movie_icon);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setAutoCancel(true)
                .setContentTitle(messageBody.getTitle())
                .setContentText(messageBody.getText())
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.icon_onion_head)
                .setLargeIcon(large)
                .setTicker(messageBody.getTicker())
                .setContentIntent(sender)
                .setDeleteIntent(deleteSender);
        // With a bitmap, the expanded view shows the picture with the body text as its summary;
        // the tracking event records which style was used.
        if(bigPictureBitmap != null){
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle(builder);
            bigPictureStyle.setBigContentTitle(messageBody.getTitle());
            bigPictureStyle.setSummaryText(messageBody.getText());
            bigPictureStyle.bigPicture(bigPictureBitmap);
            builder.setStyle(bigPictureStyle);

            UTUtil.trackEventPush(messageBody.getTitle(), "bigPictureNotification");
        }else{
            UTUtil.trackEventPush(messageBody.getTitle(), "normalNotification");
        }

        //push ut
        UTUtil.trackPushUrlShow(messageBody.getUrl());
        return builder.build();
    }

    public static void pushNotification(final Context context,@Nullable final AgooMessage agooMessage,@NonNull final MessageBody messageBody){
        // With the in-app push switch off, only a tracking event is sent and nothing is shown.
        if(!PushBizService.isPushActive()){
            LogUtil.logNotice(logTag,"开关已关闭");
            UTUtil.trackEventPush(messageBody.getTitle(), "userPermissionClose");//开关关闭
            return;
        }else if(!AuthorityUtil.checkNotificationEnabled(MovieAppInfo.getInstance().getApplication())){
            UTUtil.trackEventPush(messageBody.getTitle(), "appPermissionClose");//app权限
        }else{
            LogUtil.logNotice(logTag, "msg:" + messageBody.toString());
            final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Without exts or a big picture URL the A/B test is skipped and a plain notification
            // is posted directly.
            if( messageBody.getExts() == null || TextUtils.isEmpty(messageBody.getExts().bigPictureUrl)){
                Notification notification = buildNotification(context,agooMessage,messageBody, null);
                // A random notification id makes each push a separate entry instead of replacing
                // an earlier one.
                manager.notify(new Random().nextInt(), notification);
                LogUtil.logNotice(logTag, "notified");
            }else{
                //abtest
                new ABTest(AbtestHelperForPush.namespace).runTest(new ABTestCodeItem(AbtestHelperForPush.pushExperiment) {
                    // Baseline posts the same plain notification as the branch without a picture
                    // URL.
                    @Override
                    public void baseline() {
                        Notification notification = buildNotification(context, agooMessage, messageBody, null);
                        manager.notify( new Random().nextInt(), notification);
                        LogUtil.logNotice(logTag, "abtest:baseline");
                    }

                    public void largePushStyle() {
                        // The image download runs on a new thread because Android does not allow
                        // network access on the main thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                HttpURLConnection connection = null;
                                Bitmap bitmap = null;
                                try{
                                    connection = (HttpURLConnection) new URL(messageBody.getExts().bigPictureUrl).openConnection();
                                    connection.setDoInput(true);
                                    connection.connect();

                                    bitmap = BitmapFactory.decodeStream(connection.getInputStream());

                                } catch (Exception e) {
                                    // Any failure is only logged; the bitmap stays null and the
                                    // notification is still posted below.
                                    LogUtil.logException(logTag, e);
                                }finally {
                                    if(connection != null){
                                        // The connection is released whether or not the download
                                        // succeeded.
                                        connection.disconnect();
                                    }
                                }

                                // larger is true even when the download failed; a null bitmap then
                                // falls back to the normal style inside buildNotificationInternal.
                                Notification notification = buildNotificationInternal(context, agooMessage, messageBody, bitmap,true);
                                manager.notify( new Random().nextInt(), notification);
                                LogUtil.logNotice(logTag, "abtest:largePushStyle");
                            }
                        }).start();

                    }
                });
            }
        }
    }
}
