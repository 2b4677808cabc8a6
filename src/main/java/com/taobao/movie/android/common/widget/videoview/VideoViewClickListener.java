package com.taobao.movie.android.common.widget.videoview;

import android.view.View;

/**
 * A tap on the video shows or hides its controller.
 */
public class VideoViewClickListener implements View.OnClickListener {

    private final MVideoView videoView;

    public VideoViewClickListener(MVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {
        videoView.toggleController();
    }
}
