/*
 * Controls playback of one video: bindData supplies the source, then play, pause, seek, replay,
 * stop, mute, completion and destroy act on it.
 */
package com.alibaba.pictures.videobase.controller;

import org.jetbrains.annotations.NotNull;

public interface IPlayerController {
    void bindData(@NotNull VideoSrcData data);

    void doPlay(boolean isFullScreen, boolean needSwitchVideoSource);

    void doPause();

    void doSeek(long progress);

    void doReplay();

    void doStop(boolean needUpdateStatus);

    void doMute(boolean needMute);

    void doCompletion();

    void doDestroy();

    boolean isPlaying();

    boolean isPaused();

    long getDuration();
}
