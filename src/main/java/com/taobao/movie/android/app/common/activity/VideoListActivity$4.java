/*
 * Share button click handler that opens the share screen for the current video and its show.
 */
package com.taobao.movie.android.app.common.activity;

import android.view.View;

class VideoListActivity$4 implements View.OnClickListener {
    final VideoListActivity activity;

    VideoListActivity$4(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens, not even tracking, unless the video, the show wrapper and its show are
        // all present.
        if (this.activity.videoMo != null && this.activity.showVideoMo != null && this.activity.showVideoMo.show != null) {
            this.activity.onUTButtonClick("VideoShareClicked");
            VideoShareActivity.start(this.activity, this.activity.videoMo, this.activity.showVideoMo.show);
        }
    }
}
