/*
 * Listens for the video controller showing or hiding and mirrors that on the host activity's title
 * bar: the title text, right button and background mask follow the controls, with the right button
 * allowed to show only in portrait.
 */
package com.taobao.movie.android.app.common.activity;

import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.videoview.MMediaController;
import com.taobao.movie.android.home.R;

class VideoListActivity$1 implements MMediaController.DisplayListener {
    final VideoListActivity activity;

    VideoListActivity$1(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(boolean shown) {
        // 0 is View.VISIBLE; it stays so unless the controls are hidden while in portrait.
        int rightVisibility = 0;
        if (this.activity.getTitleBar() != null) {
            MTitleBar titleBar = this.activity.getTitleBar();
            int titleVisibility = shown ? 0 : 4;
            titleBar.getTitleView().setVisibility(titleVisibility);
            // Orientation 1 is portrait, where the right button follows the controls; in landscape
            // it is set invisible (4) whatever shown is.
            if (this.activity.getResources().getConfiguration().orientation == 1) {
                MTitleBar rightTitleBar = this.activity.getTitleBar();
                if (!shown) {
                    rightVisibility = 4;
                }
                rightTitleBar.getRightButton().setVisibility(rightVisibility);
            } else {
                this.activity.getTitleBar().getRightButton().setVisibility(4);
            }
            if (shown) {
                this.activity.getTitleBar().setBackgroundResource(R.drawable.video_title_mask);
            } else {
                // Clearing the background leaves the bar transparent over the video once the
                // controls hide.
                this.activity.getTitleBar().setBackgroundDrawable(null);
            }
        }
    }
}
