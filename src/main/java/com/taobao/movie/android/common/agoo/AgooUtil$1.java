/*
 * An A/B test item that carries the context, message, body and manager needed to post one push
 * notification. baseline and largePushStyle are its two variants. baseline posts at once with no
 * picture, while largePushStyle hands off to AgooUtil$1$1 to fetch the big picture first.
 */
package com.taobao.movie.android.common.agoo;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.pnf.dex2jar2;
import com.taobao.abtest.ABTestCodeItem;
import com.taobao.movie.appinfo.util.LogUtil;

import java.util.Random;

final class AgooUtil$1 extends ABTestCodeItem {
    final Context context;
    final AgooMessage message;
    final MessageBody body;
    final NotificationManager manager;

    AgooUtil$1(final String code, final Context context, final AgooMessage message, final MessageBody body, final NotificationManager manager) {
        super(code);
        this.context = context;
        this.message = message;
        this.body = body;
        this.manager = manager;
    }

    @Override
    public void baseline() {
        dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
        // A null bitmap is passed, so the notification is built without a downloaded picture.
        final Notification notification = AgooUtil.buildNotification(this.context, this.message, this.body, null);
        this.manager.notify(new Random().nextInt(), notification);
        LogUtil.log(AgooUtil.TAG, "abtest:baseline");
    }

    // 大图样式分桶，图片在后台线程下载
    public void largePushStyle() {
        dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
        // A new thread keeps the network download off the calling thread.
        new Thread(new AgooUtil$1$1(this)).start();
    }
}
