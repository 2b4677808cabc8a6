/*
 * Dialog button handler that, once pressed, dismisses the dialog, starts the captured video in the
 * activity's player and records the play for tracking.
 */
package com.taobao.movie.android.app.common.activity;

import android.content.DialogInterface;

import com.taobao.movie.android.app.common.widget.MovieSafeVideoView.MovieVideoViewLogger;
import com.taobao.movie.android.integration.oscar.model.VideoMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTUtil;
import com.taobao.movie.appinfo.util.NetworkUtil;

class VideoListActivity$5 implements DialogInterface.OnClickListener {
    final VideoListActivity activity;
    final VideoMo videoMo;

    VideoListActivity$5(VideoListActivity activity, VideoMo videoMo) {
        this.activity = activity;
        this.videoMo = videoMo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MovieVideoViewLogger.append("3");
        dialog.dismiss();
        // The URL is chosen by whether the device is on Wi-Fi at the moment of the click, not when
        // the dialog was built.
        this.activity.videoView.setUrl(this.videoMo.getVideoUrl(NetworkUtil.isWifi()), this.videoMo);
        // Tracking needs the show id from the list fragment's presenter, so it is skipped when
        // either is absent; playback has already started regardless.
        if (this.activity.videoListFragment != null && this.activity.videoListFragment.getPresenter() != null) {
            UTUtil.trackVideoPlay(this.activity.videoListFragment.getPresenter().getShowId(), this.videoMo.videoId);
        }
    }
}
