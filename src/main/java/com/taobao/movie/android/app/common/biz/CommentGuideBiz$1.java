/*
 * Receives a broadcast with an int result under ACTION_LOGIN_RESULT_KEY, and for value 3, cancels
 * the notification whose id is the hash code of CommentGuideBiz's current guide.
 */
package com.taobao.movie.android.app.common.biz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.alibaba.ip.runtime.IpChange;

public class CommentGuideBiz$1 extends BroadcastReceiver {
    public static transient volatile IpChange $ipChange;

    /**
     * Owning biz that supplies the notification manager used for cancelling.
     */
    public final CommentGuideBiz commentGuideBiz;

    public CommentGuideBiz$1(final CommentGuideBiz commentGuideBiz) {
        this.commentGuideBiz = commentGuideBiz;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onReceive.(Landroid/content/Context;Landroid/content/Intent;)V", new Object[]{this, context, intent});
            return;
        }
        final int intExtra = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", 1);
        // Only value 3 gets through, and a missing extra defaults to 1 and is ignored; the null
        // check keeps hashCode from being called when there is no current guide.
        if (intExtra != 0 && intExtra == 3 && CommentGuideBiz.getCurrentGuide() != null) {
            CommentGuideBiz.getNotificationManager(commentGuideBiz).cancel(CommentGuideBiz.getCurrentGuide().hashCode());
        }
    }
}
