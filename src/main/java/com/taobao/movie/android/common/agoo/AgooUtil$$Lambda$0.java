/*
 * Runnable that holds a message body, a context, an AgooMessage and a NotificationManager, and
 * passes all four unchanged to AgooUtil.postNotification when run. This lets the notification be
 * posted later, on whatever thread or queue executes this runnable.
 */
package com.taobao.movie.android.common.agoo;

import android.app.NotificationManager;
import android.content.Context;

import com.android.alibaba.ip.runtime.IpChange;

public final class AgooUtil$$Lambda$0 implements Runnable {
    public static transient volatile IpChange $ipChange;
    private final MessageBody body;
    private final Context context;
    private final AgooMessage message;
    private final NotificationManager manager;

    public AgooUtil$$Lambda$0(MessageBody messageBody, Context context, AgooMessage agooMessage, NotificationManager notificationManager) {
        this.body = messageBody;
        this.context = context;
        this.message = agooMessage;
        this.manager = notificationManager;
    }

    @Override // java.lang.Runnable
    public void run() {
        IpChange ipChange = $ipChange;
        // Only with $ipChange null is the notification posted here; a set IpChange receives the
        // "run.()V" signature and this instance instead, and postNotification is not called.
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            AgooUtil.postNotification(this.body, this.context, this.message, this.manager);
        } else {
            ipChange.ipc$dispatch("run.()V", new Object[]{this});
        }
    }
}
