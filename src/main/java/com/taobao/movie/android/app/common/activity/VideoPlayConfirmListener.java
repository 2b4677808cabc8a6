package com.taobao.movie.android.app.common.activity;

import android.content.DialogInterface;

/** The "确定" of VideoPlayerActivity's mobile-data alert: the user agrees, so the video plays now (the mobile-network url). */
public class VideoPlayConfirmListener implements DialogInterface.OnClickListener {
    private final VideoPlayerActivity activity;

    public VideoPlayConfirmListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.videoView.setUrl(activity.videoMo.getVideoUrl(false), activity.videoMo);
    }
}
