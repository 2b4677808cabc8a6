package com.taobao.movie.android.common.widget.videoview;

import android.view.View;

import com.taobao.movie.android.component.R;

/**
 * The replay and next buttons shown when a video ends: the next button asks for the next video,
 * the replay button for the same one again.
 */
public class NextPlayClickListener implements View.OnClickListener {

    private final MVideoView videoView;

    public NextPlayClickListener(MVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {
        MVideoView.OnNextPlayControlListener listener = videoView.nextPlayControlListener;
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.next_video) {
            listener.onNext();
        } else {
            listener.onReplay();
        }
    }
}
