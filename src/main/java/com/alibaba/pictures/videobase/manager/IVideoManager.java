/*
 * Manages playback: play, pause, stop, mute state, a Wi-Fi requirement flag, and saved progress
 * read and written per VideoSrcData.
 */
package com.alibaba.pictures.videobase.manager;

import com.alibaba.pictures.videobase.controller.VideoSrcData;

import org.jetbrains.annotations.NotNull;

public interface IVideoManager {
    void play();

    void pause();

    void stop(boolean needUpdateProgress);

    boolean playNeedWifi();

    boolean isMute();

    void setMute(boolean needMute);

    long getPlayProgress(@NotNull VideoSrcData vData);

    void updatePlayProgress(@NotNull VideoSrcData vData , long progress);

}
