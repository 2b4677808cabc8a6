package com.taobao.movie.android.app.oscar.ui.smartvideo.player.base;

import android.graphics.Bitmap;

/**
 * 播放器默认业务接口----------V:play peer; C:videoview config
 */
public interface IMVMediaPlayer<C, V> {

    /**
     * The generic player lifecycle, plus the stages of fetching video info.
     */
    enum GeneralPlayerState {
        STATE_UNKOWN, // 未知状态
        STATE_IDLE, // 初始状态
        STATE_PLAYING, // 正在播放
        STATE_PREPARING, // 准备播放
        STATE_PAUSED, // 播放暂停
        STATE_COMPLETED, // 播放完成
        STATE_VIDEO_INFO_GETTING,
        STATE_VIDEO_INFO_SUCCESS,
        STATE_VIDEO_INFO_FAILED
    }

    /**
     * 设置视频资源
     *
     * @param videoSource
     * @param videoSrcType
     * @param autoPlay
     */
    public void setVideoSource(String videoSource, MVSrcType videoSrcType, boolean autoPlay);

    /**
     * 开始播放
     */
    public void start();

    /**
     * 结束播放
     */
    public void stop();

    public void pause();

    /**
     * clearLastFrame decides whether the last rendered frame is cleared on release.
     */
    public void release(boolean clearLastFrame);

    public void setMuted(boolean mute);

    public long getCurrentPosition();

    public boolean isPlaying();

    public long getDuration();

    /**
     * 判断视频是否在播放状态
     *
     * @return
     */
    public boolean isInPlayState();

    public boolean isPaused();

    /**
     * Takes int milliseconds, while getCurrentPosition and getDuration return long, so callers
     * must narrow.
     */
    public void seekTo(int msec);

    /**
     * 返回视频当前帧
     *
     * @return
     */
    public Bitmap capture();

    /**
     * C is the view config type and V the play peer type, as given on the interface.
     */
    public C getConfig();

    public V getVideoView();

    /**
     * 当前视频播放信息监听
     */
    public interface InfoListener {
        /**
         * 播放信息监听
         *
         * @param mp
         * @param what
         * @param extra
         * @return
         */
        public boolean onInfo(IMVMediaPlayer mp, long what, Object extra);
    }

    /**
     * 视频第一帧可用监听
     */
    public interface FirstFrameAvailableListener {

        /**
         * 视频第一帧加载成功
         *
         * @param mp
         */
        public void onFirstFrameAvailable(IMVMediaPlayer mp);
    }

    /**
     * 视频真实开始播放监听，区别于{@link StartListener}
     */
    public interface RealStartListener {

        /**
         * 视频开始播放
         *
         * @param mp
         */
        public void onRealStart(IMVMediaPlayer mp);
    }

    /**
     * 视频准备好回调
     */
    public interface PreparedListener {

        /**
         * 视频loading准备结束，播放开始可使用 {@link RealStartListener}
         *
         * @param mp
         */
        public void onPrepared(IMVMediaPlayer mp);
    }

    /**
     * 视频错误监听
     */
    public interface ErrorListener {

        /**
         * 错误回调
         *
         * @param mp
         * @param what
         * @return
         */
        public boolean onError(IMVMediaPlayer mp, int what);
    }

    /**
     * 视频已开始播放监听
     */
    public interface StartListener {
        /**
         * 视频播放开始，要了解真实播放开始请使用 {@link RealStartListener}
         *
         * @param mp
         */
        public void onStart(IMVMediaPlayer mp);
    }

    /**
     * 视频播放完成回调监听
     */
    public interface CompletionListener {
        /**
         * 视频播放完成
         *
         * @param mp
         */
        public void onCompletion(IMVMediaPlayer mp);
    }

    /**
     * 播放暂停回调监听
     */
    public interface PauseListener {

        /**
         * 视频播放暂停
         *
         * @param mp
         */
        public void onPause(IMVMediaPlayer mp);
    }
}
