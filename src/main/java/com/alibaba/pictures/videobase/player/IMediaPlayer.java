/*
 * Wraps a media player with transport controls, listener registration, a video view, a source
 * setter with an optional loop flag, and queries for position, duration, buffering, size and
 * session.
 */
package com.alibaba.pictures.videobase.player;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IMediaPlayer {
    void start();

    void pause();

    void stop();

    void release();

    void seekTo(long progress);

    boolean isPlaying();

    boolean isPaused();

    void registerPlayerListener(@NotNull IMediaPlayerListener listener);

    void unregisterPlayerListener(@NotNull IMediaPlayerListener listener);

    @Nullable
    View getVideoView();

    void setVideoSource(@Nullable String src, @NotNull SourceType sourceType, boolean isLoop);

    @Nullable
    String getVideoSrc();

    long getCurrentPosition();

    long getDuration();

    int getBufferPercentage();

    @Nullable
    String getSessionId();

    boolean isInited();

    int getVideoWidth();

    int getVideoHeight();

    void setVideoAspectRatio(@NotNull VideoAspectRatio videoAspectRatio);

    void setMuted(boolean needMute);

    final class MediaPlayerDefaults {
        public static void setVideoSource$default(IMediaPlayer override, String src, SourceType sourceType, boolean isLoop,
                                                  int i, Object obj) {
            // The mask bit 4 marks isLoop as left out, so it falls back to false. For example, i =
            // 4 gives false whatever was passed, while i = 0 keeps the passed value.
            if ((i & 4) != 0) {
                isLoop = false;
            }
            override.setVideoSource(src, sourceType, isLoop);
        }
    }
}
