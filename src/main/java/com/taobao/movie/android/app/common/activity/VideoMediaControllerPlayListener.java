package com.taobao.movie.android.app.common.activity;

import com.taobao.movie.android.common.widget.videoview.MMediaController;

/**
 * VideoPlayerActivity's control bar listener: play starts a watching session (palyTime, the start that doReport measures
 * play_dur from); pause ends it with a report, as leaving the page does. Seeking changes nothing.
 */
public class VideoMediaControllerPlayListener implements MMediaController.OnMediaControllerPlayListener {
    private final VideoPlayerActivity activity;

    public VideoMediaControllerPlayListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPause() {
        activity.doReport();
    }

    @Override
    public void onPlay() {
        activity.palyTime = System.currentTimeMillis();
    }

    @Override
    public void onSeekFinish() {
    }

    @Override
    public void onSeekStart() {
    }
}
