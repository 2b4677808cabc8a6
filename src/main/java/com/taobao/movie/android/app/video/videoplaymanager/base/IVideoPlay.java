/*
 * Defines the contract a video player manager offers its UI: playing a holder's video, keeping
 * per-holder play state and progress, muting, switching into and out of full screen, and reacting
 * to the hosting activity's lifecycle and back press. The type parameter H is the holder a video
 * plays in, which setPlayController binds and getHolderHelper returns.
 */
package com.taobao.movie.android.app.video.videoplaymanager.base;

import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.video.utils.MVOrientationManager;

import unnamed.VideoConfigCache;

/**
 * 播放器接口规范
 */
public interface IVideoPlay<H> {

    /**
     * STATE_NON stands for a holder that is neither paused nor playing.
     */
    public static enum PlayState {
        STATE_PLAYING, STATE_PAUSE, STATE_NON
    }

    /**
     * 播放指定 h 的视频
     */
    void play(H h, boolean autoPlay, boolean isUserAction);

    void play(boolean autoPlay, boolean isUserAction);

    void play();

    /**
     * 播放指定 h 的视频
     */
    void play(H h);

    void videoDoComplete();

    /**
     * 更新当前播放进度
     */
    void updateProgress(int progress);

    /**
     * 根据当前状态来更新当前处于播放中还是暂停中，或是其他状态
     */
    void updatePlayState(H h);

    /**
     * 更新为指定状态
     */
    void updatePlayState(H h, PlayState state);

    /**
     * 获取当前播放状态，STATE_PLAYING=> 播放中，暂停状态= 》STATE_PAUSE
     */
    PlayState getPlayState(H h);

    /**
     * 获取当前播放进度，毫秒
     */
    int getPlayProgress(SmartVideoMo data);

    boolean checkCanPlay(H h);

    boolean getMute();

    void setMute(boolean mute);

    /**
     * 绑定当前视频播放的容器H
     */
    void setPlayController(H holder);

    H getHolderHelper();

    void jumpToFullVideo();

    void jumpToFullVideo(MVOrientationManager.OrientationType orientationType);

    void backFromFullVideo();

    void onActivityPause();

    void onActivityResume();

    void onActivityStop();

    void onActivityDestroy();

    boolean onActivityBackPress();

    VideoConfigCache getVideoConfigCache();

    void handleMute(H h);

    boolean supportOrientationChange();

    boolean isFullScreen();

    boolean isTopActivity();
}
