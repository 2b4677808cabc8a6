package com.taobao.movie.android.app.lockscreen.alarm;

import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.taobao.movie.appinfo.MovieAppInfo;

import unnamed.Logger4;

@Deprecated
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger4.log("lst", "alarm onReceive");
        // Only the lock-screen alarm action cancels the job; any other broadcast is just logged.
        // The id must equal the one the job was scheduled under.
        if (TextUtils.equals(intent.getAction(), "com.taobao.movie.action.LOCK_SCREEN_ALARM")) {
            Logger4.log("lst", "cancelJob");
            ((JobScheduler) MovieAppInfo.getInstance().getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE)).cancel(20170821);
        }
    }
}
