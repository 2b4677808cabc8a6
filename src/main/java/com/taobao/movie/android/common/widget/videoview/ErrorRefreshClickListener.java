package com.taobao.movie.android.common.widget.videoview;

import android.view.View;

/**
 * The refresh button of the error view: plays the video again.
 */
public class ErrorRefreshClickListener implements View.OnClickListener {

    private final MVideoView videoView;

    public ErrorRefreshClickListener(MVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {
        videoView.play();
    }
}
