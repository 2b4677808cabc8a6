/*
 * Forwards a pan gesture, as its state code and x and y values, to the proxy. The proxy field is
 * read when the task runs, so once a release has set it to null the call is skipped.
 */
package com.youku.playerservice.player;

class BaseMediaPlayer$17 implements Runnable {
    final BaseMediaPlayer this$0;
    final int val$state;
    final float val$x;
    final float val$y;

    BaseMediaPlayer$17(BaseMediaPlayer this$0, int i, float f, float f2) {
        this.this$0 = this$0;
        this.val$state = i;
        this.val$x = f;
        this.val$y = f2;
    }

    @Override
    public void run() {
        if (this.this$0.mediaPlayer != null) {
            this.this$0.mediaPlayer.panGuesture(this.val$state, this.val$x, this.val$y);
        }
    }
}
