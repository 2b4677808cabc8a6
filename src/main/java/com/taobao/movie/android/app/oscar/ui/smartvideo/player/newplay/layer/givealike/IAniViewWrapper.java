/*
 * Starts and stops a wrapped animation view and reports whether it is playing.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.givealike;

public interface IAniViewWrapper {
    void start();

    void stop();

    boolean isPlaying();
}
