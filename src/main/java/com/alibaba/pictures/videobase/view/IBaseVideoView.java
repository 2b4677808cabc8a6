/*
 * Declares the contract a video view offers to its callers: source selection, playback control,
 * buffering progress and sizing, and subscription to media player events through
 * IMediaPlayerListener.
 */
package com.alibaba.pictures.videobase.view;

import com.alibaba.pictures.videobase.player.IMediaPlayerListener;
import com.alibaba.pictures.videobase.player.SourceType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IBaseVideoView {

    public void setVideoSource(@Nullable String type, @NotNull SourceType sourceType);

    /** 开启视频播放 */
    public void start();

    /** 停止播放 */
    public void stop();

    /** 暂停播放 */
    public void pause();

    public void release();

    /**
     * 获取缓冲百分比
     */
    public int getBufferPercentage();

    /**
     * 设置视频/图片的纵横比
     *
     * @param videoItemHeight
     *            视频/图片的高度
     */
    public void setVideoAspectRatio(int videoItemHeight);

    /**
     * Pairs with unregisterPlayerListener; both take a non-null listener.
     */
    public void registerPlayerListener(@NotNull IMediaPlayerListener listener);

    /**
     * 反注册IMediaPlayerListener监听
     */
    public void unregisterPlayerListener(@NotNull IMediaPlayerListener listener);
}
