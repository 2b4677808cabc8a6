/*
 * Callbacks for play-button taps, seek-bar drag start and stop, and video state changes.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player;

public interface MVPortraitVideoControllerHolderHelper$IVideoStateListener {
    void clickBottomPlay(boolean playorpause);

    void clickMiddlePlay();

    void seekBarSeeking();

    void seekBarStopSeek();

    void videoStateChanged(int state);
}
