/*
 * Runnable that calls onRealVideoStart on every listener registered with the outer player, in the
 * listener collection's iteration order.
 */
package com.youku.playerservice;

import java.util.Iterator;

class BasePlayerImpl$12 implements Runnable {
    final BasePlayerImpl this$0;

    BasePlayerImpl$12(BasePlayerImpl paramBasePlayerImpl) {
        this.this$0 = paramBasePlayerImpl;
    }

    @Override
    public void run() {
        Iterator localIterator = this.this$0.listeners.iterator();
        while (localIterator.hasNext()) {
            ((PlayerListener) localIterator.next()).onRealVideoStart();
        }
    }
}
