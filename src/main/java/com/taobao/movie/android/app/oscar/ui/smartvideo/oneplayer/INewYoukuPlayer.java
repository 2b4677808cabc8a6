/*
 * Describes a player that reports whether it is initialised, reads and sets its current quality,
 * and lists its supported qualities with a Long for each. Nested callback types announce
 * initialisation and quality changes, and OnRegisterListener groups the add and remove methods for
 * both.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer;

import com.taobao.movie.android.video.model.VideoDefinitionMo;

import java.util.Map;

public interface INewYoukuPlayer {
    interface OnYoukuPlayerInitListener {
        /**
         * 播放器初始化后调用
         */
        void onYoukuPlayerInit();
    }

    interface OnYoukuQualityChangeListener {
        //在清晰度改变时调用
        void onYoukuQualityChange(boolean isOffLineChange, VideoDefinitionMo.YoukuQualityInfo toQuality);
    }

    interface OnRegisterListener {
        void registerOnYoukuPlayerInitListener(OnYoukuPlayerInitListener listener);

        /**
         * The removal method for init listeners is spelled ungister, and callers must use that
         * exact name.
         */
        void ungisterOnYoukuPlayerInitListener(OnYoukuPlayerInitListener listener);

        void registerOnYoukuPlayerQualityChangeListener(OnYoukuQualityChangeListener listener);

        void unregisterOnYoukuPlayerQualityChangeListener(OnYoukuQualityChangeListener listener);
    }

    /**
     * 优酷播放器是否已经初始化
     */
    boolean isInit();

    /**
     * 获取播放器当前清晰度
     */
    VideoDefinitionMo.YoukuQualityInfo getCurQuality();

    /**
     * 设置当前播放器清晰度
     */
    void setQuality(VideoDefinitionMo.YoukuQualityInfo youkuQualityInfo);

    /**
     * Returns a map keyed by quality with one Long value each, and the boolean is passed on to the
     * implementation.
     */
    Map<VideoDefinitionMo.YoukuQualityInfo, Long> getSupportQualityAndSize(boolean isNeedAdd);

    void processIntercept();
}
