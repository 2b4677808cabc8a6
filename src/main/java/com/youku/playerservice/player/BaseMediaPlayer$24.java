/*
 * Switches binocular mode on the proxy to the captured flag. While no proxy exists the task does
 * nothing.
 */
package com.youku.playerservice.player;

class BaseMediaPlayer$24 implements Runnable {
    final BaseMediaPlayer this$0;
    final boolean val$sw;

    BaseMediaPlayer$24(BaseMediaPlayer this$0, boolean z) {
        this.this$0 = this$0;
        this.val$sw = z;
    }

    @Override
    public void run() {
        if (this.this$0.mediaPlayer != null) {
            this.this$0.mediaPlayer.setBinocularMode(this.val$sw);
        }
    }
}
