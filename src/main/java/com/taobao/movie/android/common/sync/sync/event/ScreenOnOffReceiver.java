/*
 * Reacts to screen broadcasts by toggling sync: screen off records screenOn false and stops the
 * default helper's link, screen on records true and starts it again. Any other action is ignored.
 */
package com.taobao.movie.android.common.sync.sync.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taobao.movie.android.common.sync.sync.SyncHelperDefault;
import com.taobao.movie.android.common.sync.util.LogUtilDemo;

class ScreenOnOffReceiver extends BroadcastReceiver {

    final ListenScreenOnOff owner;

    ScreenOnOffReceiver(ListenScreenOnOff owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtilDemo.logMessage(ListenScreenOnOff.TAG, "onReceive: "
                + "[ screenOffBroadcastReceiver ]"
                + " [ Action=" + intent.getAction() + " ]");

        String action = intent.getAction();
        //灭屏停sync，亮屏开sync
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            ListenScreenOnOff.screenOn = false;
            // owner.context must be non-null by the time a broadcast arrives, since getInstance
            // calls getApplicationContext on it.
            SyncHelperDefault.getInstance(owner.context).stopSync();
        } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
            ListenScreenOnOff.screenOn = true;
            SyncHelperDefault.getInstance(owner.context).startSync();
        }
    }
}
