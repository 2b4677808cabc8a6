/*
 * A posted task that sizes the current controller's video view for inline display. A vertical
 * video gets a square box as wide as the screen, and any other video fills the parent width at a
 * 16:9 height.
 */
package com.taobao.movie.android.app.video.videoplaymanager.base;

import android.view.ViewGroup;

import unnamed.DensityUtil4;

public class VideoListPlayManager$1 implements Runnable {

    final AbstractVideoListPlayManager this$0;

    VideoListPlayManager$1(AbstractVideoListPlayManager this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        if (this.this$0.playController != null && this.this$0.playController.getVideoView() != null) {
            ViewGroup.LayoutParams params = this.this$0.playController.getVideoView().getLayoutParams();
            if (this.this$0.playController.getData().verticalVideo) {
                params.width = DensityUtil4.getScreenWidth();
                params.height = DensityUtil4.getScreenWidth();
            } else {
                // -1 is MATCH_PARENT.
                params.width = -1;
                // For example, a 1080-pixel-wide screen gives 1080 * 9 / 16 = 607 pixels, because
                // integer division drops the fraction.
                params.height = DensityUtil4.getScreenWidth() * 9 / 16;
            }
            this.this$0.playController.getVideoView().setLayoutParams(params);
        }
    }
}
