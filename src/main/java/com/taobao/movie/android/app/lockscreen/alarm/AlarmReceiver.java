/*
 * Pairs a one-shot scheduled job with a wake-up alarm for the same delay. setAlarm schedules both,
 * and when the alarm broadcast reaches this receiver, onReceive cancels the job by its fixed id.
 * The job id and the action string are shared between setAlarm and onReceive, so changing one side
 * alone makes the cancel miss.
 */
package com.taobao.movie.android.app.lockscreen.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.taobao.movie.appinfo.MovieAppInfo;

import unnamed.Logger4;

@Deprecated
public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Schedules job 20170821 (AlarmJobService) to run no earlier than delayMillis from now, and an
     * alarm that sends "com.taobao.movie.action.LOCK_SCREEN_ALARM" to this receiver at the same
     * time; the receiver then cancels the job. A later call replaces both.
     */
    public static void setAlarm(long delayMillis) {
        Logger4.log("lst", "setAlarm " + delayMillis);
        Context context = MovieAppInfo.getInstance().getApplication();
        JobInfo jobInfo = new JobInfo.Builder(20170821, new ComponentName(context, AlarmJobService.class))
                .setMinimumLatency(delayMillis)
                .build();
        ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(jobInfo);
        Intent intent = new Intent("com.taobao.movie.action.LOCK_SCREEN_ALARM");
        intent.setClass(context, AlarmReceiver.class);
        // Request code 0 and the same intent match the earlier PendingIntent, and
        // FLAG_UPDATE_CURRENT reuses it, so set replaces the pending alarm instead of adding a
        // second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                .set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayMillis, pendingIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger4.log("lst", "alarm onReceive");
        // Only this action cancels the job, so any other broadcast delivered here only logs.
        if (TextUtils.equals(intent.getAction(), "com.taobao.movie.action.LOCK_SCREEN_ALARM")) {
            Logger4.log("lst", "cancelJob");
            ((JobScheduler) MovieAppInfo.getInstance().getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE)).cancel(20170821);
        }
    }
}
