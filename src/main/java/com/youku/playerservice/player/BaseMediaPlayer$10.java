/*
 * Tells the player's timeoutListener that a timeout happened, and does nothing while no listener
 * is set.
 */
package com.youku.playerservice.player;

class BaseMediaPlayer$10 implements Runnable {
    final BaseMediaPlayer this$0;

    BaseMediaPlayer$10(BaseMediaPlayer this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        if (this.this$0.timeoutListener != null) {
            this.this$0.timeoutListener.onTimeOut();
        }
    }
}
