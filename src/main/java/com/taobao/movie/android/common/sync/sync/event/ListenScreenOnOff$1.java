/*
 * Handles screen broadcasts: on screen-off or screen-on it first records the new state through
 * ScreenOnOffListener, then tells the ScreenStateManager for the listener's host. Every action is
 * logged, and any action other than these two is only logged.
 */
package com.taobao.movie.android.common.sync.sync.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.alibaba.ip.runtime.IpChange;

import unnamed.ScreenStateManager;
import unnamed.SyncLog;

/**
 * Broadcast listening receiver for lock screen and lighten screen
 *
 */
public class ListenScreenOnOff$1 extends BroadcastReceiver {

    public transient static volatile IpChange $ipChange;

    @Override
    public void onReceive(Context context, Intent intent) {

        IpChange ipChange = $ipChange;
        // When a patch dispatcher is set, the whole call goes to it with this receiver and both
        // arguments, and the normal handling below is skipped.
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("onReceive.(Landroid/content/Context;Landroid/content/Intent;)V", new Object[]{this, context, intent});
            return;
        }
        SyncLog.info(ScreenOnOffListener.getTag(), "onReceive: [ screenOffBroadcastReceiver ] [ Action=" + intent.getAction() + " ]");

        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            ScreenOnOffListener.setScreenOn(false);

            ScreenStateManager.getInstance(ScreenOnOffListener.getHost(listener)).onScreenOff();

        } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
            ScreenOnOffListener.setScreenOn(true);

            ScreenStateManager.getInstance(ScreenOnOffListener.getHost(listener)).onScreenOn();
        }
    }
    /**
     * Read on each screen broadcast and passed to getHost to pick the ScreenStateManager instance.
     */
    public ScreenOnOffListener listener;
}
