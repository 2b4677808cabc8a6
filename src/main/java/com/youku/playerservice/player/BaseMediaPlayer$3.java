/*
 * Builds the data source URL ahead of time and stores it in cachedDataSource. When ShuttleProxy is
 * enabled, internalGetUrl2 takes that value once instead of building the URL again.
 */
package com.youku.playerservice.player;

import unnamed.PlayerLog;

class BaseMediaPlayer$3 implements Runnable {
    final BaseMediaPlayer this$0;

    BaseMediaPlayer$3(BaseMediaPlayer this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        this.this$0.cachedDataSource = this.this$0.getDataSource2();
        PlayerLog.error(BaseMediaPlayer.TAG, "BaseMediaPlayer getUrlOnly() - got dataSource");
    }
}
