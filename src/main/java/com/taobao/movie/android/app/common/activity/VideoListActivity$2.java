/*
 * Forwards replay, next and error events from the video view to the activity and logs each as a
 * tracking event, with type 1 for replay and 2 for next.
 */
package com.taobao.movie.android.app.common.activity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.taobao.movie.android.commonui.widget.videoview.MVideoView;

class VideoListActivity$2 implements MVideoView.OnNextPlayControlListener {
    final VideoListActivity activity;

    VideoListActivity$2(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReplay() {
        this.activity.doUT(VideoListActivity.VideoListUTType.ClickPlayControl, "type", "1");
    }

    @Override
    public void onNext() {
        // Playback advances first; the tracking event is sent afterwards.
        this.activity.playNext();
        this.activity.doUT(VideoListActivity.VideoListUTType.ClickPlayControl, "type", "2");
    }

    @Override
    public void onUT(@NonNull String name, @Nullable String... args) {
        // The event name is dropped; only args travel with the fixed VideoPlayError type.
        this.activity.doUT(VideoListActivity.VideoListUTType.VideoPlayError, args);
    }
}
