/*
 * Keeps a MessageManager's message state in step with login broadcasts: logout, cancel and failure
 * clear its messages and unread counts, while a successful login reloads them from cache.
 */
package com.taobao.movie.android.common.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pnf.dex2jar;
import com.taobao.login4android.broadcast.LoginAction;

import unnamed.MessageManager;

public class MessageSyncReceiver extends BroadcastReceiver {
    final MessageManager messageManager;

    public MessageSyncReceiver(MessageManager messageManager) {
        this.messageManager = messageManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // A missing extra reads as the failure ordinal, so it takes the clearing branch.
        int action = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY",
                LoginAction.NOTIFY_LOGIN_FAILED.ordinal());
        if (action == LoginAction.NOTIFY_LOGOUT.ordinal() ||
                action == LoginAction.NOTIFY_LOGIN_CANCEL.ordinal() ||
                action == LoginAction.NOTIFY_LOGIN_FAILED.ordinal()) {
            // Each collection is null-checked before clearing, so an unset one is skipped.
            if (MessageManager.getMessages(messageManager) != null) {
                MessageManager.getMessages(messageManager).clear();
            }
            if (MessageManager.getCommentUnreadCounts(messageManager) != null) {
                MessageManager.getCommentUnreadCounts(messageManager).clear();
            }
            // The count is zeroed before notifyUnreadChanged so that call runs after all the
            // clearing.
            MessageManager.setUnreadCount(messageManager, 0);
            messageManager.notifyUnreadChanged();
        } else if (action == LoginAction.NOTIFY_LOGIN_SUCCESS.ordinal()) {
            MessageManager.reloadFromCache(messageManager);
        }
    }
}
