package com.taobao.movie.android.app.common.activity;

import android.content.DialogInterface;

/** The "取消" of VideoPlayerActivity's mobile-data alert: nothing is played and the player closes. */
public class VideoPlayCancelListener implements DialogInterface.OnClickListener {
    private final VideoPlayerActivity activity;

    public VideoPlayCancelListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
