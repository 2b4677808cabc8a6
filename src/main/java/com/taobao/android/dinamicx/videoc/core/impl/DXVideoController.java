/*
 * Implements the video controller interface, generic over the video data type and the video type,
 * with scene-scoped append, delete, clear, play-next and skip-to-next operations. The Runnable
 * task classes in this package each capture arguments and call exactly one of these methods when
 * run, so work can be queued and executed later.
 */
package com.taobao.android.dinamicx.videoc.core.impl;

import androidx.annotation.NonNull;

import com.taobao.android.dinamicx.videoc.core.IDXVideoController;

/**
 * Every parameter is marked non-null, so tasks must capture non-null data, videos and scene names.
 */
public class DXVideoController<VideoData, Video> implements IDXVideoController<VideoData, Video> {
    @Override
    public void appendVideo(@NonNull VideoData videoData, @NonNull String sceneName) {
        throw null;
    }

    @Override
    public void clearVideos() {
        throw null;
    }

    @Override
    public void clearVideos(@NonNull String sceneName) {
        throw null;
    }

    @Override
    public void deleteVideo(@NonNull VideoData videoData, @NonNull String sceneName) {
        throw null;
    }

    @Override
    public void playNextVideo(@NonNull Video video, @NonNull String sceneName) {
        throw null;
    }

    @Override
    public void skipToNextVideo(@NonNull Video video, @NonNull String sceneName) {
        throw null;
    }
}
