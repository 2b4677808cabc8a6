package com.taobao.android.dinamicx.videoc.core;

import androidx.annotation.NonNull;

/**
 * Plays the videos of DinamicX cards one after another, per scene: videos are appended and
 * deleted by their data, and the next one is played or skipped to from the current video.
 */
public interface IDXVideoController<VideoData, Video> {

    void appendVideo(@NonNull VideoData videoData, @NonNull String sceneName);

    void clearVideos();

    void clearVideos(@NonNull String sceneName);

    void deleteVideo(@NonNull VideoData videoData, @NonNull String sceneName);

    void playNextVideo(@NonNull Video video, @NonNull String sceneName);

    void skipToNextVideo(@NonNull Video video, @NonNull String sceneName);
}
