/*
 * A layer over a player that receives bound video data, show and hide calls, full-screen switches
 * and each UIState change.
 */
package com.alibaba.pictures.videobase.layer;

import com.alibaba.pictures.videobase.controller.UIState;
import com.alibaba.pictures.videobase.controller.VideoSrcData;

import org.jetbrains.annotations.NotNull;

public interface ILayer {
    void bindData(@NotNull VideoSrcData data);
    void onShow();
    void onHide();
    void onFullScreen(boolean isFullScreen);
    void onUIStateChanged(@NotNull UIState uiState);

}
