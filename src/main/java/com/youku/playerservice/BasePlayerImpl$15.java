/*
 * Runnable that delivers the captured player error to each listener's onError, in the listener
 * collection's iteration order; every listener receives the same error object.
 */
package com.youku.playerservice;

import java.util.Iterator;

import unnamed.PlayerError;

class BasePlayerImpl$15 implements Runnable {
    final BasePlayerImpl this$0;
    final PlayerError val$error;

    BasePlayerImpl$15(BasePlayerImpl basePlayerImpl, PlayerError paramError) {
        this.this$0 = basePlayerImpl;
        this.val$error = paramError;
    }

    @Override
    public void run() {
        Iterator localIterator = this.this$0.listeners.iterator();
        while (localIterator.hasNext()) {
            ((PlayerListener) localIterator.next()).onError(this.val$error);
        }
    }
}
