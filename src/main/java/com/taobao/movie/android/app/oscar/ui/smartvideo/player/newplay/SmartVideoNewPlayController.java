/*
 * Drives one video item: it stacks control, title-bar, long-video and download overlay layers over
 * a video view, and turns player callbacks into one UI state machine. Player events (start, pause,
 * error, info, completion, first frame) call fireUIStateChange. That method stores the state,
 * passes it to the active layers and then schedules immersion through the main handler, mostly
 * with a 5000 ms delay. doPlay starts playback: it requests activation, may wait for the Youku
 * player library or for authorization, and clamps long-video resume positions before starting the
 * view. Authorization results come back through authResultListener, which rebinds and plays again.
 * initDebugView creates the layers, and many methods here dereference controlsLayer and
 * titleBarLayer without a null check, so it has to run before them.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.IVideoInterfaces;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.base.DayuAuthManager;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.base.DayuAuthResultListener;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.BaseLayer;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.LongVideoLayer;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.PlayUILayer;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.PlayerControlsLayer;
import com.taobao.movie.android.app.video.videoplaymanager.base.BaseVideoPlayManager;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.oscar.model.enums.MVSrcType;
import com.taobao.movie.android.video.model.LongVideoUType;
import com.taobao.movie.android.video.model.VideoDefinitionMo;
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer;

import com.taobao.movie.android.app.home.init.YoukuPlayerSoInstall;
import unnamed.ImmerseTask;
import unnamed.ProgressTimer;
import unnamed.UtTracker;
import unnamed.VideoRecyclerManager;
import unnamed.VideoTitleBarLayer;
import unnamed.YoukuDownloadLayer;

public class SmartVideoNewPlayController extends BaseYoukuViewController implements IYoukuViewController.IUIYoukuController {
    /**
     * Instrumentation hook read at the start of each method. When InstrumentAPI.support accepts
     * the given id, the call and its arguments are handed to the hook and the local body is
     * skipped. Methods that return a value cast and return the hook's result instead.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Written by setPipMode. While true, updateLayoutParams makes the frame fill its parent
     * instead of using the base layout.
     */
    private boolean pipMode;
    private boolean seekToProgress;// doPlay's second flag, kept for a play that waits for activation
    /**
     * Last value passed to applyImmerse, recorded even when neither layer was active to receive
     * it.
     */
    private boolean immersed;
    /**
     * Latest state given to fireUIStateChange. setImmerse reads it to refuse entering immersion in
     * STATE_NON and to decide on re-entry scheduling, and onPause reads it so STATE_NO_WIFI is not
     * replaced by STATE_PAUSED. It is null until initDebugView fires STATE_NON.
     */
    private NewUIState uiState;
    private PlayerControlsLayer controlsLayer;
    private LongVideoLayer longVideoLayer;
    private VideoTitleBarLayer titleBarLayer;
    private YoukuDownloadLayer downloadLayer;
    private IYoukuViewController.IClickMoreVideoListener clickMoreVideoListener;
    /**
     * True until the first frame arrives. onYoukuPlayerInit fires STATE_FIRST_LOADING_START only
     * while it holds, and doStop sets it back so the next start shows first loading again.
     */
    private boolean firstLoading = true;

    /**
     * Shared listener for requests started from bindData and retryAuth, so every authorization
     * result takes the same path.
     */
    DayuAuthResultListener authResultListener = new DayuAuthResultListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onAuthFailed(SmartVideoMo smartVideoMo) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, smartVideoMo});
                return;
            }
            // A failure shows the error state instead of issuing another authorization request.
            SmartVideoNewPlayController.this.fireUIStateChange(NewUIState.STATE_ERROR, null);
        }

        @Override
        public void onAuthSuccess(SmartVideoMo smartVideoMo) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, smartVideoMo});
                return;
            }
            // Acts only when the play manager's current holder is a controller of this type whose
            // data id matches the authorized video; a result for any other video is dropped.
            if (SmartVideoNewPlayController.this.getVideoPlayManager() != null && (SmartVideoNewPlayController.this.getVideoPlayManager().getHolderHelper() instanceof SmartVideoNewPlayController)) {
                BaseYoukuViewController smartVideoNewPlayController = (SmartVideoNewPlayController) SmartVideoNewPlayController.this.getVideoPlayManager().getHolderHelper();
                if (smartVideoNewPlayController.getData() != null && smartVideoNewPlayController.getData().id.equals(smartVideoMo.id)) {
                    // bindData passes its authorization gate only if onAuthDone is set on this
                    // object by now; otherwise it issues another request.
                    SmartVideoNewPlayController.this.bindData(smartVideoMo);
                    // Playback resumes with the autoPlay and seekToProgress values saved by the
                    // doPlay call that stopped for authorization, and only while the manager
                    // reports this controller as active.
                    if (SmartVideoNewPlayController.this.getVideoPlayManager().checkActivation(SmartVideoNewPlayController.this)) {
                        SmartVideoNewPlayController smartVideoNewPlayController2 = SmartVideoNewPlayController.this;
                        smartVideoNewPlayController2.doPlay(smartVideoNewPlayController2.autoPlay, smartVideoNewPlayController2.seekToProgress);
                    }
                }
            }
        }
    };

    // delayed switch into immersive mode
    private Runnable immerseRunnable = new ImmerseTask(this, 0);
    // delayed switch out of immersive mode
    private Runnable exitImmerseRunnable = new ImmerseTask(this, 1);
    private DayuAuthManager dayuAuthManager = new DayuAuthManager();
    private ProgressTimer progressTimer = new ProgressTimer(this);

    public SmartVideoNewPlayController(Context context, int i2, BaseVideoPlayManager baseVideoPlayManager) {
        super(context, i2, baseVideoPlayManager);
    }

    /**
     * Static wrapper that applies immersion at once, skipping setImmerse's runnable cancelling and
     * its STATE_NON check.
     */
    public static void applyImmerseOff(SmartVideoNewPlayController smartVideoNewPlayController) {
        smartVideoNewPlayController.applyImmerse(false);
    }

    /**
     * Static wrapper that enters immersion immediately, with no delay and no check of uiState.
     */
    public static void applyImmerseOn(SmartVideoNewPlayController smartVideoNewPlayController) {
        smartVideoNewPlayController.applyImmerse(true);
    }

    /**
     * Issues a new authorization request with the shared listener, so success rebinds and may play
     * just like a request started by bindData.
     */
    static void retryAuth(SmartVideoNewPlayController smartVideoNewPlayController, SmartVideoMo smartVideoMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{smartVideoNewPlayController, smartVideoMo});
        } else {
            smartVideoNewPlayController.dayuAuthManager.requestAuth(smartVideoMo, smartVideoNewPlayController.authResultListener);
        }
    }

    /**
     * Each of the two layers receives the flag only when it reports active, but the flag is
     * recorded either way.
     */
    private void applyImmerse(boolean z2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            surgeon.surgeon$dispatch("21", new Object[]{this, z2});
            return;
        }
        if (this.controlsLayer.checkIsActive()) {
            this.controlsLayer.setImmerse(z2);
        }
        if (this.titleBarLayer.checkIsActive()) {
            this.titleBarLayer.setImmerse(z2);
        }
        this.immersed = z2;
    }

    /**
     * The control layer is used without a null check, so initDebugView must have run; the layout
     * change shows only when updateLayoutParams next runs.
     */
    public void setPipMode(boolean z2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "40")) {
            surgeon.surgeon$dispatch("40", new Object[]{this, z2});
            return;
        }
        this.pipMode = z2;
        this.controlsLayer.setPipMode(z2);
    }

    /**
     * When the control layer is absent or inactive, the listener is dropped, not kept for later.
     */
    public void setMiddlePlayPauseListener(PlayUILayer.OnMiddlePlayPauseButtonClickListener onMiddlePlayPauseButtonClickListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "35")) {
            surgeon.surgeon$dispatch("35", new Object[]{this, onMiddlePlayPauseButtonClickListener});
            return;
        }
        BaseLayer playUILayer = this.controlsLayer;
        if (playUILayer != null && playUILayer.checkIsActive()) {
            this.controlsLayer.setMiddlePlayPauseListener(onMiddlePlayPauseButtonClickListener);
        }
    }

    /**
     * Binding has two outcomes. A video that can be authorized but has not finished authorization
     * is only stored in smartVideo and a request is sent; super.bindData is not called, so getData
     * still returns the previous video and the layers keep their old data. Otherwise the base
     * class, controls, title bar and, when active, the long-video layer receive the new data in
     * that order.
     */
    @Override
    public void bindData(SmartVideoMo smartVideoMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, smartVideoMo});
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        DayuAuthManager dayuAuthManager = this.dayuAuthManager;
        // doPlay later checks onAuth on the parked smartVideo, so playback does not start while
        // this request is out.
        if (dayuAuthManager.canAuthorize(smartVideoMo) && !smartVideoMo.onAuthDone) {
            this.smartVideo = smartVideoMo;
            dayuAuthManager.requestAuth(smartVideoMo, this.authResultListener);
            return;
        }
        // Long-video layers are hidden only when both the old and the new video exist and their
        // ids differ. Rebinding the same id, or binding into an empty controller, leaves them as
        // they are.
        if (!(smartVideoMo == null || getData() == null || TextUtils.equals(smartVideoMo.id, getData().id))) {
            BaseLayer longVideoLayer = this.longVideoLayer;
            if (longVideoLayer != null && longVideoLayer.checkIsActive()) {
                this.longVideoLayer.hideLayers();
            }
        }
        super.bindData(smartVideoMo);
        long currentTimeMillis2 = System.currentTimeMillis();
        this.controlsLayer.bindData(smartVideoMo);
        long currentTimeMillis3 = System.currentTimeMillis();
        this.titleBarLayer.bindData(smartVideoMo);
        BaseLayer longVideoLayer2 = this.longVideoLayer;
        if (longVideoLayer2 != null && longVideoLayer2.checkIsActive()) {
            this.longVideoLayer.bindData(smartVideoMo);
        }
    }

    /**
     * Runs the view's completion path with a null player and then notifies the manager, so a
     * finish can be driven without a player callback.
     */
    @Override
    public void doCompletion() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        this.videoView.onCompletion((INewMVMediaPlayer) null);
        if (getVideoPlayManager() != null) {
            getVideoPlayManager().videoDoComplete();
        }
    }

    /**
     * After the base teardown and the layers, both pending immersion runnables are removed so
     * neither runs on a destroyed controller.
     */
    @Override
    public void doDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this});
            return;
        }
        super.doDestroy();
        BaseLayer baseLayer = this.titleBarLayer;
        if (baseLayer != null) {
            baseLayer.onDestroy();
        }
        PlayerControlsLayer playerControlsLayer = this.controlsLayer;
        if (playerControlsLayer != null) {
            playerControlsLayer.onDestroy();
        }
        LongVideoLayer longVideoLayer = this.longVideoLayer;
        if (longVideoLayer != null) {
            longVideoLayer.onDestroy();
        }
        this.mainHandler.removeCallbacks(this.exitImmerseRunnable);
        this.mainHandler.removeCallbacks(this.immerseRunnable);
    }

    /**
     * The long-video layer is told only when active. Controls and title bar are told
     * unconditionally, then the progress timer is notified of the change.
     */
    @Override
    public void doFullScreen(boolean z2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon.surgeon$dispatch("22", new Object[]{this, z2});
            return;
        }
        BaseLayer longVideoLayer = this.longVideoLayer;
        if (longVideoLayer != null && longVideoLayer.checkIsActive()) {
            this.longVideoLayer.onFullScreen(z2);
        }
        this.controlsLayer.onFullScreen(z2);
        this.titleBarLayer.onFullScreen(z2);
        this.progressTimer.onFullScreenChange();
    }

    /**
     * Immersion is entered without delay before the list listener runs; with uiState at STATE_NON,
     * setImmerse refuses it.
     */
    @Override
    public void doMoreListClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            surgeon.surgeon$dispatch("24", new Object[]{this});
            return;
        }
        setImmerse(true, false);
        IYoukuViewController.IPlaySelectVideoListener iPlaySelectVideoListener = this.selectVideoListener;
        if (iPlaySelectVideoListener != null) {
            iPlaySelectVideoListener.clickMoreList();
        }
    }

    /**
     * The control layer's secondary view follows the mute flag: visible while muted, hidden
     * otherwise, if the layer is active.
     */
    @Override
    public void doMute(boolean z2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, z2});
            return;
        }
        this.videoView.setMuted(z2);
        if (this.controlsLayer.checkIsActive()) {
            this.controlsLayer.setSecondaryVisible(z2);
        }
    }

    @Override
    public void doOnMoreVideoClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            surgeon.surgeon$dispatch("25", new Object[]{this});
            return;
        }
        IYoukuViewController.IClickMoreVideoListener iClickMoreVideoListener = this.clickMoreVideoListener;
        if (iClickMoreVideoListener != null) {
            iClickMoreVideoListener.clickMoreVideo();
        }
    }

    @Override
    public void doPause() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        this.videoView.pause();
    }

    /**
     * Both flags are stored first so a later authorization success can call doPlay again with the
     * same arguments. Activation is requested before any other check, and the early returns below
     * leave that request standing.
     */
    @Override
    public void doPlay(boolean z2, boolean z3) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, z2, z3});
            return;
        }
        this.autoPlay = z2;
        this.seekToProgress = z3;
        if (getData() != null && getVideoPlayManager() != null) {
            getVideoPlayManager().requestActivation(this);
            // With the library not loaded, a Youku vid source and the system player not forced, a
            // load is started. If the recheck below still finds it unloaded, the download layer is
            // shown and playback waits for a later doPlay.
            if (!YoukuPlayerSoInstall.isSoLoaded() && this.srcType == MVSrcType.YOUKU_VID && !VideoRecyclerManager.getInstance().isForceSys()) {
                YoukuPlayerSoInstall.instance.loadSo(this.context);
            }
            if (!YoukuPlayerSoInstall.isSoLoaded() && this.downloadLayer != null && this.srcType == MVSrcType.YOUKU_VID && !VideoRecyclerManager.getInstance().isForceSys()) {
                this.downloadLayer.onShow();
                return;
            }
            if (this.downloadLayer != null) {
                this.downloadLayer.onHide();
            }
            // A true result means the long-video layers took over, and nothing below runs.
            if (!interceptLongVideo()) {
                DayuAuthManager dayuAuthManager = this.dayuAuthManager;
                // While an authorization request is in flight, this returns; authResultListener
                // calls doPlay again when it succeeds.
                if (dayuAuthManager.canAuthorize(this.smartVideo) && this.smartVideo.onAuth) {
                    return;
                }
                // Seeks to saved progress only when it is positive and differs from the current
                // position by more than 2000 ms, or the view is released. Example: saved 30000
                // with current 29000 differs by 1000, so no seek; with current 10000 it seeks.
                if (z3) {
                    int playProgress = getVideoPlayManager().getPlayProgress(this.smartVideo);
                    if (playProgress > 0) {
                        if (Math.abs(this.videoView.getCurrentPosition() - playProgress) > 2000L || this.videoView.isRelease()) {
                            doSeek(playProgress);
                        }
                    }
                }
                // resume position is clamped to 10 seconds before the end (or the trial end)
                if (getData().isYoukuLongVideo() && getData().time != null) {
                    // resumeTime is in milliseconds, while tryTime and duration are multiplied by
                    // 1000 here. Example: duration 600 gives a limit of 590000; a time of 595000
                    // seeks to 590000, and 120000 seeks to 120000. time is cleared after use so it
                    // applies once, and a zero or negative time is ignored and kept.
                    long resumeTime = getData().time;
                    if (getData().isTrialVideo()) {
                        // For a trial video interceptLongVideo is asked again, and a true result
                        // returns before the view starts.
                        if (!interceptLongVideo()) {
                            if (resumeTime > 0 && resumeTime < getData().tryTime * 1000 - 10000) {
                                doSeek((int) resumeTime);
                                getData().time = null;
                            } else if (resumeTime > 0 && resumeTime >= getData().tryTime * 1000 - 10000) {
                                doSeek((getData().tryTime * 1000) - 10000);
                                getData().time = null;
                            }
                        } else {
                            return;
                        }
                    } else if (resumeTime > 0 && resumeTime < getData().duration * 1000 - 10000) {
                        doSeek((int) resumeTime);
                        getData().time = null;
                    } else if (resumeTime > 0 && resumeTime >= getData().duration * 1000 - 10000) {
                        doSeek((getData().duration * 1000) - 10000);
                        getData().time = null;
                    }
                }
                // With no network the error state is shown and the view is not started.
                if (!NetWorkHelper.isOnline()) {
                    fireUIStateChange(NewUIState.STATE_ERROR, null);
                } else {
                    this.videoView.start();
                }
            }
        }
    }

    /**
     * Seeks to 0, then plays with seekToProgress false so the saved-progress seek is skipped. A
     * pending long-video time would still apply its own seek.
     */
    @Override
    public void doReplay() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        doSeek(0);
        doPlay(false, false);
    }

    @Override
    public void doResulotionIconClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            surgeon.surgeon$dispatch("23", new Object[]{this});
            return;
        }
        setImmerse(true, false);
        if (this.controlsLayer.checkIsActive()) {
            this.controlsLayer.showFullScreenPanel();
        }
    }

    /**
     * Negative positions are ignored; 0 is a valid seek.
     */
    @Override
    public void doSeek(int i2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, i2});
        } else if (i2 >= 0) {
            this.videoView.seekTo(i2);
        }
    }

    /**
     * Besides stopping the view, the progress timer stops and firstLoading is reset, so the next
     * start fires STATE_FIRST_LOADING_START again.
     */
    @Override
    public void doStop(boolean z2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, z2});
            return;
        }
        this.videoView.stop(z2);
        this.progressTimer.stop();
        this.firstLoading = true;
    }

    /**
     * Calls the control layer's enterImmerse directly, leaving immersed and the title bar
     * unchanged and skipping setImmerse's scheduling.
     */
    public void enableImmerse() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this});
        } else if (this.controlsLayer.checkIsActive()) {
            this.controlsLayer.enterImmerse();
        }
    }

    /**
     * Returns the same ProgressTimer instance that onStart starts and doStop stops.
     */
    @Override
    public ProgressTimer getPanelHolder() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "37")) {
            return (ProgressTimer) surgeon.surgeon$dispatch("37", new Object[]{this});
        }
        return this.progressTimer;
    }

    /**
     * Layers are notified in a fixed order: title bar always, download and long-video layers only
     * when active, then controls. If a long-video layer is visible and the state is not STATE_NON,
     * the video is stopped unless already released, and the method calls itself with STATE_NON, so
     * controls never see the original state. STATE_NON ends that recursion. The method returns
     * false in every path.
     */
    @Override
    public boolean fireUIStateChange(NewUIState newUIState, NewUIState newUIState2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return (Boolean) surgeon.surgeon$dispatch("13", new Object[]{this, newUIState, newUIState2});
        }
        this.uiState = newUIState;
        this.titleBarLayer.onUIStateChange(newUIState, newUIState2);
        BaseLayer youkuDownloadLayer = this.downloadLayer;
        if (youkuDownloadLayer != null && youkuDownloadLayer.checkIsActive()) {
            this.downloadLayer.onUIStateChange(newUIState, newUIState2);
        }
        BaseLayer longVideoLayer = this.longVideoLayer;
        if (longVideoLayer != null && longVideoLayer.checkIsActive()) {
            this.longVideoLayer.onUIStateChange(newUIState, newUIState2);
            if (this.longVideoLayer.isAnyLayerVisible() && newUIState != NewUIState.STATE_NON) {
                if (!this.videoView.isRelease()) {
                    doStop(false);
                }
                fireUIStateChange(NewUIState.STATE_NON, (NewUIState) null);
                return false;
            }
        }
        this.controlsLayer.onUIStateChange(newUIState, newUIState2);
        // Loading, completion, error and no-wifi states enter immersion at once. STATE_NON and
        // STATE_PAUSED leave it. STATE_PLAYING leaves it now and schedules re-entry after 5000 ms,
        // replacing the re-entry that the first setImmerse call posted.
        switch (newUIState) {
            case STATE_NON:
                setImmerse(false, false);
                break;
            case STATE_FIRST_LOADING_START:
                setImmerse(true, false);
                break;
            case STATE_FIRST_LOADING_END:
                setImmerse(true, false);
                break;
            case STATE_PLAYING:
                setImmerse(false, false);
                setImmerse(true, true);
                break;
            case STATE_PAUSED:
                setImmerse(false, false);
                break;
            case STATE_PLAY_COMPLETE:
                setImmerse(true, false);
                break;
            case STATE_ERROR:
                setImmerse(true, false);
                break;
            case STATE_NO_WIFI:
                setImmerse(true, false);
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * False when there is no data, the video is not a Youku long video, or the long-video layer is
     * absent or inactive. Otherwise updateLayersForVideo(false) decides. doPlay may call this
     * twice in one pass.
     */
    public boolean interceptLongVideo() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Boolean) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        if (getData() == null || !getData().isYoukuLongVideo()) {
            return false;
        }
        BaseLayer longVideoLayer = this.longVideoLayer;
        if (longVideoLayer == null || !longVideoLayer.checkIsActive()) {
            return false;
        }
        return this.longVideoLayer.updateLayersForVideo(false);
    }

    /**
     * Layers are attached in the order controls, long-video, title bar, download, so later ones
     * are drawn above earlier ones in the FrameLayout. The long-video layer is always created but
     * attached only for pageFrom 5 or 4, and other methods guard it with checkIsActive. The final
     * STATE_NON call gives uiState its first value and sends every layer its initial state.
     */
    @Override
    protected void initDebugView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        this.controlsLayer = new PlayerControlsLayer(this.context, this);
        this.titleBarLayer = new VideoTitleBarLayer(this.context, this);
        this.longVideoLayer = new LongVideoLayer(this.context, this);
        this.controlsLayer.attachToParent(frameLayout);
        int pageFrom = this.pageFrom;
        if (pageFrom == 5 || pageFrom == 4) {
            this.longVideoLayer.attachToParent(frameLayout);
        }
        this.titleBarLayer.attachToParent(frameLayout);
        this.downloadLayer = new YoukuDownloadLayer(this.context, this);
        this.downloadLayer.attachToParent(frameLayout);
        super.initDebugView();
        fireUIStateChange(NewUIState.STATE_NON, (NewUIState) null);
    }

    /**
     * In picture-in-picture mode the frame is forced to match its parent, and layout params are
     * created if the frame has none.
     */
    @Override
    public void updateLayoutParams() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
        } else if (this.pipMode) {
            ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            frameLayout.setLayoutParams(layoutParams);
        } else {
            super.updateLayoutParams();
        }
    }

    /**
     * Forwards event 177 with the current smartVideo to the item listener, if one is set.
     */
    @Override
    public void onBeforeReportStart() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "38")) {
            surgeon.surgeon$dispatch("38", new Object[]{this});
            return;
        }
        RecyclerExtDataItem.OnItemEventListener onItemEventListener = this.itemEventListener;
        if (onItemEventListener != null) {
            onItemEventListener.onEvent(177, this.smartVideo, null);
        }
    }

    /**
     * Progress is reset to 0 first, so doPlay's saved-progress seek, which needs a positive value,
     * does not jump back to the end. The completion state and the select listener's
     * onCompleteVideo run only when long-video interception returns false, and the listener only
     * when no long-video layer is visible.
     */
    @Override
    public void onCompletion(INewMVMediaPlayer iNewMVMediaPlayer) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "30")) {
            surgeon.surgeon$dispatch("30", new Object[]{this, iNewMVMediaPlayer});
            return;
        }
        if (getVideoPlayManager() != null) {
            getVideoPlayManager().updateProgress(0);
        }
        if (!interceptLongVideo()) {
            fireUIStateChange(NewUIState.STATE_PLAY_COMPLETE, (NewUIState) null);
            if (this.selectVideoListener != null) {
                BaseLayer longVideoLayer = this.longVideoLayer;
                if (longVideoLayer == null || !longVideoLayer.checkIsActive() || !this.longVideoLayer.isAnyLayerVisible()) {
                    this.selectVideoListener.onCompleteVideo();
                }
            }
        }
    }

    /**
     * Every error becomes STATE_ERROR, and false is returned.
     */
    @Override
    public boolean onError(INewMVMediaPlayer iNewMVMediaPlayer, int i2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "27")) {
            return (Boolean) surgeon.surgeon$dispatch("27", new Object[]{this, iNewMVMediaPlayer, i2});
        }
        fireUIStateChange(NewUIState.STATE_ERROR, null);
        return false;
    }

    /**
     * Clears firstLoading after firing the end-of-loading state, then reports the video to the
     * report listener.
     */
    @Override
    public void onFirstFrameAvailable(INewMVMediaPlayer iNewMVMediaPlayer) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "31")) {
            surgeon.surgeon$dispatch("31", new Object[]{this, iNewMVMediaPlayer});
            return;
        }
        fireUIStateChange(NewUIState.STATE_FIRST_LOADING_END, (NewUIState) null);
        this.firstLoading = false;
        IYoukuViewController.IPlayReportListener iPlayReportListener = this.reportListener;
        if (iPlayReportListener != null) {
            iPlayReportListener.onStartPreloadVideo(getData());
        }
    }

    /**
     * Code 702 fires STATE_BUFFERING_START and 701 fires STATE_BUFFERING_END. Other codes are
     * ignored, and false is always returned.
     */
    @Override
    public boolean onInfo(INewMVMediaPlayer iNewMVMediaPlayer, long j2, Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "26")) {
            return (Boolean) surgeon.surgeon$dispatch("26", new Object[]{this, iNewMVMediaPlayer, j2, obj});
        }
        if (j2 == 702) {
            fireUIStateChange(NewUIState.STATE_BUFFERING_START, (NewUIState) null);
        } else if (j2 == 701) {
            fireUIStateChange(NewUIState.STATE_BUFFERING_END, (NewUIState) null);
        }
        return false;
    }

    /**
     * A pause during STATE_NO_WIFI keeps that state, so the no-wifi UI is not replaced by the
     * paused one.
     */
    @Override
    public void onPause(INewMVMediaPlayer iNewMVMediaPlayer) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "28")) {
            surgeon.surgeon$dispatch("28", new Object[]{this, iNewMVMediaPlayer});
        } else if (NewUIState.STATE_NO_WIFI != this.uiState) {
            fireUIStateChange(NewUIState.STATE_PAUSED, (NewUIState) null);
        }
    }

    /**
     * The timer starts after the playing state is fired, so the layers see the state before the
     * first progress update.
     */
    @Override
    public void onStart(INewMVMediaPlayer iNewMVMediaPlayer) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "29")) {
            surgeon.surgeon$dispatch("29", new Object[]{this, iNewMVMediaPlayer});
            return;
        }
        fireUIStateChange(NewUIState.STATE_PLAYING, (NewUIState) null);
        this.progressTimer.start();
    }

    /**
     * Syncs definition from the view and shows its tag on the control layer. Offline shows the
     * error state. Otherwise work is done only in VIDEO_PLAY_STATUE: interception runs, first
     * loading is signalled if pending, and auto-play sends an orientation argument. Example: full
     * screen with a vertical video gives portraitFullscreen, full screen otherwise gives
     * landscape, and not full screen gives portrait.
     */
    @Override
    public void onYoukuPlayerInit() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
        } else if (getData() != null && getVideoPlayManager() != null) {
            this.contr.syncDefinitionFromVideoView();
            PlayerControlsLayer playerControlsLayer = this.controlsLayer;
            if (playerControlsLayer != null) {
                playerControlsLayer.setBottomDefinitionTag(this.contr.getCurDefinitionTag());
            }
            if (!NetWorkHelper.isOnline()) {
                fireUIStateChange(NewUIState.STATE_ERROR, null);
            } else if (this.state == BaseYoukuViewController.VideoBusinessState.VIDEO_PLAY_STATUE) {
                this.videoView.processIntercept();
                if (this.firstLoading) {
                    fireUIStateChange(NewUIState.STATE_FIRST_LOADING_START, (NewUIState) null);
                }
                if (isAutoPlay()) {
                    LongVideoUType filmVideoAutoPlayNext = LongVideoUType.FilmVideoAutoPlayNext;
                    String[] strArr = new String[2];
                    strArr[0] = "orientation";
                    if (getVideoPlayManager().isFullScreen()) {
                        strArr[1] = (getData() == null || !getData().verticalVideo) ? "landscape" : "portraitFullscreen";
                    } else {
                        strArr[1] = "portrait";
                    }
                    filmVideoAutoPlayNext.setArgs(strArr);
                    IYoukuViewController.IPlayReportListener iPlayReportListener = this.reportListener;
                    if (iPlayReportListener != null) {
                        iPlayReportListener.onUT(filmVideoAutoPlayNext);
                    }
                }
            }
        }
    }

    /**
     * Null quality info is ignored. The switch result reaches the resolution result layer only
     * when it and the control layer are both active.
     */
    @Override
    public void onYoukuQualityChange(boolean z2, VideoDefinitionMo.YoukuQualityInfo youkuQualityInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "32")) {
            surgeon.surgeon$dispatch("32", new Object[]{this, z2, youkuQualityInfo});
            return;
        }
        if (youkuQualityInfo == null) {
            return;
        }
        BaseLayer playUILayer = this.controlsLayer;
        if (playUILayer != null && playUILayer.checkIsActive() && this.controlsLayer.getResolutionResultLayer() != null && this.controlsLayer.getResolutionResultLayer().checkIsActive()) {
            this.controlsLayer.getResolutionResultLayer().onDefinitionSwitchResult(z2);
        }
    }

    /**
     * Toggles: enters full screen when not in it, otherwise returns from it. Without a play
     * manager nothing happens.
     */
    @Override
    public void reverseFullScreen() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this});
        } else if (getVideoPlayManager() != null) {
            if (!getVideoPlayManager().isFullScreen()) {
                getVideoPlayManager().jumpToFullVideo();
            } else {
                getVideoPlayManager().backFromFullVideo();
            }
        }
    }

    /**
     * Updates only the control layer, without authorization, the base class or the other layers,
     * unlike bindData.
     */
    public void bindControlData(SmartVideoMo smartVideoMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, smartVideoMo});
            return;
        }
        this.controlsLayer.bindSmartVideo(smartVideoMo);
    }

    @Override
    public boolean setDefinition(String str, boolean z2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "33")) {
            return (Boolean) surgeon.surgeon$dispatch("33", new Object[]{this, str, z2});
        }
        // When contr.setDefinition returns false, playback is restarted. The video is
        // stopped, rebound and played with seekToProgress true, so it resumes from the saved
        // progress. The method returns true in every case.
        boolean changed = this.contr.setDefinition(str, z2);
        // The resolution hint is shown only when the second argument is true and both the control
        // layer and its result layer are active.
        if (z2) {
            BaseLayer playUILayer = this.controlsLayer;
            if (playUILayer != null && playUILayer.checkIsActive() && this.controlsLayer.getResolutionResultLayer() != null && this.controlsLayer.getResolutionResultLayer().checkIsActive()) {
                this.controlsLayer.getResolutionResultLayer().showResolutionHint(str);
            }
        }
        // Immersion is entered at once; setImmerse skips it while uiState is STATE_NON.
        setImmerse(true, false);
        if (!changed) {
            doStop(false);
            bindData(this.smartVideo);
            doPlay(false, true);
        }
        return true;
    }

    /**
     * z2 chooses entering or leaving immersion, and z3 delays it by 5000 ms through the main
     * handler. Both pending runnables are cancelled first, so only the latest call's schedule
     * survives. Entering is refused in STATE_NON. Leaving also schedules re-entry after 5000 ms
     * unless the state is STATE_NON or STATE_PAUSED.
     */
    @Override
    public void setImmerse(boolean z2, boolean z3) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon.surgeon$dispatch("19", new Object[]{this, z2, z3});
            return;
        }
        this.mainHandler.removeCallbacks(this.exitImmerseRunnable);
        this.mainHandler.removeCallbacks(this.immerseRunnable);
        if (z2) {
            if (this.uiState == NewUIState.STATE_NON) {
                return;
            }
            if (z3) {
                this.mainHandler.postDelayed(this.immerseRunnable, 5000);
            } else {
                applyImmerse(z2);
            }
        } else {
            if (z3) {
                this.mainHandler.postDelayed(this.exitImmerseRunnable, 5000);
            } else {
                applyImmerse(z2);
            }
            NewUIState newUIState = this.uiState;
            if (newUIState != NewUIState.STATE_NON && newUIState != NewUIState.STATE_PAUSED) {
                this.mainHandler.postDelayed(this.immerseRunnable, 5000);
            }
            // exposure tracking for the "more videos" area on the film detail page
            if (getData() != null && getPageFrom() == 9) {
                UtTracker.Companion.withView(this.videoView).setEventName("FilmDetailMoreVideoExpose").setSpm("toparea.dmore").addParam("show_id", getData().showId).sendExposure();
            }
        }
    }

    /**
     * Passes the current pageFrom to the control layer, and does nothing before initDebugView has
     * created it.
     */
    public void applyControlMode() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this});
            return;
        }
        PlayerControlsLayer playerControlsLayer = this.controlsLayer;
        if (playerControlsLayer == null) {
            return;
        }
        playerControlsLayer.onPageFromChanged(this.pageFrom);
    }

    /**
     * Null until initDebugView or another caller fires the first state.
     */
    public NewUIState getUiState() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "39")) {
            return (NewUIState) surgeon.surgeon$dispatch("39", new Object[]{this});
        }
        return this.uiState;
    }

    public void setClickMoreVideoListener(IYoukuViewController.IClickMoreVideoListener iClickMoreVideoListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "36")) {
            surgeon.surgeon$dispatch("36", new Object[]{this, iClickMoreVideoListener});
            return;
        }
        this.clickMoreVideoListener = iClickMoreVideoListener;
    }

    /**
     * Null listeners are ignored, and each call adds a listener rather than replacing earlier
     * ones.
     */
    public void setDurationUpdateListener(IVideoInterfaces.OnUserPlayDurationUpdateListener iVideoInterfaces$OnUserPlayDurationUpdateListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "34")) {
            surgeon.surgeon$dispatch("34", new Object[]{this, iVideoInterfaces$OnUserPlayDurationUpdateListener});
            return;
        }
        if (iVideoInterfaces$OnUserPlayDurationUpdateListener != null) {
            this.progressTimer.addDurationListener(iVideoInterfaces$OnUserPlayDurationUpdateListener);
        }
    }
}
