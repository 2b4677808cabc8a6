/*
 * Declares the player states and callback interfaces for a media player type; every callback
 * receives the player that raised it. ErrorListener and InfoListener return a boolean, and the
 * other callbacks return nothing.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer;

public interface INewMVMediaPlayer {

    /**
     * Covers playback states as well as fetching video info, with its success and failure
     * outcomes.
     */
    enum GeneralPlayerState {
        STATE_UNKOWN,
        STATE_IDLE,
        STATE_PLAYING,
        STATE_PREPARING,
        STATE_PAUSED,
        STATE_COMPLETED,
        STATE_VIDEO_INFO_GETTING,
        STATE_VIDEO_INFO_SUCCESS,
        STATE_VIDEO_INFO_FAILED,
    }

    public interface ErrorListener {
        boolean onError(INewMVMediaPlayer mp, int what);
    }

    public interface PreparedListener {
        void onPrepared(INewMVMediaPlayer mp);
    }


    public interface FirstFrameListener {
        void onFirstFrameAvailable(INewMVMediaPlayer mp);
    }

    public interface CompletionListener {
        void onCompletion(INewMVMediaPlayer nmp);
    }

    public interface StartListener {
        void onStart(INewMVMediaPlayer mp);
    }

    public interface PauseListener {
        void onPause(INewMVMediaPlayer mp);
    }

    public interface InfoListener {
        boolean onInfo(INewMVMediaPlayer mp, long what, Object extra);
    }

}
