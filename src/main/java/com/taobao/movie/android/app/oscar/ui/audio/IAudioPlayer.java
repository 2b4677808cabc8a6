package com.taobao.movie.android.app.oscar.ui.audio;

import org.jetbrains.annotations.NotNull;

import unnamed.AudioParams;

/**
 * <pre>
 * 音频播放器
 * </pre>
 */
public interface IAudioPlayer {

    /**
     * 播放音频
     *
     * @param audioParams 播放参数
     */
    void play(@NotNull AudioParams audioParams);

    /**
     * @return 是否播放中
     */
    boolean isPlaying();

    /**
     * 播放停止
     *
     * @param force 是否强制停止
     */
    void stop(boolean force);

    /**
     * 媒体播放状态监听
     */
    void setAudioPlayerListener(@NotNull AudioPlayerListener listener);

    /**
     * Static helper that supplies the default for the force flag of stop.
     */
    final class DefaultImpls {
        // force defaults to true when bit 1 of the mask is set
        public static void stopDefault(IAudioPlayer player, boolean force, int mask, Object marker) {
            // marker is unused. Mask 1 stops with force true whatever force holds, and mask 0
            // passes force through unchanged.
            player.stop((mask & 1) != 0 ? true : force);
        }
    }
}
