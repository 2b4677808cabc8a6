/*
 * A base class for player callbacks in which every method has an empty body, so a subclass
 * overrides only the events it needs. YoukuPlayer calls onNewRequest, onError, onStart, onPause,
 * onSeekComplete and onQualityChangeFinish; it calls none of the others.
 */
package com.youku.youkuplayer;

import android.media.MediaPlayer;

import com.youku.playerservice.axp.playinfo.PlayInfoResult;

/**
 * Stand-in: the player's event callbacks; every one does nothing unless overridden.
 */
public abstract class YKEventListener {
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    public void onComplete() {
    }

    public void onDataFail(int code, String msg, Object extra) {
    }

    public void onEndLoading() {
    }

    /**
     * YoukuPlayer sends ERROR_NO_ENGINE (-1) here after onNewRequest on every playVideo.
     */
    public void onError(int code) {
    }

    public void onNewRequest() {
    }

    public void onPause() {
    }

    public void onPlayInfoResult(PlayInfoResult playInfoResult) {
    }

    public void onPositionChange(int position) {
    }

    public void onQualityChangeFinish(boolean isSuccess, Object extra) {
    }

    public void onRealVideoStart() {
    }

    public void onSeekComplete() {
    }

    public void onStart() {
    }

    public void onStartLoading() {
    }

    public void onVideoSizeChanged(int width, int height) {
    }
}
