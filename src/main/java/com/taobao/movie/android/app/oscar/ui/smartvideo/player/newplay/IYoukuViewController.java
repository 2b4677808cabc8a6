/*
 * Declares the contract between a Youku player controller and its hosts. The top-level methods are
 * queries about the bound SmartVideoMo, the player and its surroundings, and nested interfaces
 * split the other roles into playback commands, definition choice, UI actions, play reporting and
 * playlist navigation. IPlayController extends IDefinitionController, so anything that takes
 * playback commands also answers definition queries, while IUIYoukuController adds nothing to
 * IUIController. BaseYoukuViewController implements the top-level interface together with
 * IPlayController and IUIController.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.taobao.movie.android.app.video.videoplaymanager.base.BaseVideoPlayManager;
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.video.model.IVideoUType;
import com.taobao.movie.android.video.model.VideoDefinitionMo;
import com.taobao.movie.android.video.report.ReportVideoUtils;

public interface IYoukuViewController {
    public void bindData(SmartVideoMo smartVideoMo);

    public int getBufferPercentage();

    public Context getContext();

    public long getCurrentPosition();

    public SmartVideoMo getData();

    /**
     * In the base controller, long videos report their metadata duration here, while
     * getRealVideoDuration prefers the value the player reports.
     */
    public long getDuration();

    public Handler getHandler();

    public int getPageFrom();

    public long getRealVideoDuration();

    public View getRootView();

    public BaseVideoPlayManager getVideoPlayManager();

    public PlayReportListener getVideoReportHelper();

    /**
     * Declared as a plain View; BaseYoukuViewController narrows the return type to
     * YoukuVideoPlayerView.
     */
    public View getVideoView();

    public boolean isAutoPlay();

    public boolean isPaused();

    public boolean isPlaying();

    public boolean isRelease();

    public static interface IClickMoreVideoListener {
        public void clickMoreVideo();
    }

    public static interface IDefinitionController {
        public VideoDefinitionMo.QualityEntry getCurDefinitionItem();

        public String getCurDefinitionTag();

        public VideoDefinitionMo getVideoDefinitionMo();

        /**
         * Takes a definition name and a force flag and returns a boolean result; implementations
         * decide what each of these means.
         */
        public boolean setDefinition(String definition, boolean force);
    }

    public static interface ILikeListener {
        public void like();
    }

    public static interface IPlayController
    extends IDefinitionController {
        public void doCompletion();

        public void doDestroy();

        public void doMute(boolean mute);

        public void doPause();

        /**
         * The base controller's togglePlay calls this with restart false and userAction true.
         */
        public void doPlay(boolean restart, boolean userAction);

        public void doReplay();

        public void doSeek(int position);

        public void doStop(boolean release);
    }

    public static interface IPlayReportListener {
        public void onReportPlay(ReportPlayMo reportPlayMo, SmartVideoMo smartVideoMo);

        public void onReportVideo(ReportVideoUtils.VideoReportData reportData, SmartVideoMo smartVideoMo);

        public void onStartPreloadVideo(SmartVideoMo smartVideoMo);

        public void onUT(IVideoUType videoUType);
    }

    public static interface IPlaySelectVideoListener {
        public void clickMoreList();

        /**
         * hasLast and hasNext report availability as booleans, and playLast and playNext likewise
         * return a boolean outcome.
         */
        public boolean hasLast();

        public boolean hasNext();

        public void onCompleteVideo();

        public boolean playLast();

        public boolean playNext();
    }

    public static interface IUIController {
        public void doFullScreen(boolean fullScreen);

        public void doMoreListClick();

        public void doOnMoreVideoClick();

        public void doResulotionIconClick();

        /**
         * Receives both the previous and the current UI state so an implementation can react to
         * the change, and it returns a boolean result.
         */
        public boolean fireUIStateChange(NewUIState previousState, NewUIState currentState);

        public void reverseFullScreen();

        public void setImmerse(boolean immerse, boolean animate);
    }

    public static interface IUIYoukuController
    extends IUIController {
    }
}
