/*
 * Declares the contract for a manager that drives video playback across list holders of type H.
 * Because it extends Application.ActivityLifecycleCallbacks and OnMVideoScrollListener, an
 * implementation also receives activity lifecycle and list scroll events alongside the calls
 * declared here. The methods fall into groups: reading or setting a holder's PlayState, activating
 * and cancelling the playing holder, and moving into detail or full-screen views and back. Others
 * store per-item progress and tip visibility keyed by SmartVideoMo, and expose the shared player
 * view, orientation manager and video configuration cache.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo;

import android.app.Application;

import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.YoukuVideoPlayerView;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.OnMVideoScrollListener;
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import unnamed.VideoConfigCache;
import com.taobao.movie.android.video.utils.MVOrientationManager;

public interface MVideoManager<H> extends Application.ActivityLifecycleCallbacks, OnMVideoScrollListener {

    PlayState getPlayState(H holder);

    PlayState updatePlayState(H holder);

    void updatePlayState(H holder, PlayState playState);

    void cancelActivationOnlyResetVideo(H holder, boolean updatePlayState);

    void cancelActivation(H holder, boolean updatePlayState);

    void cancelCurrentActivation(ReportPlayMo.ReportReason reportReason, boolean updatePlayState);

    void cancelCurrentActivation(boolean updatePlayState);

    void cancelCurrentActivationOnlyResetVideo(boolean updatePlayState);

    void pendingEnterDetail();

    void enterDetail();

    @Deprecated
    void revertVideoView(H holder);

    H getHolderHelper();

    boolean onActivityBackPressed();

    void autoPlay(H holder);

    void autoPlay2(boolean auto , H holder);
    /**
     * play video
     */
    void play(H holder);

    void play2(boolean reset , H holder);

    /**
     * 请求激活时需要查看当前列表是否有播放Holder,有则取消当前播放
     *
     * @return true可播放,false不能播放
     */
    boolean requestActivation(H holder);

    /**
     * 返回当前小窗是否有播放item
     *
     * @return true有播放item , false 当前完全没有播放item
     */
    boolean hasPlaying();

    /**
     * 检查当前Holder的小窗是否是当前的激活item
     *
     * @return true,是的,false不是
     */
    boolean checkActivation(H holder);

    void jumpToFullVideo();

    void backFromFullVideo();

    YoukuVideoPlayerView getVideoView();

    boolean isFullScreen();

    MVOrientationManager getOrientationManager();

    void resetProgress(SmartVideoMo smartVideoMo);

    void updatePlayProgress(SmartVideoMo currentActivationItem, int playProgress);

    int getPlayProgress(SmartVideoMo currentActivationItem);

    void updateTipsShow(SmartVideoMo currentActivationItem, boolean showTips);

    boolean getTipsShow(SmartVideoMo currentActivationItem);

    /**
     * Values returned by getPlayState and the one-argument updatePlayState and accepted by the
     * two-argument updatePlayState; STATE_NON is the value other than playing or paused.
     */
    enum PlayState {
        STATE_PLAYING,
        STATE_PAUSE,
        STATE_NON
    }

    boolean checkCurrentTabIsSmartVideo();

    VideoConfigCache getVideoConfigCache();
}
