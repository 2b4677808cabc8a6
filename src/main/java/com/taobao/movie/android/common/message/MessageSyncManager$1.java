/*
 * Receives login-result broadcasts and updates the message state held by one MessageListManager,
 * which is passed in at construction. The outcome arrives as a LoginAction ordinal stored in an
 * int extra.
 */
package com.taobao.movie.android.common.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taobao.login4android.broadcast.LoginAction;

import pnf.this_.object.does.not.Exist;

import unnamed.MessageListManager;

public class MessageSyncManager$1 extends BroadcastReceiver {
    final MessageListManager manager;

    public MessageSyncManager$1(MessageListManager manager) {
        this.manager = manager;
    }

    // Clears cached messages when the user is logged out, otherwise syncs after a successful login.
    @Override
    public void onReceive(Context context, Intent intent) {
        Exist.b(Exist.a() ? 1 : 0);
        // A missing extra defaults to the login-failed ordinal, so an intent without a result
        // takes the clearing branch.
        int intExtra = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", LoginAction.NOTIFY_LOGIN_FAILED.ordinal());
        if (intExtra == LoginAction.NOTIFY_LOGOUT.ordinal() || intExtra == LoginAction.NOTIFY_LOGIN_CANCEL.ordinal() || intExtra == LoginAction.NOTIFY_LOGIN_FAILED.ordinal()) {
            if (MessageListManager.getMessageCache(this.manager) != null) {
                MessageListManager.getMessageCache(this.manager).clear();
            }
            if (MessageListManager.getUnreadCache(this.manager) != null) {
                MessageListManager.getUnreadCache(this.manager).clear();
            }
            // The count is zeroed and listeners are notified even when neither cache exists.
            MessageListManager.setUnreadCount(this.manager, 0);
            this.manager.notifyUnreadChanged();
        } else if (intExtra == LoginAction.NOTIFY_LOGIN_SUCCESS.ordinal()) {
            MessageListManager.handleLoginSuccess(this.manager);
        }
    }
}
