/*
 * Android broadcast receiver that ignores the intent's contents and hands every broadcast to
 * PowerMsgManager.handleBroadcast.
 */
package com.taobao.tao.powermsg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.PowerMsgManager;

public class PowerMsgReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PowerMsgManager.handleBroadcast();
    }
}
