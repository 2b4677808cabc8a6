/*
 * Broadcast receiver that cancels the red-packet notification when a login result of 3 arrives;
 * the notification id is the hash of the shared notification tag.
 */
package com.taobao.movie.android.app.home.redpacket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TinyRedPacketBiz$1 extends BroadcastReceiver {
    public final TinyRedPacketBiz biz;

    public TinyRedPacketBiz$1(TinyRedPacketBiz biz) {
        this.biz = biz;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as 1, so nothing is cancelled.
        final int result = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", 1);
        if (result == 3) {
            final int sNotificationId = TinyRedPacketBiz.getNotificationTag().hashCode();
            TinyRedPacketBiz.getNotificationManager(biz).cancel(sNotificationId);
        }
    }
}
