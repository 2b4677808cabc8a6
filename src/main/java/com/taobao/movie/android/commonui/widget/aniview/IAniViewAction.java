package com.taobao.movie.android.commonui.widget.aniview;

/**
 * Playback of an animated image (gif or animated webp).
 */
public interface IAniViewAction {

    void start();

    void stop();

    void pause();

    void resume();

    void jumpToFirstFrame();
}
