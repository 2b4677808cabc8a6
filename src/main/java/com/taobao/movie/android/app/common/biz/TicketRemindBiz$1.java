/*
 * Reacts to a broadcast with an int result under ACTION_LOGIN_RESULT_KEY: value 0 makes the owning
 * TicketRemindBiz refresh its remind, value 3 cancels the notification whose id is the current
 * remind's hash code, and other values do nothing.
 */
package com.taobao.movie.android.app.common.biz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.alibaba.ip.runtime.IpChange;

public class TicketRemindBiz$1 extends BroadcastReceiver {
    public static transient volatile IpChange $ipChange;

    public final TicketRemindBiz ticketRemindBiz;

    public TicketRemindBiz$1(final TicketRemindBiz ticketRemindBiz) {
        this.ticketRemindBiz = ticketRemindBiz;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final IpChange ipChange = $ipChange;
        // An installed dispatcher takes over the whole call, so neither branch below runs.
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onReceive.(Landroid/content/Context;Landroid/content/Intent;)V", new Object[]{this, context, intent});
            return;
        }
        // A missing extra defaults to 1, which matches neither 0 nor 3, so the broadcast is
        // ignored.
        final int intExtra = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", 1);
        if (intExtra == 0)
            ticketRemindBiz.refreshRemind();
        else if (intExtra == 3)
            TicketRemindBiz.getNotificationManager(ticketRemindBiz).cancel(TicketRemindBiz.getCurrentRemind().hashCode());
    }
}
