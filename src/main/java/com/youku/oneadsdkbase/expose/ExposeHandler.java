/*
 * Forwards each message to a MessageHandler held only weakly, so queued messages do not keep that
 * receiver reachable.
 */
package com.youku.oneadsdkbase.expose;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class ExposeHandler extends Handler {

    private WeakReference<MessageHandler> handlerRef;

    public ExposeHandler(MessageHandler handler) {
        handlerRef = new WeakReference<>(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        WeakReference<MessageHandler> ref = handlerRef;
        MessageHandler handler;
        // After the receiver has been collected, messages are silently dropped.
        if (ref != null && (handler = ref.get()) != null) {
            handler.handleMessage(msg);
        }
    }

    public interface MessageHandler {
        void handleMessage(Message msg);
    }
}
