/*
 * Drives a muted, auto-playing video view and keeps a stack of overlay layers in step with it.
 * initDebugView builds the layers according to pageFrom. bindData then picks the source type and
 * the URL or Youku id and hands the video to the layers. doPlay checks the player library,
 * restores saved progress and checks the network before starting. Player callbacks map to
 * NewUIState values, and fireUIStateChange passes each state to the layers and the optional
 * listener and then switches the immersive look. firstLoadPending links stop, init and first
 * frame, so the first-loading UI shows again after each stop.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay;

import android.content.Context;
import android.view.View;

import com.taobao.movie.android.app.home.init.YoukuPlayerSoInstall;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.HomeTopPreviewMuteLayer;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.MuteBottomLayer;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.MuteMobileNetResolutionLayer;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.TaopiaopiaoProductMaskLayer;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.VideoMaskLayer;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.PlayUILayer;
import com.taobao.movie.android.app.video.videoplaymanager.base.BaseVideoPlayManager;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.oscar.model.enums.MVSrcType;
import com.taobao.movie.android.video.model.VideoDefinitionMo;
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer;

import unnamed.ToastHelper2;

/**
 * YoukuPlayViewController for mute/some auto play
 */

public class MuteYoukuViewController extends BaseYoukuViewController {


    /**
     * Always created and attached in initDebugView, and bindData and fireUIStateChange use it
     * without a null check, so they rely on initDebugView having run first.
     */
    private VideoMaskLayer mainLayer;

    /**
     * Constructed for every page but attached to the frame only when pageFrom is 8;
     * setTopLayerEnabled forwards to it.
     */
    private TaopiaopiaoProductMaskLayer topLayer;

    /**
     * Exists only for pageFrom 8 or 12, so every use is null-checked.
     */
    private MuteBottomLayer immerseLayer;
    private PlayUILayer playUILayer;
    /**
     * Exists only for pageFrom 13, 17, 21, 22 or 23; besides the null check, several uses also
     * require checkIsActive().
     */
    private HomeTopPreviewMuteLayer bottomLayer;
    /**
     * Only stored and handed back through the getter; nothing in this class invokes it.
     */
    private MuteMobileNetResolutionLayer.OnMobileResolutionListener mobileResolutionListener;


    /**
     * 是否是第一次播放
     */
    private boolean firstLoadPending = true;
    /**
     * Optional; it is notified after the first four layers and gets only the current state.
     */
    private OnUIStateChangeListener uiStateChangeListener;

    /**
     * doPlay does nothing while getVideoPlayManager() returns null.
     */
    public MuteYoukuViewController(Context context, int pageFrom) {
        super(context, pageFrom, null);
    }

    public MuteYoukuViewController(Context context, int pageFrom, BaseVideoPlayManager videoPlayManager) {
        super(context, pageFrom, videoPlayManager);
    }

    @Override
    public void onYoukuPlayerInit() {
        // The first-loading UI fires only while firstLoadPending is set. It starts true,
        // onFirstFrameAvailable clears it and doStop sets it again, so a restarted player shows
        // loading again.
        videoView.processIntercept();

        if (firstLoadPending) {
            // 第一次加载，显示loading
            fireUIStateChange(NewUIState.STATE_FIRST_LOADING_START, null);
        }
    }

    @Override
    public void onBeforeReportStart() {
    }

    @Override
    public void bindData(SmartVideoMo smartVideo) {
        // A null video leaves the previous binding and source untouched.
        if (smartVideo == null) {
            return;
        }
        this.smartVideo = smartVideo;
        contr.loadDefinitions(smartVideo);
        // Only Youku long videos play by id; every other video, pay-gated or not, plays from a
        // URL.
        if (smartVideo.isYoukuLongVideo()) {
            this.srcType = MVSrcType.YOUKU_VID;
        } else {
            if (smartVideo.isShouldPayLongVideo() && !smartVideo.hasRight) {
                this.srcType = MVSrcType.TPP_URL;
            } else {
                this.srcType = MVSrcType.TPP_URL;
            }
        }
        // The quality is set on the view before the source; a null quality leaves the view's
        // current setting.
        if (this.srcType == MVSrcType.YOUKU_VID) {
            VideoDefinitionMo.YoukuQualityInfo qualityInfo = this.contr.getDefaultQualityInfo();
            if (qualityInfo != null) {
                videoView.setQuality(qualityInfo);
            }
            if (smartVideo.isYoukuLongVideo()) {
                // 如果是长视频，才设置source
                videoView.setVideoSource(smartVideo.videoSourceId, this.srcType);
            }
        } else {
            String url = this.contr.getPreferredDefinitionName();
            videoView.setVideoSource(url, this.srcType);
        }
        // Layers are bound after the source is set; STATE_NON then resets them and turns immersive
        // mode off.
        this.mainLayer.bindData(smartVideo);
        if (immerseLayer != null) {
            immerseLayer.bindData(smartVideo);
        }
        this.playUILayer.bindData(smartVideo);
        if (bottomLayer != null && bottomLayer.checkIsActive()) {
            bottomLayer.bindData(smartVideo);
        }
        fireUIStateChange(NewUIState.STATE_NON, null);
    }

    @Override
    public void doPlay(boolean autoPlay, boolean paused) {
        this.autoPlay = autoPlay;
        this.paused = paused;
        // autoPlay and paused are recorded before the early returns, so they reflect the last
        // request even when nothing starts.
        if (getData() == null || getVideoPlayManager() == null) {
            return;
        }
        // 开关关闭时不播放优酷视频
        if (!YoukuPlayerSoInstall.isSoLoaded() && srcType == MVSrcType.YOUKU_VID) {
            return;
        }

        // Activation is requested before the seek and network checks, so it happens even when
        // playback is then refused for lack of network or WiFi.
        getVideoPlayManager().requestActivation(this);
        if (paused) {
            // 如果是暂停后的start，说明之前的进度也是需要的，直接播放就行
            // 但是是否有必要大于2s才seek呢
            int currentPosition = getVideoPlayManager().getPlayProgress(this.smartVideo);
            // Example, in milliseconds: a saved 30000 and a view at 27000 differ by 3000, so it
            // seeks. A view at 29000 differs by 1000 and is left alone unless the view was
            // released. A saved value of 0 never seeks.
            if (currentPosition > 0
                    && (Math.abs(videoView.getCurrentPosition() - currentPosition) > 2000
                    || videoView.isRelease())) {
                // 不相等，或者没有真的去start过，则需要seekTo
                doSeek(currentPosition);
            }
        }
        // When offline, only a toast is shown and no UI state is fired, so the layers keep their
        // previous state.
        if (!NetWorkHelper.isOnline()) {
            // 此时没有网络
            ToastHelper2.showToast(0, "请检查网络设置", false);
            return;
        }
        // When not on WiFi, only pageFrom 13 and 23 go on to start; every other page
        // stops at STATE_NO_WIFI.
        if (!NetWorkHelper.isWifi()) {
            if (this.pageFrom != 13
                    && this.pageFrom != 23) {
                // 其余页面弹出非WiFi提示
                fireUIStateChange(NewUIState.STATE_NO_WIFI, null);
                return;
            }
        }
        videoView.start();
    }

    @Override
    public void doReplay() {
        // Seeks first and passes paused=false, so the saved-progress restore in doPlay cannot move
        // the position away from 0.
        doSeek(0);
        doPlay(false, false);
    }

    @Override
    public void doPause() {
        videoView.pause();
    }

    @Override
    public void doStop(boolean byUser) {
        videoView.stop(byUser);
        // Arms the first-loading UI for the next onYoukuPlayerInit.
        this.firstLoadPending = true;
    }

    @Override
    public void doSeek(int position) {
        // Negative positions are ignored silently.
        if (position >= 0) {
            videoView.seekTo(position);
        }
    }

    @Override
    public void doMute(boolean mute) {
        videoView.setMuted(mute);
        // The view is muted regardless; the icon is updated only when the bottom layer exists and
        // is active.
        if (bottomLayer != null && bottomLayer.checkIsActive()) {
            bottomLayer.updateMuteIcon(mute);
        }
    }

    @Override
    public void doCompletion() {
        videoView.onCompletion(null);
    }

    @Override
    public void doDestroy() {
        // Base cleanup runs first; topLayer and mainLayer get no onDestroy here.
        super.doDestroy();
        if (immerseLayer != null) {
            immerseLayer.onDestroy();
        }
        playUILayer.onDestroy();
        if (bottomLayer != null && bottomLayer.checkIsActive()) {
            bottomLayer.onDestroy();
        }
    }


    /**
     * Immersive mode is on exactly while loading or playing. started mirrors it, so started also
     * turns false on pause, completion, error, no WiFi or a fresh bind.
     */
    private void applyImmerse(boolean isImmerse) {
        if (immerseLayer != null) {
            immerseLayer.setImmerse(isImmerse);
        }
        playUILayer.setImmerse(isImmerse);
        this.started = isImmerse;
    }

    /**
     * Full-screen and immersion requests from outside are ignored; immersion follows only
     * fireUIStateChange.
     */
    @Override
    public void doFullScreen(boolean fullScreen) {

    }

    @Override
    public void reverseFullScreen() {

    }

    @Override
    public void setImmerse(boolean immerse, boolean animate) {

    }

    @Override
    protected void initDebugView() {
        // Attach order is topLayer (page 8), mainLayer, MuteBottomLayer (pages 8 and 12),
        // playUILayer, the mobile-net resolution layer (17, 21, 22), then HomeTopPreviewMuteLayer
        // (13, 17, 21, 22, 23).
        mainLayer = new VideoMaskLayer(context, this);
        topLayer = new TaopiaopiaoProductMaskLayer(context, this);
        playUILayer = new PlayUILayer(context, this);

        if (this.pageFrom == 8) {
            topLayer.attachToParent(frameLayout);
        }
        mainLayer.attachToParent(frameLayout);

        if (this.pageFrom == 8 || this.pageFrom == 12) {
            immerseLayer = new MuteBottomLayer(context, this);
            immerseLayer.attachToParent(frameLayout);
        }

        playUILayer.attachToParent(frameLayout);

        if (this.pageFrom == 17
                || this.pageFrom == 21
                || this.pageFrom == 22
        ) {
            // Not kept in a field, so it receives no data, state changes or destroy calls from
            // this class.
            new MuteMobileNetResolutionLayer(context, this).attachToParent(frameLayout);
        }

        if (this.pageFrom == 13
                || this.pageFrom == 17
                || this.pageFrom == 21
                || this.pageFrom == 22
                || this.pageFrom == 23) {
            // 添加底部的icon层
            bottomLayer = new HomeTopPreviewMuteLayer(context, this);
            bottomLayer.attachToParent(frameLayout);
        }
        // Base setup runs only after all layers are attached.
        super.initDebugView();
    }

    @Override
    public boolean fireUIStateChange(NewUIState currentState, final NewUIState lastState) {
        // States reach the layers in this order: main, top, immerse and play UI, then the external
        // listener, then the bottom layer.
        mainLayer.onUIStateChange(currentState, lastState);
        if (topLayer != null) {
            topLayer.onUIStateChange(currentState, lastState);
        }
        if (immerseLayer != null) {
            immerseLayer.onUIStateChange(currentState, lastState);
        }
        playUILayer.onUIStateChange(currentState, lastState);

        if (uiStateChangeListener != null) {
            uiStateChangeListener.onUIStateChange(currentState);
        }

        // The bottom layer gets states only on pages 21 and 22, though it also exists on 13, 17
        // and 23.
        if (bottomLayer != null) {
            if (this.pageFrom == 21
                    || this.pageFrom == 22) {
                bottomLayer.onUIStateChange(currentState, lastState);
            }
        }

        // Buffering and seek states fall to default and leave immersive mode as it was.
        switch (currentState) {
            case STATE_NON:
                applyImmerse(false);
                break;
            case STATE_FIRST_LOADING_START:
                // 第一帧加载start，应该显示封面和loading，所以应该是沉浸式的ui
            case STATE_FIRST_LOADING_END:
                // 同上，第一帧加载完成后，开始buffering，loading也是在不停加载
            case STATE_PLAYING:
                // 播放中，显示loading
                applyImmerse(true);
                break;
            case STATE_PAUSED:
                // 暂停
            case STATE_NO_WIFI:
                // 无wifi，显示按钮
                applyImmerse(false);
                break;
            case STATE_PLAY_COMPLETE:
                applyImmerse(false);
                break;
            case STATE_ERROR:
                // 播放错误，显示按钮
                applyImmerse(false);
                break;
            default:
                break;
        }
        // Returns false for every state.
        return false;
    }

    public void setTopLayerEnabled(boolean enabled) {
        if (topLayer != null) {
            topLayer.shouldEnable(enabled);
        }
    }

    public void setMiddlePlayPauseListener(PlayUILayer.OnMiddlePlayPauseButtonClickListener middlePlayPauseClickListener) {
        // Ignored when the play UI layer isn't active; the listener is not stored for later.
        if (playUILayer != null && playUILayer.checkIsActive()) {
            playUILayer.setMiddlePlayPauseClickListener(middlePlayPauseClickListener);
        }
    }

    public void setBottomPadding(int bottomPadding) {
        // Left, top and right padding are set to 0 along with the new bottom value.
        if (bottomLayer != null && bottomLayer.getCurrentView() != null) {
            bottomLayer.getCurrentView().setPadding(0, 0, 0, bottomPadding);
        }
    }

    @Override
    public boolean setDefinition(String tag, boolean forceSet) {
        return this.contr.setDefinition(tag, forceSet);
    }

    @Override
    public void onYoukuQualityChange(boolean isDefault, VideoDefinitionMo.YoukuQualityInfo qualityInfo) {
    }


    @Override
    public boolean onInfo(INewMVMediaPlayer player, long what, Object extra) {
        return false;
    }

    public MuteMobileNetResolutionLayer.OnMobileResolutionListener getMobileResolutionListener() {
        return mobileResolutionListener;
    }

    public void setMobileResolutionListener(MuteMobileNetResolutionLayer.OnMobileResolutionListener mobileResolutionListener) {
        this.mobileResolutionListener = mobileResolutionListener;
    }

    @Override
    public boolean onError(INewMVMediaPlayer player, int error) {
        // Returns false after showing the error state.
        fireUIStateChange(NewUIState.STATE_ERROR, null);
        return false;
    }


    @Override
    public void onStart(INewMVMediaPlayer player) {
        fireUIStateChange(NewUIState.STATE_PLAYING, null);
    }

    @Override
    public void onPause(INewMVMediaPlayer player) {
        fireUIStateChange(NewUIState.STATE_PAUSED, null);
    }

    @Override
    public void onFirstFrameAvailable(INewMVMediaPlayer player) {
        fireUIStateChange(NewUIState.STATE_FIRST_LOADING_END, null);
        this.firstLoadPending = false;
        // 首帧出来之后，开始预加载下一个视频
        if (this.reportListener != null) {
            // Preloading of the next video is requested only after the first frame, and only when
            // a report listener is set.
            this.reportListener.onStartPreloadVideo(getData());
        }
    }

    @Override
    public void onCompletion(INewMVMediaPlayer player) {
        if (getVideoPlayManager() != null) {
            // Progress is reset to 0 before the complete state is fired. The play manager hears of
            // completion only after the layers have updated.
            getVideoPlayManager().updateProgress(0);
        }
        fireUIStateChange(NewUIState.STATE_PLAY_COMPLETE, null);
        if (getVideoPlayManager() != null) {
            getVideoPlayManager().videoDoComplete();
        }
    }

    public void setUIStateChangeListener(OnUIStateChangeListener uiStateChangeListener) {
        this.uiStateChangeListener = uiStateChangeListener;
    }

    /**
     * Receives only the new state; the previous state is not passed on.
     */
    public interface OnUIStateChangeListener {

        void onUIStateChange(NewUIState state);
    }

    public void setBottomClickListener(View.OnClickListener listener) {
        // Requires a bottom layer with a current view, which exists only for pageFrom 13, 17, 21,
        // 22 or 23 after initDebugView.
        bottomLayer.getCurrentView().setOnClickListener(listener);
    }
}
