/*
 * Receives a broadcast with an int result under ACTION_LOGIN_RESULT_KEY, and when that value is 3,
 * cancels the notification whose id is the hash code of AlertDialogBiz's current alert.
 */
package com.taobao.movie.android.app.common.biz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.alibaba.ip.runtime.IpChange;

public class AlertDialogBiz$1 extends BroadcastReceiver {
    public static transient volatile IpChange $ipChange;

    public final AlertDialogBiz alertDialogBiz;

    public AlertDialogBiz$1(final AlertDialogBiz alertDialogBiz) {
        this.alertDialogBiz = alertDialogBiz;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final IpChange ipChange = $ipChange;
        // When a dispatcher is installed in $ipChange, the call is forwarded to it with its
        // signature and arguments, and the local logic is skipped.
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onReceive.(Landroid/content/Context;Landroid/content/Intent;)V", new Object[]{this, context, intent});
            return;
        }
        // A missing extra reads as 1, which is not 3, so nothing is cancelled.
        final int intExtra = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", 1);
        if (intExtra != 0)
            if (intExtra == 3)
                AlertDialogBiz.getNotificationManager(alertDialogBiz).cancel(AlertDialogBiz.getCurrentAlert().hashCode());
    }
}
