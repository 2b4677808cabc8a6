package com.taobao.movie.android.app.common.activity;

import android.media.MediaPlayer;

/** VideoPlayerActivity's end of video: the watching session is reported. */
public class VideoCompleteListener implements MediaPlayer.OnCompletionListener {
    private final VideoPlayerActivity activity;

    public VideoCompleteListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.doReport();
    }
}
