/*
 * Starts the server time sync at startup and restarts it whenever the device clock, date or time
 * zone changes. isSynced is cleared by the receiver and set by ServerTime's success callback, so
 * init only sends a request while no success has been recorded. The receiver is registered once,
 * on the context passed to init.
 */
package com.taobao.movie.android.sdk.mtop.shawshank.time;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

public class TimeSyncer {

    public static boolean isSynced = false;

    /**
     * One shared instance, so the same receiver object is registered.
     */
    private static AppTimeChangeReceiver timeReceiver = new AppTimeChangeReceiver();

    /**
     * Stops repeated init calls from registering the receiver more than once.
     */
    private static boolean timeReceiverRegistered = false;

    public static void init(ContextWrapper application) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Each call made while unsynced starts another request; the receiver is registered only once.
        if (!isSynced) {
            ServerTime.asyncTime();
            if (!timeReceiverRegistered) {
                registerTimeReceiver(application);
                timeReceiverRegistered = true;
            }
        }
    }

    private static void registerTimeReceiver(ContextWrapper application) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        IntentFilter i = new IntentFilter();
        i.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        i.addAction(Intent.ACTION_DATE_CHANGED);
        i.addAction(Intent.ACTION_TIME_CHANGED);
        application.registerReceiver(timeReceiver, i);
    }

    /**
     * Any of the three registered broadcasts makes the stored offset stale, so it clears the flag
     * and measures timeDiff again.
     */
    public static class AppTimeChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            isSynced = false;
            ServerTime.asyncTime();
        }
    }

}
