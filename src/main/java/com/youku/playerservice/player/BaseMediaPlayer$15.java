/*
 * Turns gyroscope input on or off in the player's proxy with the captured flag, and skips the call
 * while no proxy exists.
 */
package com.youku.playerservice.player;

class BaseMediaPlayer$15 implements Runnable {
    final BaseMediaPlayer this$0;
    final boolean val$isOpen;

    BaseMediaPlayer$15(BaseMediaPlayer this$0, boolean z) {
        this.this$0 = this$0;
        this.val$isOpen = z;
    }

    @Override
    public void run() {
        if (this.this$0.mediaPlayer != null) {
            this.this$0.mediaPlayer.setGyroscopeActive(this.val$isOpen);
        }
    }
}
