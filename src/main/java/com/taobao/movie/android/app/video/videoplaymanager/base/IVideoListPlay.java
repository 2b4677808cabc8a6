/*
 * Extends the player contract for players whose containers sit in a list, adding operations to
 * make a holder active, cancel that activation, and check holder visibility and validity.
 */
package com.taobao.movie.android.app.video.videoplaymanager.base;

import android.view.View;

/**
 * 该接口只支撑播放容器为 list 形式的类
 */
public interface IVideoListPlay<H> extends IVideoPlay<H> {

    /**
     * 当前 Tab 是否是 SmartVideo
     */
    boolean checkCurrentTabIsSmartVideo();

    /**
     * Makes h the active holder; the boolean result reports whether activation went ahead.
     */
    boolean requestActivation(H h);

    /**
     * 取消对 h 的激活
     */
    void cancelActivation(H h, boolean reset);

    /**
     * 取消激活，仅重置视频
     */
    void cancelActivationOnlyResetVideo(H h, boolean reset);

    void cancelCurrentActivation(boolean reset);

    boolean checkVisible(View view);

    public boolean checkValid(H h);

    public boolean checkActivation(H h);

    public boolean checkCurrentValid(H h);
}
