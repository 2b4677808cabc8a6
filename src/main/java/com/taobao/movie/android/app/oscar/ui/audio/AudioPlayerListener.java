package com.taobao.movie.android.app.oscar.ui.audio;

/**
 * 音频播放器监听
 */
public interface AudioPlayerListener {

    /**
     * 播放开始
     */
    void onStart();

    /**
     * 播放完成
     */
    void onComplete();

    /**
     * 播放停止
     */
    void onStop();

}
