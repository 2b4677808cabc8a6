/*
 * Broadcast receiver that reacts to connectivity changes for the outer strategy. When the action
 * is CONNECTIVITY_CHANGE and a network is available, a non-wifi network pauses playback through
 * pauseForMobileData, but only if the player exists and is playing. A wifi network instead posts
 * an on_connect_wifi event on the plugin's event bus.
 */
package com.youku.player2.plugin.player3gTip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.youku.kubus.Event;

import unnamed.LogUtil;

class Player3gStrategy$1 extends BroadcastReceiver {
    final Player3gStrategy this$0;

    Player3gStrategy$1(Player3gStrategy paramYoukuPlayerStrategy) {
        this.this$0 = paramYoukuPlayerStrategy;
    }

    @Override
    public void onReceive(Context paramContext, Intent paramIntent) {
        boolean bool = paramIntent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE");
        // Other actions, or no available network, fall through with no effect.
        if (bool && NetworkUtils.isNetworkAvailable(paramContext)) {
            bool = NetworkUtils.isWifi(paramContext);
            if (!bool) {
                LogUtil.log("Player3gStrategy", "===3G network==");
                if ((this.this$0.player != null) && (this.this$0.player.isPlaying())) {
                    this.this$0.pauseForMobileData();
                }
            } else {
                LogUtil.log("Player3gStrategy", "===wifi network==");
                this.this$0.plugin.getEventBus().post(new Event("kubus://flow/notification/on_connect_wifi"));
            }
        }
    }
}
