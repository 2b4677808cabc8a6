/*
 * Manages playback on the video detail page as a lazily created singleton over VideoPlayManager.
 * It keeps the page's vertical layout and list, set through setVerticalVideoLayout and
 * setRecyclerView, and uses them when leaving or entering full screen: leaving re-initializes and
 * restores the layout, and entering forces landscape and scrolls the list to its top. Playback
 * needs a valid, visible controller with the app in front, not in full screen and with network,
 * and mute follows a stored preference before the muted flag. Each method defers to
 * surgeon$dispatch when its key is supported.
 */
package com.taobao.movie.android.app.video.videoplaymanager;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.common.activity.VideoDetailActivity;
import com.taobao.movie.android.app.common.widget.VerticalVideoLinearLayout;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.video.videoplaymanager.base.VideoPlayManager;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.video.utils.MVOrientationManager;
import com.taobao.movie.android.video.utils.MVideoUtil;
import com.taobao.movie.android.videocache.manager.VideoActivityManager;
import com.taobao.movie.appinfo.MovieAppInfo;

/**
 * 视频详情页播放管理器
 */
public class VideoDetailPlayManager extends VideoPlayManager<BaseYoukuViewController> {
    private static transient ISurgeon $surgeonFlag;

    /**
     * volatile for the double-checked lock in getInstance; onActivityDestroy sets it back to null.
     */
    private volatile static VideoDetailPlayManager instance;
    /**
     * Set by the page through the setters; a null layout makes the full-screen methods skip their
     * layout steps.
     */
    public VerticalVideoLinearLayout verticalVideoLayout;
    public RecyclerView recyclerView;

    public static VideoDetailPlayManager getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (VideoDetailPlayManager) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        if (instance == null) {
            synchronized (VideoDetailPlayManager.class) {
                if (instance == null)
                    instance = new VideoDetailPlayManager();
            }
        }
        return instance;
    }

    @Override
    public void backFromFullVideo() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        super.backFromFullVideo();
        // Returns right after super when the layout, controller, video view or data is missing, so
        // the steps below can read them directly.
        if (verticalVideoLayout == null || playController == null || playController.getVideoView() == null ||
                playController.getData() == null)
            return;
        // The controller's video view is passed as both view arguments, together with the data's
        // verticalVideo flag.
        verticalVideoLayout.init(recyclerView, playController.getVideoView(), playController.getVideoView(),
                playController.getData()
                .verticalVideo);
        if (verticalVideoLayout != null) {
            verticalVideoLayout.restore();
            // For a vertical video the list also goes back to its first item.
            if (playController.getData().verticalVideo) {
                recyclerView.scrollToPosition(0);
            }
        }
        // onBackFromFullScreen takes an Activity, so it runs only when the controller's context is
        // one.
        if (playController != null && playController.getContext() instanceof Activity) {
            MVideoUtil.onBackFromFullScreen((Activity) playController.getContext());
        }
    }

    @Override
    public boolean supportOrientationChange() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (boolean) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return true;
    }

    @Override
    public void jumpToFullVideo(MVOrientationManager.OrientationType type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, type});
            return;
        }
        // The requested orientation is not passed on; super always receives TYPE_LANDSCAPE, and
        // the list and vertical layout are reset afterwards when set.
        super.jumpToFullVideo(MVOrientationManager.OrientationType.TYPE_LANDSCAPE);
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        if (verticalVideoLayout != null) {
            verticalVideoLayout.restore();
        }
    }

    @Override
    public void onActivityDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this});
            return;
        }
        // After super's teardown the singleton is cleared, so the next getInstance builds a
        // manager whose layout and list must be set again.
        super.onActivityDestroy();
        instance = null;
    }

    @Override
    public boolean isTopActivity() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            return (boolean) surgeon.surgeon$dispatch("12", new Object[]{this});
        }
        // True only while VideoDetailActivity is the top activity.
        return MovieAppInfo.getInstance().getTopActivity() instanceof VideoDetailActivity;
    }

    @Override
    public void onVolumeChange() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        // Any volume change unmutes the current controller when one exists.
        if (playController != null) {
            playController.doMute(false);
        }
    }

    @Override
    public void videoDoComplete() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            // Completion does nothing locally; only a dispatch acts on it.
            surgeon.surgeon$dispatch("11", new Object[]{this});
        }
    }

    public boolean checkCanPlay(BaseYoukuViewController videoController) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (boolean) surgeon.surgeon$dispatch("3", new Object[]{this, videoController});
        }
        // Checks run in order and the first failure returns false: checkValid, app in background
        // or already full screen, checkVisible on the video view, then network. A valid controller
        // scrolled off screen fails at the third check, before the network is looked at.
        if (!checkValid(videoController)) {
            return false;
        }
        if (VideoActivityManager.getInstance().isAppInBackground() || fullScreen) {
            return false;
        }
        if (!checkVisible(videoController.getVideoView())) {
            return false;
        }
        if (!NetWorkHelper.isNetworkAvailable()) {
            return false;
        }
        return true;
    }

    @Override
    public void handleMute(BaseYoukuViewController videoController) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, videoController});
            return;
        }
        // Only a null check here, unlike the other managers, which call checkValid. A stored mute
        // state wins over muted.
        if (videoController != null) {
            if (getVideoConfigCache().isMuteSet()) {
                videoController.doMute(getVideoConfigCache().isMute());
            } else {
                videoController.doMute(muted);
            }
        }
    }

    /**
     * Read when full screen is entered or left, so whatever list is set at that moment is the one
     * scrolled.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, recyclerView});
            return;
        }
        this.recyclerView = recyclerView;
    }

    /**
     * Read by both full-screen transitions at call time; passing null makes them skip init and
     * restore.
     */
    public void setVerticalVideoLayout(VerticalVideoLinearLayout verticalVideoLayout) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, verticalVideoLayout});
            return;
        }
        this.verticalVideoLayout = verticalVideoLayout;
    }
}
