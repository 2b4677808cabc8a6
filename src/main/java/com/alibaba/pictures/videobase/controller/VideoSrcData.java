/*
 * Describes a video source: a required id and SourceType, plus an optional URL, source id and
 * cover.
 */
package com.alibaba.pictures.videobase.controller;

import com.alibaba.pictures.videobase.player.SourceType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface VideoSrcData {
    @NotNull
    String getId();
    @Nullable
    String getVideoSrcUrl();
    @Nullable
    String getVideoSrcId();
    @Nullable
    String getVideoSrcCover();
    @NotNull
    SourceType getSourceType();
}
