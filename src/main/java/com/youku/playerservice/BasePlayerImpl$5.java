/*
 * Runnable that announces the captured PlayVideoInfo to each registered listener through
 * onVideoInfoChanged, in iteration order; all listeners receive the same instance.
 */
package com.youku.playerservice;

import java.util.Iterator;

class BasePlayerImpl$5 implements Runnable {
    final BasePlayerImpl this$0;
    final PlayVideoInfo val$playVideoInfo;

    BasePlayerImpl$5(BasePlayerImpl basePlayerImpl, PlayVideoInfo playVideoInfo) {
        this.this$0 = basePlayerImpl;
        this.val$playVideoInfo = playVideoInfo;
    }

    @Override
    public void run() {
        Iterator localIterator = this.this$0.listeners.iterator();
        while (localIterator.hasNext()) {
            ((PlayerListener) localIterator.next()).onVideoInfoChanged(this.val$playVideoInfo);
        }
    }
}
