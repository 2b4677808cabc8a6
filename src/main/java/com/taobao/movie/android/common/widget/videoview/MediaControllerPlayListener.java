/*
 * Each callback reads the video view's playListener field at the moment it fires, not when this
 * object is built, so a listener that is set, replaced or cleared later still takes effect.
 */
package com.taobao.movie.android.common.widget.videoview;

/**
 * Passes the controller's play, pause and seek events on to the listener set on the video view.
 */
public class MediaControllerPlayListener implements MMediaController.OnMediaControllerPlayListener {

    private final MVideoView videoView;

    public MediaControllerPlayListener(MVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onPause() {
        // With no listener set, the event is dropped; the same null check guards each of the four
        // callbacks.
        if (videoView.playListener != null) {
            videoView.playListener.onPause();
        }
    }

    @Override
    public void onPlay() {
        if (videoView.playListener != null) {
            videoView.playListener.onPlay();
        }
    }

    @Override
    public void onSeekFinish() {
        if (videoView.playListener != null) {
            videoView.playListener.onSeekFinish();
        }
    }

    @Override
    public void onSeekStart() {
        if (videoView.playListener != null) {
            videoView.playListener.onSeekStart();
        }
    }
}
