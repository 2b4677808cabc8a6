/*
 * Passes the captured mode to the proxy's setBlueToothMode when run, calling the proxy directly.
 */
package com.youku.playerservice.player;

class BaseMediaPlayer$27 implements Runnable {
    final BaseMediaPlayer this$0;
    final int val$mode;

    BaseMediaPlayer$27(BaseMediaPlayer this$0, int i) {
        this.this$0 = this$0;
        this.val$mode = i;
    }

    @Override
    public void run() {
        this.this$0.mediaPlayer.setBlueToothMode(this.val$mode);
    }
}
