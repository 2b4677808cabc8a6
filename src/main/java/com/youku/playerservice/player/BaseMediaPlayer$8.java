/*
 * Reports the end of loading to loadingStatusListener, passing null as its argument, and does
 * nothing while no listener is set.
 */
package com.youku.playerservice.player;

class BaseMediaPlayer$8 implements Runnable {
    final BaseMediaPlayer this$0;

    BaseMediaPlayer$8(BaseMediaPlayer this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        if (this.this$0.loadingStatusListener != null) {
            this.this$0.loadingStatusListener.onEndLoading(null);
        }
    }
}
