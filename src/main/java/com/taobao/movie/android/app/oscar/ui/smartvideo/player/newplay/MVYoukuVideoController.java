/*
 * Drives one Youku-backed video card by forwarding player callbacks and user actions to a stack of
 * overlay layers: core controls, title bar, long-video overlay and loading overlay. Playback runs
 * bindData, then doPlay, then onYoukuPlayerInit, then the player callbacks (first frame, start,
 * pause, completion, error). Each callback turns into a single NewUIState that fireUIStateChange
 * stores in uiState and passes to every active layer, and that state then sets the auto-hide
 * timers for the controls. A video that still needs authorization pauses this chain until
 * authResultListener reports back. The long-video overlay can intercept playback and stop the
 * player. A separate helper tracks how long the user has watched.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.pictures.ut.DogCat;
import com.alibaba.pictures.ut.ExposureDog;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.oscar.ui.smartvideo.IVideoInterfaces;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.base.DayuAuthManager;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.base.DayuAuthResultListener;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.CorePlayUILayer;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.LongVideoLayer;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.PlayUILayer;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.PlayerLoadingYoukuSoLayer;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.TitleBarLayer;
import com.taobao.movie.android.app.video.videoplaymanager.base.BaseVideoPlayManager;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.video.model.LongVideoUType;
import com.taobao.movie.android.video.model.VideoDefinitionMo;
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer;
import com.taobao.movie.appinfo.util.ToastUtil;

import unnamed.ControllerTaskRunnable;
import unnamed.HighlightTextFormatter;

/**
 * 引入 优酷 的播放器，将整个播放数据拆分为一个个的layer进行管理
 * 控制器 层  负责 回调 事件的转发
 * <p>
 * 观察者模式 整个 播放UI 以及和全局通讯 使用 事件通讯
 */
public class MVYoukuVideoController extends BaseYoukuViewController implements IYoukuViewController.IUIYoukuController {

    /**
     * Each method first asks AndroidInstantRuntime.support whether a handler is registered for its
     * key; if one is, the arguments go to ipc$dispatch and the method's own body is skipped.
     */
    private static transient IpChange $ipChange;

    private TitleBarLayer titleBarLayer;
    private PlayerLoadingYoukuSoLayer loadingLayer;
    private CorePlayUILayer corePlayLayer;// 基本的播放层
    private LongVideoLayer longVideoLayer;// 长视频单独的 容器
    /**
     * Saved by doPlay so that onAuthSuccess can call doPlay again with the same restart value
     * after an authorization that was still pending.
     */
    private boolean pendingStart;// the restart flag of a play that waits for activation

    /**
     * Starts true and is set back to true by doStop; onFirstFrameAvailable clears it. While it is
     * true, onYoukuPlayerInit shows the first-loading state.
     */
    private boolean firstLoadPending = true;
    /**
     * Written only by fireUIStateChange; setImmerse and onPause read it to decide whether the
     * controls may hide or the paused state may replace the no-Wi-Fi prompt.
     */
    private NewUIState uiState;//记录当前UI状态
    private IYoukuViewController.IClickMoreVideoListener clickMoreVideoListener;

    /**
     * 记录 画中画模式相关性质
     */
    private boolean pipMode;

    /**
     * Receives the result of a request made in bindData or requestAuth; the result may arrive
     * after the card has been rebound, so success is checked against the current data first.
     */
    DayuAuthResultListener authResultListener = new DayuAuthResultListener() {
        private static transient IpChange $ipChange;

        @Override
        public void onAuthSuccess(SmartVideoMo babyVideoMo) {
            if (AndroidInstantRuntime.support($ipChange, "-125778738")) {
                $ipChange.ipc$dispatch("-125778738", new Object[]{this, babyVideoMo});
                return;
            }
            // Playback resumes only if the manager's current holder is an MVYoukuVideoController
            // whose bound video has the same id as the one just authorized; a result for a card
            // that was rebound in the meantime is dropped.
            if (MVYoukuVideoController.this.getVideoPlayManager() != null && (MVYoukuVideoController.this.getVideoPlayManager().getHolderHelper() instanceof MVYoukuVideoController)) {
                final BaseYoukuViewController controller = (MVYoukuVideoController) MVYoukuVideoController.this.getVideoPlayManager().getHolderHelper();
                if (controller.getData() != null && controller.getData().id.equals(babyVideoMo.id)) {
                    // Binds again with the authorized model, then replays doPlay with the stored
                    // autoPlay and pendingStart. This only happens if the manager still counts
                    // this controller as activated.
                    MVYoukuVideoController.this.bindData(babyVideoMo);
                    if (!MVYoukuVideoController.this.getVideoPlayManager().checkActivation(MVYoukuVideoController.this)) {
                        return;
                    }
                    MVYoukuVideoController.this.doPlay(MVYoukuVideoController.this.autoPlay, MVYoukuVideoController.this.pendingStart);
                }
            }
        }

        @Override
        public void onAuthFailed(SmartVideoMo babyVideoMo) {
            if (AndroidInstantRuntime.support($ipChange, "663523550")) {
                $ipChange.ipc$dispatch("663523550", new Object[]{this, babyVideoMo});
                return;
            }
            // A failure shows the error state instead of issuing another authorization request.
            MVYoukuVideoController.this.fireUIStateChange(NewUIState.STATE_ERROR, null);
        }
    };
    /**
     * This runnable and dismissRunnable are posted 5000 ms ahead by setImmerse and cancelled there
     * and in doDestroy, so at most one pending hide and one pending show exist at a time.
     */
    private Runnable immerseRunnable = new ControllerTaskRunnable(this, 0);//控制自动隐藏 播放控制按钮
    private Runnable dismissRunnable = new ControllerTaskRunnable(this, 1);//控制自动显示 播放控制按钮
    private DayuAuthManager authManager;
    private UserPlayDurationHelper userPlayDurationHelper;


    public MVYoukuVideoController(Activity activity, int cardIndex, BaseVideoPlayManager videoPlayManager) {
        super(activity, cardIndex, videoPlayManager);

        // Each controller owns its own auth manager and duration helper; the helper is given this
        // controller.
        authManager = new DayuAuthManager();
        userPlayDurationHelper = new UserPlayDurationHelper(this);
    }

    // 退出沉浸，显示播放控制
    public static void immerseOff(MVYoukuVideoController controller) {
        if (AndroidInstantRuntime.support($ipChange, "816781508")) {
            $ipChange.ipc$dispatch("816781508", new Object[]{controller});
            return;
        }
        controller.applyImmerse(false);
    }

    // 进入沉浸，隐藏播放控制
    public static void immerseOn(MVYoukuVideoController controller) {
        if (AndroidInstantRuntime.support($ipChange, "816751717")) {
            $ipChange.ipc$dispatch("816751717", new Object[]{controller});
            return;
        }
        controller.applyImmerse(true);
    }

    /**
     * Static entry point that sends a request through the controller's own auth manager, so the
     * result comes back to authResultListener.
     */
    static void requestAuth(MVYoukuVideoController controller, SmartVideoMo babyVideoMo) {
        if (AndroidInstantRuntime.support($ipChange, "-1578156376")) {
            $ipChange.ipc$dispatch("-1578156376", new Object[]{controller, babyVideoMo});
            return;
        }
        controller.authManager.requestAuth(babyVideoMo, controller.authResultListener);
    }

    /**
     * Applies the visibility only to the core and title layers that report active. The started
     * field keeps the last value passed in, so true means the controls are hidden.
     */
    public void applyImmerse(boolean visibility) {
        if (AndroidInstantRuntime.support($ipChange, "-1907638807")) {
            $ipChange.ipc$dispatch("-1907638807", new Object[]{this, visibility});
            return;
        }
        // 控制核心层
        if (this.corePlayLayer.checkIsActive()) {
            this.corePlayLayer.setImmerse(visibility);
        }
        // 控制标题层
        if (this.titleBarLayer.checkIsActive()) {
            this.titleBarLayer.setImmerse(visibility);
        }
        this.started = visibility;// 这里代表是否 隐藏
    }

    /**
     * The listener is dropped without being stored if the core layer is null or inactive, so it
     * must be set after initDebugView has created the layers.
     */
    public void setMiddlePlayPauseListener(PlayUILayer.OnMiddlePlayPauseButtonClickListener middleButtonClickListener) {
        if (AndroidInstantRuntime.support($ipChange, "-1884645346")) {
            $ipChange.ipc$dispatch("-1884645346", new Object[]{this, middleButtonClickListener});
            return;
        }
        if (this.corePlayLayer != null && this.corePlayLayer.checkIsActive()) {
            this.corePlayLayer.setMiddlePlayPauseListener(middleButtonClickListener);
        }
    }

    @Override
    public void bindData(SmartVideoMo mo) {
        if (AndroidInstantRuntime.support($ipChange, "-1001955058")) {
            $ipChange.ipc$dispatch("-1001955058", new Object[]{this, mo});
            return;
        }

        long currentTimeMillis = System.currentTimeMillis();
        // A video that can be authorized and is not marked onAuthDone only records smartVideo and
        // starts the request. The layers stay unbound until onAuthSuccess calls bindData again.
        if (this.authManager.canAuthorize(mo) && !mo.onAuthDone) {
            this.smartVideo = mo;
            this.authManager.requestAuth(mo, this.authResultListener);
            return;
        }

        // Switching to a video with a different id hides any visible long-video overlays first, so
        // prompts for the previous video do not carry over.
        if ((mo != null) && (getData() != null) && !TextUtils.equals(mo.id, getData()
                .id) && this.longVideoLayer != null && this.longVideoLayer.checkIsActive()) {
            this.longVideoLayer.hideLayers();
        }
        // 先调用父类的 数据绑定
        super.bindData(mo);

        currentTimeMillis = System.currentTimeMillis();
        // 开始设置
        this.corePlayLayer.bindData(mo);
        long currentTimeMillis2 = System.currentTimeMillis();

        this.titleBarLayer.bindData(mo);
        if (this.longVideoLayer != null && this.longVideoLayer.checkIsActive()) {
            this.longVideoLayer.bindData(mo);
        }
    }

    @Override
    public void doCompletion() {
        if (AndroidInstantRuntime.support($ipChange, "-1661080147")) {
            $ipChange.ipc$dispatch("-1661080147", new Object[]{this});
            return;
        }
        // Tells the video view the clip has completed, with no player argument, then lets the
        // manager advance.
        videoView.onCompletion(null);
        if (getVideoPlayManager() != null) {
            getVideoPlayManager().videoDoComplete();
        }
    }

    @Override
    public void doDestroy() {
        if (AndroidInstantRuntime.support($ipChange, "1543435815")) {
            $ipChange.ipc$dispatch("1543435815", new Object[]{this});
            return;
        }
        // The base teardown runs first, then each layer is destroyed. Removing both timers keeps a
        // delayed show or hide from firing on a destroyed controller.
        super.doDestroy();
        if (this.titleBarLayer != null) {
            this.titleBarLayer.onDestroy();
        }
        if (this.corePlayLayer != null) {
            this.corePlayLayer.onDestroy();
        }
        if (this.longVideoLayer != null) {
            this.longVideoLayer.onDestroy();
        }
        mainHandler.removeCallbacks(dismissRunnable);
        mainHandler.removeCallbacks(immerseRunnable);
    }

    @Override
    public void doFullScreen(boolean fullscreen) {
        if (AndroidInstantRuntime.support($ipChange, "738649926")) {
            $ipChange.ipc$dispatch("738649926", new Object[]{this, fullscreen});
            return;
        }
        // 长视频层
        if (this.longVideoLayer != null && this.longVideoLayer.checkIsActive()) {
            this.longVideoLayer.onFullScreen(fullscreen);
        }

        // 核心层
        this.corePlayLayer.onFullScreen(fullscreen);
        // 标题层
        this.titleBarLayer.onFullScreen(fullscreen);
        // 重启计时
        this.userPlayDurationHelper.restart();
    }

    // 点击 更多按钮
    @Override
    public void doMoreListClick() {
        if (AndroidInstantRuntime.support($ipChange, "1090497420")) {
            $ipChange.ipc$dispatch("1090497420", new Object[]{this});
            return;
        }
        // Hides the controls at once, with no delay, before the list callback opens.
        this.setImmerse(true, false);
        if (this.selectVideoListener != null) {
            this.selectVideoListener.clickMoreList();
        }
    }

    @Override
    public void doMute(boolean mute) {
        if (AndroidInstantRuntime.support($ipChange, "585573252")) {
            $ipChange.ipc$dispatch("585573252", new Object[]{this, mute});
            return;
        }
        videoView.setMuted(mute);
        // 设置核心播放层的状态
        if (this.corePlayLayer.checkIsActive()) {
            this.corePlayLayer.setMuteVisible(mute);
        }
    }

    @Override
    public void doOnMoreVideoClick() {
        if (AndroidInstantRuntime.support($ipChange, "337640872")) {
            $ipChange.ipc$dispatch("337640872", new Object[]{this});
            return;
        }
        if (this.clickMoreVideoListener != null) {
            this.clickMoreVideoListener.clickMoreVideo();
        }
    }

    @Override
    public void doPause() {
        if (AndroidInstantRuntime.support($ipChange, "992160171")) {
            $ipChange.ipc$dispatch("992160171", new Object[]{this});
            return;
        }
        videoView.pause();
    }

    @Override
    public void doPlay(boolean play, boolean restart) {
        if (AndroidInstantRuntime.support($ipChange, "-2064957547")) {
            $ipChange.ipc$dispatch("-2064957547", new Object[]{this, play, restart});
            return;
        }
        // Both flags are stored even when there is no data, so a later auth success or rebind can
        // replay the request.
        this.autoPlay = play;
        this.pendingStart = restart;
        if (this.getData() != null) {
            if (getVideoPlayManager() == null) {
                return;
            }
            // Activation is requested before any interception, so this controller is still counted
            // as activated even when a layer or a pending auth stops playback below.
            getVideoPlayManager().requestActivation(this);
            if (loadingLayer != null) {
                loadingLayer.onHide();// 先隐藏可能有的 加载中动画
            }

            // 拦截器处理
            if (handleLongVideoIntercept()) {
                return;
            }
            // 授权处理
            if (authManager.canAuthorize(smartVideo) && smartVideo.onAuth) {
                return;
            }

            // 如果是从 上个页面，进来（记录的播放时间）则 直接跳转
            if (restart) {
                // Resumes from the progress the manager saved for this video. For example, saved
                // 30000 ms with the view at 29000 ms gives a diff of 1000 ms and no seek; with the
                // view at 0 the diff is 30000 ms and a seek happens. A released view always seeks.
                int localProgress = getVideoPlayManager().getPlayProgress(smartVideo);
                if (localProgress > 0) {
                    long diff = videoView.getCurrentPosition() - localProgress;
                    // 大于两秒的修改
                    if (Math.abs(diff) > 2000L || videoView.isRelease()) {
                        doSeek(localProgress);
                    }
                }
            }

            // A long video can carry its own start time in data.time. That time is clamped to 10 s
            // before the end of the playable range and then cleared, so it applies only once. A
            // null time or a time of 0 leaves the position as it is.
            if (this.getData().isYoukuLongVideo() && this.getData().time != null) {
                final long time = this.getData().time;
                if (this.getData().isTrialVideo()) {
                    if (handleLongVideoIntercept()) {
                        return;
                    }
                    final int tryTime = this.getData().tryTime;
                    // Trial videos are limited by tryTime, in seconds. With tryTime 60 the cap is
                    // 50000 ms: a time of 20000 seeks to 20000, and a time of 55000 seeks to
                    // 50000.
                    if (time > 0L && time < tryTime * 1000 - 10000) {
                        this.doSeek((int) time);
                        this.getData().time = null;
                    } else if (time > 0L && time >= tryTime * 1000 - 10000) {
                        this.doSeek(tryTime * 1000 - 10000);
                        this.getData().time = null;
                    }
                } else {
                    // Full videos use duration, in seconds, the same way. With duration 120, a
                    // time of 118000 is clamped to 110000.
                    int duration = this.getData().duration;
                    if (time > 0L && time < duration * 1000 - 10000) {
                        this.doSeek((int) time);
                        this.getData().time = null;
                    } else if (time > 0L && time >= duration * 1000 - 10000) {
                        this.doSeek(duration * 1000 - 10000);
                        this.getData().time = null;
                    }
                }
            }
        } else {
            return;
        }

        // These network checks run after the seek, so a retry from the error or no-Wi-Fi state
        // resumes at the adjusted position.
        if (!NetWorkHelper.isNetworkConnected()) {
            this.fireUIStateChange(NewUIState.STATE_ERROR, null);
            return;
        }

        // Picture-in-picture mode skips the cellular-data prompt and plays on mobile data even
        // when the cached config does not allow it.
        if (!NetWorkHelper.isWifiConnected() && !getVideoPlayManager().getVideoConfigCache().isMobilePlayAllowed() && !pipMode) {
            //移动网络下未允许流量播放 并且不是画中画模式 弹出提示
            fireUIStateChange(NewUIState.STATE_NO_WIFI, null);
            return;
        }

        videoView.start();
    }


    @Override
    public void doReplay() {
        if (AndroidInstantRuntime.support($ipChange, "-590679102")) {
            $ipChange.ipc$dispatch("-590679102", new Object[]{this});
            return;
        }
        // Passing restart false means the saved progress is not applied, so playback really starts
        // from 0.
        this.doSeek(0);
        this.doPlay(false, false);
    }

    @Override
    public void doResulotionIconClick() {
        if (AndroidInstantRuntime.support($ipChange, "1137153214")) {
            $ipChange.ipc$dispatch("1137153214", new Object[]{this});
            return;
        }
        // 清晰度按钮响应
        this.setImmerse(true, false);
        // 设置核心播放层的状态
        if (this.corePlayLayer.checkIsActive()) {
            this.corePlayLayer.showSwitchResolution();
        }
    }

    @Override
    public void doSeek(int targetProgress) {
        if (AndroidInstantRuntime.support($ipChange, "713431186")) {
            $ipChange.ipc$dispatch("713431186", new Object[]{this, targetProgress});
            return;
        }
        // Negative targets are ignored; 0 is a valid seek to the start.
        if (targetProgress >= 0) {
            videoView.seekTo(targetProgress);
        }
    }


    @Override
    public void doStop(boolean release) {
        if (AndroidInstantRuntime.support($ipChange, "1432009965")) {
            $ipChange.ipc$dispatch("1432009965", new Object[]{this, release});
            return;
        }
        // The duration helper is reset and the first-load flag is raised here, so the next init of
        // the same or another video shows the first-loading animation again.
        videoView.stop(release);
        // 重置计时
        userPlayDurationHelper.reset();
        firstLoadPending = true;
    }


    public UserPlayDurationHelper getPlayDurationHelper() {
        if (AndroidInstantRuntime.support($ipChange, "-661015363")) {
            return (UserPlayDurationHelper) $ipChange.ipc$dispatch("-661015363", new Object[]{this});
        }
        return userPlayDurationHelper;
    }


    @Override
    public boolean fireUIStateChange(NewUIState oldState, NewUIState newState) {
        if (AndroidInstantRuntime.support($ipChange, "-827350537")) {
            return ((Boolean) $ipChange.ipc$dispatch("-827350537", new Object[]{this, oldState, newState})).booleanValue();
        }
        // Despite its name, oldState is the state being entered. It is stored as the current
        // uiState, and newState is passed through to the layers unchanged. Every call shown passes
        // null for newState.
        this.uiState = oldState;
        // 标题层 的跟新
        titleBarLayer.onUIStateChange(oldState, newState);

        // 加载动画层和长视频层的提醒
        if (loadingLayer != null && loadingLayer.checkIsActive()) {
            loadingLayer.onUIStateChange(oldState, newState);
        }

        // 长视频层 优先响应
        if (longVideoLayer != null && longVideoLayer.checkIsActive()) {
            longVideoLayer.onUIStateChange(oldState, newState);
            if (longVideoLayer.isAnyLayerVisible()) {
                if (oldState != NewUIState.STATE_NON) {
                    if (!videoView.isRelease()) {
                        doStop(false);
                    }
                    fireUIStateChange(NewUIState.STATE_NON, null);
                    return false;
                }
            }
        }

        // 核心层
        corePlayLayer.onUIStateChange(oldState, newState);
        // 设置沉浸模式
        switch (oldState) {
            case STATE_NON:
                this.setImmerse(false, false);
                break;
            case STATE_FIRST_LOADING_START:
                this.setImmerse(true, false);
                break;
            case STATE_FIRST_LOADING_END:
                this.setImmerse(true, false);
                break;
            case STATE_PLAYING:
                this.setImmerse(false, false);
                this.setImmerse(true, true);
                break;
            case STATE_PAUSED:
                this.setImmerse(false, false);
                break;
            case STATE_PLAY_COMPLETE:
                this.setImmerse(true, false);
                break;
            case STATE_ERROR:
                this.setImmerse(true, false);
                break;
            case STATE_NO_WIFI:
                this.setImmerse(true, false);
                break;
        }
        return false;
    }

    /**
     * 将所有的蒙层  添加为 前景
     */
    @Override
    protected void initDebugView() {
        if (AndroidInstantRuntime.support($ipChange, "1144059720")) {
            $ipChange.ipc$dispatch("1144059720", new Object[]{this});
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Layers are attached in order, and a FrameLayout draws later children on top. The loading
        // overlay is therefore topmost and the core controls are lowest. The long-video layer is
        // always created but is attached only when pageFrom is 4 or 5.
        corePlayLayer = new CorePlayUILayer(this.context, this);
        titleBarLayer = new TitleBarLayer(this.context, this);
        longVideoLayer = new LongVideoLayer(this.context, this);


        // ======关键一步：绑定===不同的蒙层==================================================
        corePlayLayer.attachToParent(frameLayout);
        if (this.pageFrom == 5 || this.pageFrom == 4) {
            longVideoLayer.attachToParent(frameLayout);
        }
        titleBarLayer.attachToParent(frameLayout);
        // ======关键一步：绑定=======================================

        loadingLayer = new PlayerLoadingYoukuSoLayer(this.context, this);
        loadingLayer.attachToParent(frameLayout);


        super.initDebugView();
        // 初始化 UI 界面
        fireUIStateChange(NewUIState.STATE_NON, null);
    }


    /**
     * 画中画模式下 布局铺满父容器，否则使用父类的布局大小
     */
    @Override
    public void updateLayoutParams() {
        if (AndroidInstantRuntime.support($ipChange, "-485253161")) {
            $ipChange.ipc$dispatch("-485253161", new Object[]{this});
            return;
        }
        // Reuses the existing params object when there is one; a new FrameLayout params is made
        // only when the view has none yet.
        if (pipMode) {
            ViewGroup.LayoutParams lp = frameLayout.getLayoutParams();
            if (lp == null) {
                lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            frameLayout.setLayoutParams(lp);
        } else {
            super.updateLayoutParams();
        }
    }


    @Override
    public void onBeforeReportStart() {
        if (AndroidInstantRuntime.support($ipChange, "-1496893498")) {
            $ipChange.ipc$dispatch("-1496893498", new Object[]{this});
            return;
        }
        if (this.itemEventListener != null) {
            // Forwards event code 177 with the current video to the item listener before the start
            // report; this does nothing if no listener is set.
            this.itemEventListener.onEvent(177, smartVideo, null);
        }
    }

    @Override
    public void onCompletion(INewMVMediaPlayer mp) {
        if (AndroidInstantRuntime.support($ipChange, "-1599090919")) {
            $ipChange.ipc$dispatch("-1599090919", new Object[]{this, mp});
            return;
        }

        if (getVideoPlayManager() != null) {
            // Clears the saved progress to 0, so a later doPlay with restart finds no positive
            // progress and does not seek back to the end.
            getVideoPlayManager().updateProgress(0);
        }
        // 长视频拦截器处理
        if (handleLongVideoIntercept()) {
            return;
        }
        fireUIStateChange(NewUIState.STATE_PLAY_COMPLETE, null);
        if (this.selectVideoListener != null) {
            // The next-video callback is skipped while a long-video overlay is showing, so the
            // overlay stays on screen instead of the card moving on.
            if (longVideoLayer == null || !longVideoLayer.checkIsActive() || !longVideoLayer.isAnyLayerVisible()) {
                this.selectVideoListener.onCompleteVideo();
            }
        }
    }


    @Override
    public boolean onError(INewMVMediaPlayer mp, int what) {
        if (AndroidInstantRuntime.support($ipChange, "1188059066")) {
            return ((Boolean) $ipChange.ipc$dispatch("1188059066", new Object[]{this, mp, Integer.valueOf(what)})).booleanValue();
        }
        // Any error shows the error state. Returning false reports the error as not handled to the
        // player.
        fireUIStateChange(NewUIState.STATE_ERROR, null);
        return false;
    }


    @Override
    public void onFirstFrameAvailable(INewMVMediaPlayer player) {
        if (AndroidInstantRuntime.support($ipChange, "-1998317367")) {
            $ipChange.ipc$dispatch("-1998317367", new Object[]{this, player});
            return;
        }
        fireUIStateChange(NewUIState.STATE_FIRST_LOADING_END, null);
        this.firstLoadPending = false;
        if (this.reportListener != null) {
            this.reportListener.onStartPreloadVideo(getData());//预加载
        }
        // On non-Wi-Fi connections a toast warns about data use. It includes the size description
        // of the current definition when that description is not empty.
        if (!NetWorkHelper.isWifiConnected() && contr != null && contr.getCurDefinitionItem() != null) {
            String strQuality = contr.getCurDefinitionItem().getSizeDesc();
            ToastUtil.show(0, TextUtils.isEmpty(strQuality) ? "正在使用流量播放" : HighlightTextFormatter.concat("本视频约", strQuality, "，正在使用流量播放"), false);
        }
    }


    @Override
    public boolean onInfo(INewMVMediaPlayer player, long what, Object extra) {
        if (AndroidInstantRuntime.support($ipChange, "-1420312131")) {
            return ((Boolean) $ipChange.ipc$dispatch("-1420312131", new Object[]{this, player, Long.valueOf(what), extra})).booleanValue();
        }
        // Only what values of 702 and 701 change the state, to buffering start and buffering end;
        // any other value is ignored. The result is always false.
        if (what == 702) {
            fireUIStateChange(NewUIState.STATE_BUFFERING_START, null);
        } else if (what == 701) {
            fireUIStateChange(NewUIState.STATE_BUFFERING_END, null);
        }
        return false;
    }


    @Override
    public void onPause(INewMVMediaPlayer player) {
        if (AndroidInstantRuntime.support($ipChange, "-2026450241")) {
            $ipChange.ipc$dispatch("-2026450241", new Object[]{this, player});
        } else if (NewUIState.STATE_NO_WIFI != this.uiState) {
            fireUIStateChange(NewUIState.STATE_PAUSED, null);
        }
    }


    @Override
    public void onStart(INewMVMediaPlayer player) {
        if (AndroidInstantRuntime.support($ipChange, "1062560211")) {
            $ipChange.ipc$dispatch("1062560211", new Object[]{this, player});
            return;
        }

        // The playing state is set before the duration helper resumes, so watched time starts
        // counting from the start callback.
        fireUIStateChange(NewUIState.STATE_PLAYING, null);

        // 开始 播放时长的计算 。。
        userPlayDurationHelper.resume();

    }

    @Override
    public void onYoukuPlayerInit() {
        if (AndroidInstantRuntime.support($ipChange, "-2053263301")) {
            $ipChange.ipc$dispatch("-2053263301", new Object[]{this});
            return;
        }
        if (this.getData() != null) {
            if (getVideoPlayManager() == null) {
                return;
            }
            // Copies the definition the player selected into the controller, then shows its tag on
            // the bottom bar.
            contr.syncDefinitionFromVideoView();
            if (this.corePlayLayer != null) {
                this.corePlayLayer.setBottomDefinitionTag(this.contr.getCurDefinitionTag());
            }

            if (!NetWorkHelper.isNetworkConnected()) {
                this.fireUIStateChange(NewUIState.STATE_ERROR, null);
                return;
            }

            // Unlike doPlay, this check is not bypassed in picture-in-picture mode; it applies
            // once the view reports init.
            if (!NetWorkHelper.isWifiConnected() && videoView.isInit() && !getVideoPlayManager().getVideoConfigCache().isMobilePlayAllowed()) {
                fireUIStateChange(NewUIState.STATE_NO_WIFI, null);
                return;
            }

            // The intercept, first-loading and report steps run only while the business state is
            // playing.
            if (this.state == VideoBusinessState.VIDEO_PLAY_STATUE) {

                videoView.processIntercept();

                // 首次加载动画
                if (this.firstLoadPending) {
                    this.fireUIStateChange(NewUIState.STATE_FIRST_LOADING_START, null);
                }

                // 上报 自动播放下一个
                if (isAutoPlay()) {
                    LongVideoUType type = LongVideoUType.FilmVideoAutoPlayNext;

                    String orientation;
                    // Picks the report orientation. A vertical video in full screen gives
                    // portraitFullscreen, a horizontal one gives landscape, and anything not in
                    // full screen gives portrait. The args are written onto the shared
                    // FilmVideoAutoPlayNext constant before it is sent.
                    if (getVideoPlayManager().isFullScreen()) {
                        orientation = (getData() != null && getData().verticalVideo) ? "portraitFullscreen" : "landscape";
                    } else {
                        orientation = "portrait";
                    }

                    type.setArgs(new String[]{"orientation", orientation});

                    if (this.reportListener != null) {
                        this.reportListener.onUT(type);
                    }
                }
            }
        }
    }


    //选择清晰度或者视频格式变化回调，一些特殊处理在这里
    @Override
    public void onYoukuQualityChange(boolean isAutoSelectQuality, VideoDefinitionMo.YoukuQualityInfo qualityInfo) {
        if (AndroidInstantRuntime.support($ipChange, "339612120")) {
            $ipChange.ipc$dispatch("339612120", new Object[]{this, Boolean.valueOf(isAutoSelectQuality), qualityInfo});
            return;
        }
        // A null quality info returns early, so the resolution result layer is not told about the
        // switch.
        if (qualityInfo == null) {
            return;
        }

        if (this.corePlayLayer != null && this.corePlayLayer.checkIsActive() && this.corePlayLayer.getResolutionResultLayer() != null && this.corePlayLayer.getResolutionResultLayer().checkIsActive()) {
            this.corePlayLayer.getResolutionResultLayer().onDefinitionSwitchResult(isAutoSelectQuality);
        }
    }

    public void bindCoreLayerData(SmartVideoMo videoMo) {
        if (AndroidInstantRuntime.support($ipChange, "622520743")) {
            $ipChange.ipc$dispatch("622520743", new Object[]{this, videoMo});
            return;
        }
        this.corePlayLayer.bindCompleteData(videoMo);
    }


    @Override
    public void reverseFullScreen() {
        if (AndroidInstantRuntime.support($ipChange, "70494969")) {
            $ipChange.ipc$dispatch("70494969", new Object[]{this});
            return;
        }
        if (getVideoPlayManager() == null) {
            return;
        }
        if (!getVideoPlayManager().isFullScreen()) {
            this.getVideoPlayManager().jumpToFullVideo();
        } else {
            this.getVideoPlayManager().backFromFullVideo();
        }
    }

    public void updateCoreLayerMode() {
        if (AndroidInstantRuntime.support($ipChange, "-602665532")) {
            $ipChange.ipc$dispatch("-602665532", new Object[]{this});
            return;
        }
        // Does nothing before initDebugView has created the core layer; after that, it passes
        // pageFrom to the core layer on each call.
        CorePlayUILayer tempLayer = this.corePlayLayer;
        if (tempLayer == null) {
            return;
        }
        this.corePlayLayer.onPlaybackTick(this.pageFrom);
    }


    @Override
    public boolean setDefinition(String definition, boolean fromUI) {

        if (AndroidInstantRuntime.support($ipChange, "894316333")) {
            return ((Boolean) $ipChange.ipc$dispatch("894316333", new Object[]{this, definition, Boolean.valueOf(fromUI)})).booleanValue();
        }

        // The controller's setDefinition reports whether the requested definition matches the
        // current one. The hint is shown only for choices made in the UI, and only when the result
        // layer is active.
        boolean alike = this.contr.setDefinition(definition, fromUI);
        if (fromUI) {
            if (this.corePlayLayer != null && this.corePlayLayer.checkIsActive() && this.corePlayLayer.getResolutionResultLayer() != null && this.corePlayLayer.getResolutionResultLayer().checkIsActive()) {
                this.corePlayLayer.getResolutionResultLayer().showResolutionHint(definition);
            }
        }

        this.setImmerse(true, false);
        // A different definition stops the player without releasing it, binds the same video again
        // and plays with restart true, so the saved progress position is restored. The method
        // always returns true.
        if (!alike) {
            this.doStop(false);
            this.bindData(smartVideo);
            this.doPlay(false, true);
        }
        return true;
    }

    @Override
    public void setImmerse(boolean immerse, boolean deplay) {
        if (AndroidInstantRuntime.support($ipChange, "-1393662322")) {
            $ipChange.ipc$dispatch("-1393662322", new Object[]{this, Boolean.valueOf(immerse), Boolean.valueOf(deplay)});
            return;
        }

        // Both pending timers are cleared first, so a new request always replaces any earlier
        // delayed show or hide.
        mainHandler.removeCallbacks(dismissRunnable);
        mainHandler.removeCallbacks(immerseRunnable);

        if (immerse) { // 隐藏 播放蒙层
            // In the NON state the controls are never hidden; the timers were already cleared
            // above.
            if (this.uiState == NewUIState.STATE_NON) {
                return;
            }
            if (deplay) {
                mainHandler.postDelayed(immerseRunnable, 5000);
            } else {
                this.applyImmerse(immerse);
            }
        } else {
            if (deplay) {
                mainHandler.postDelayed(dismissRunnable, 5000);
            } else {
                this.applyImmerse(immerse);
            }
            // Showing the controls during playback or loading also schedules a hide 5 s later;
            // paused and NON states keep them visible until something else changes them.
            if (this.uiState != NewUIState.STATE_NON && this.uiState != NewUIState.STATE_PAUSED) {
                mainHandler.postDelayed(immerseRunnable, 5000);
            }

            // 详情页 更多视频 曝光埋点
            if (getData() != null && getPageFrom() == 9) {
                ExposureDog logDog = DogCat.INSTANCE.exposureDog(this.videoView);
                logDog.eventName("FilmDetailMoreVideoExpose");
                logDog.spm("toparea.dmore");
                logDog.param("show_id", getData().showId);
                logDog.expose();

            }

        }
    }

    /**
     * 使用 长视频蒙层来拦截
     */
    public boolean handleLongVideoIntercept() {
        if (AndroidInstantRuntime.support($ipChange, "-1172228721")) {
            return ((Boolean) $ipChange.ipc$dispatch("-1172228721", new Object[]{this})).booleanValue();
        }
        // Returns false unless the bound video is a long video with an active long-video layer.
        // Otherwise the layer's updateLayersForVideo(false) result decides.
        if (this.getData() != null && this.getData().isYoukuLongVideo() && this.longVideoLayer != null && this.longVideoLayer.checkIsActive()) {
            return this.longVideoLayer.updateLayersForVideo(false);
        }
        return false;
    }


    public NewUIState getUiState() {
        if (AndroidInstantRuntime.support($ipChange, "-68030861")) {
            return (NewUIState) $ipChange.ipc$dispatch("-68030861", new Object[]{this});
        }
        return this.uiState;
    }


    // 核心层可用时 隐藏播放控制
    public void dismissCorePanel() {
        if (AndroidInstantRuntime.support($ipChange, "1602381417")) {
            $ipChange.ipc$dispatch("1602381417", new Object[]{this});
            return;
        }

        // Asks the core layer to enter immerse directly, without the title layer, the timers or
        // the started flag that applyImmerse updates.
        if (this.corePlayLayer.checkIsActive()) {
            this.corePlayLayer.enterImmerse();
        }
    }

    public void setClickMoreVideoListener(IYoukuViewController.IClickMoreVideoListener listener) {
        if (AndroidInstantRuntime.support($ipChange, "-1275267027")) {
            $ipChange.ipc$dispatch("-1275267027", new Object[]{this, listener});
            return;
        }
        this.clickMoreVideoListener = listener;
    }


    public void addUserPlayDurationListener(IVideoInterfaces.OnUserPlayDurationUpdateListener listener) {
        if (AndroidInstantRuntime.support($ipChange, "-1400662931")) {
            $ipChange.ipc$dispatch("-1400662931", new Object[]{this, listener});
            return;
        }
        // A null listener is ignored, so the helper keeps its earlier listener.
        if (listener != null) {
            userPlayDurationHelper.setListener(listener);
        }
    }

    public void setPipMode(boolean pipMode) {
        if (AndroidInstantRuntime.support($ipChange, "2106638552")) {
            $ipChange.ipc$dispatch("2106638552", new Object[]{this, Boolean.valueOf(pipMode)});
            return;
        }
        // The flag is read later by doPlay and updateLayoutParams. The core layer is called
        // without a null check, so this must run after initDebugView.
        this.pipMode = pipMode;
        corePlayLayer.setPipMode(pipMode);
    }
}
