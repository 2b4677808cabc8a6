/*
 * Passes the four captured floats x, y, z and w to the proxy's setGyroscope when a proxy exists.
 * The proxy is read from the player's mediaPlayer field when the task runs, not when it is built.
 */
package com.youku.playerservice.player;

class BaseMediaPlayer$16 implements Runnable {
    final BaseMediaPlayer this$0;
    final float val$x;
    final float val$y;
    final float val$z;
    final float val$w;

    BaseMediaPlayer$16(BaseMediaPlayer this$0, float f, float f2, float f3, float f4) {
        this.this$0 = this$0;
        this.val$x = f;
        this.val$y = f2;
        this.val$z = f3;
        this.val$w = f4;
    }

    @Override
    public void run() {
        if (this.this$0.mediaPlayer != null) {
            this.this$0.mediaPlayer.setGyroscope(this.val$x, this.val$y, this.val$z, this.val$w);
        }
    }
}
