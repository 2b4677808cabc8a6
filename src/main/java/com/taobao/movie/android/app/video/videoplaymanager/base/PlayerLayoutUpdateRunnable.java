/*
 * A task posted to the root container that asks the manager's current play controller to update
 * its layout parameters, and does nothing when no controller or video view is bound when it runs.
 */
package com.taobao.movie.android.app.video.videoplaymanager.base;

public class PlayerLayoutUpdateRunnable implements Runnable {

    final VideoPlayManager this$0;

    PlayerLayoutUpdateRunnable(VideoPlayManager this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        if (this.this$0.playController != null && this.this$0.playController.getVideoView() != null) {
            this.this$0.playController.updateLayoutParams();
        }
    }
}
