/*
 * Builds and drives the on-screen controls for a long-video player. It inflates one controller
 * layout into the video view, wires buttons and layer helpers, and registers itself with the video
 * view and with a UI state manager. State changes from the manager and from player callbacks
 * arrive at onUIStateChanged, which picks the visible members of controlViews through the
 * show-only helpers. Delayed fade-outs are tracked per view in hideTasks and posted on uiHandler.
 * bindVideoData must run before state changes take effect, since onUIStateChanged returns at once
 * while videoData is null. setBusinessState switches the layout between local playback and DLNA
 * projection, and releaseResources unregisters everything.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.longvideo;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.Space;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.taobao.movie.android.app.oscar.ui.smartvideo.player.MVBaseUIStateHolder;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.base.MVLongVideoView;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.base.MVTPPBaseVideoView;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.multiscreen.IMultiScreen;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.utils.VideoMoUtil;
import com.taobao.movie.android.video.model.LongVideoUType;
import com.taobao.movie.android.video.model.VideoDefinitionMo;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.base.IMVMediaPlayer;
import com.taobao.movie.android.video.player.base.MVSrcType;
import com.taobao.movie.android.video.report.ReportVideoUtils;
import com.yunos.tvhelper.youku.dlna.api.DlnaPublic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AnimationEndListener;
import unnamed.PlayConditionChecker;
import unnamed.VideoStateCallback;
import unnamed.HolderEventListener;
import unnamed.ControllerViews;
import unnamed.AuthAdapter;
import unnamed.BaseLayerHolder;
import unnamed.BaseListenerAdapter;
import unnamed.ProgressReporter;
import unnamed.ControllerHelper;
import unnamed.UIStateManager;
import unnamed.InfoLayer;
import unnamed.ResolutionLayer;
import unnamed.OverlayLayer;
import unnamed.TryFinishLayer;
import unnamed.TryTipLayer;
import unnamed.DlnaManager;
import unnamed.UserAccountProvider;
import unnamed.PlayerUtils;
import unnamed.NavigationHelper;
import unnamed.NetworkUtils;
import unnamed.PlayerErrorInfo;
import unnamed.VideoSource;
import unnamed.ViewAnimator;
import unnamed.PlaybackTracker;
import unnamed.DimenUtils;
import unnamed.ImageUrlHelper;
import unnamed.OssImageHelper;
import unnamed.ToastUtils;
import unnamed.RxObservable;
import unnamed.SchedulerProvider;
import unnamed.DisposableHolder;
import unnamed.ResultConsumer;

/**
 * initViews registers the instance in several of these roles: on the video view (path, player
 * init, quality, first frame and report callbacks) and on the UI state manager (state change,
 * provider and player action). The layer helpers get it as their callback.
 */
public class MVLongHolderHelper implements View.OnClickListener, MVBaseUIStateHolder.OnUIStateChangeListener,
        MVBaseUIStateHolder.PlayerActionListener,
        MVBaseUIStateHolder.UIStateProvider, MultiScreenLayer.PlayCompleteListener,
        IMultiScreen.MultiScreenListener, ReportVideoUtils.ReportVideoListener, BaseLayerHolder.LayerCallback {

    Context context;

    /**
     * Only LAYOUT_MODE_NORMAL turns on the last MultiScreenLayer constructor flag and the DLNA
     * business-state sync in onYoukuPlayerInit.
     */
    private int layoutMode = LAYOUT_MODE_NORMAL;

    public static final int LAYOUT_MODE_NORMAL = 0;

    View videoTransparentBg;
    SimpleDraweeView videoCoverImage;
    SimpleDraweeView blurBackground;
    View noWifiLayout;

    View videoProgressView;
    View videoTopLayout;
    View videoNextPlayControl;
    View nextVideoButton;
    /**
     * Views governed by the show-only helpers. A view missing from this list is never touched by
     * showOnlyViews, showOnlyViewsDelayed or showOnlyViewsNow, even when passed to them.
     * showPayLayers appends the try-tip layer view at runtime.
     */
    public List<View> controlViews;
    private ViewGroup controllerRoot;
    /**
     * Pending hide runnables keyed by view hashCode. A new auto-hide for the same view replaces
     * the old entry, and the runnable checks that it is still the stored entry before acting.
     */
    SparseArray<Runnable> hideTasks = new SparseArray<>();
    /**
     * immersive mirrors the last onImmersiveChanged call. bindVideoData sets
     * immersiveLayoutChanged, and the next restoreControls clears it after taking its "hide
     * everything" branch.
     */
    private boolean immersive, immersiveLayoutChanged;
    View controllerLayout;
    View bottomBarLayout;
    public TextView mediaPauseBtn, retryButton;
    TextView mediaIndicator;
    Space timeRightSpace;
    TextView moreListButton;
    TextView resolutionButton;
    public TextView fullScreenButton;
    TextView errorInfoText;
    SeekBar progressSeekBar;

    public View backButton;
    TextView titleText;
    public View lowDefinitionLayout;
    public View standardDefinitionLayout;

    TextView handleErrorText;
    TextView youkuErrorNotice;
    MIconfontTextView handleErrorArrow;

    TextView videoLowText, videoLowDescriptionText;
    TextView videoSdText;
    View videoErrorLayout;
    int screenWidth;
    public MVLongVideoView videoView;
    int holderType;
    public VideoSource videoData;
    TextView moreVideoButton;

    /**
     * Last outer state given to onUIStateChanged. fadeOutView overwrites it with STATE_IMMERSE
     * when the transparent background fades, and the hide runnables read it to skip fading under
     * STATE_CANCEL_HIDE.
     */
    MVBaseUIStateHolder.UIState uiState;

    public ControllerHelper controllerHelper;

    /**
     * Always starts as a DefaultListener. setControlListener installs a delegate inside it rather
     * than replacing this field.
     */
    public HolderEventListener listener = new DefaultListener();
    private MVLongPlayerTouchLayer touchLayer;
    private OverlayLayer overlayLayer;
    private ResolutionLayer resolutionLayer;
    private InfoLayer infoLayer;
    private TryFinishLayer tryFinishLayer;
    private MultiScreenLayer multiScreenLayer;
    private TryTipLayer tryTipLayer;
    ProgressReporter progressReporter;
    private DisposableHolder disposables;

    /**
     * True while loading or buffering. While it is set, hideView and fadeOutView leave the
     * progress view visible.
     */
    boolean loadingActive;
    /**
     * When set, the next state other than loading, buffering-start or playing clears it and fires
     * a quality change with an empty quality. STATE_LOADING also leaves the cover and blur out
     * while it is set.
     */
    public boolean pendingRetry = false;
    boolean fullScreen;
    boolean moreVideoEnabled = false;
    private DlnaManager dlnaManager;
    private View placeholderView;

    /**
     * Runs the delayed hide runnables and handles posted messages. The callback returns false, so
     * Handler's own handleMessage is still called afterwards.
     */
    private Handler uiHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 2001:
                    // A missing or non-String obj becomes an empty quality. The play flag passed
                    // on is always false for this message.
                    String quality = msg.obj instanceof String ? (String) msg.obj : "";
                    listener.onQualityChanged(quality, false);
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    public boolean isImmersiveLayout() {
        return immersive;
    }

    private PlayConditionChecker conditionChecker;

    /**
     * The only way to build an instance, because the constructor is private. All view wiring
     * happens synchronously inside it.
     */
    public static MVLongHolderHelper create(Activity context, MVLongVideoView videoView, int holderType, PlayConditionChecker conditionChecker, int layoutMode) {
        return new MVLongHolderHelper(context, videoView, holderType, conditionChecker, layoutMode);
    }

    private MVLongHolderHelper(Activity context, MVLongVideoView videoView, int holderType,
                               PlayConditionChecker conditionChecker, int layoutMode) {
        this.context = context;
        this.videoView = videoView;
        this.holderType = holderType;
        this.layoutMode = layoutMode;
        this.conditionChecker = conditionChecker;
        initViews();
    }

    /**
     * Needs both the video view and the context. Without either it returns before anything is
     * inflated, and every view field stays null.
     */
    private void initViews() {
        if (videoView == null || context == null) return;
        screenWidth = DimenUtils.getScreenWidth();
        controlViews = new LinkedList<>();

        this.controllerHelper = new ControllerHelper(this.context, this.videoView);
        ControllerViews controllerViews = new ControllerViews();
        // Inflated without a parent so it can later be added to the video view with explicit
        // MATCH_PARENT frame params.
        controllerRoot = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.long_video_controller_layout, null, false);
        dlnaManager = DlnaManager.getInstance();

        // Each layer helper finds its own child of controllerRoot by the id passed in and calls
        // back into this instance.
        touchLayer = new MVLongPlayerTouchLayer(context, controllerRoot, R.id.long_video_touch_layer, true, this);
        overlayLayer = new OverlayLayer(context, controllerRoot, new int[]{
                R.id.bili_mask_layout, R.id.tpp_logo_layout, R.id.water_mark_view}, true, this);

        videoTransparentBg = controllerRoot.findViewById(R.id.transparent_bg);
        // The three tag constants are compared by reference in the show, hide and fade helpers to
        // single out the transparent background, the progress view and the title bar.
        videoTransparentBg.setTag(VIEW_TAG_TRANSPARENT_VIEW);
        controlViews.add(videoTransparentBg);

        videoCoverImage = (SimpleDraweeView) controllerRoot.findViewById(R.id.iv_preview);
        blurBackground = (SimpleDraweeView) controllerRoot.findViewById(R.id.iv_blur_bg);
        controlViews.add(videoCoverImage);
        controlViews.add(blurBackground);

        videoProgressView = controllerRoot.findViewById(R.id.fl_progress);
        videoProgressView.setTag(VIEW_TAG_PROGRESS_VIEW);
        controlViews.add(videoProgressView);

        videoTopLayout = controllerRoot.findViewById(R.id.title_layout);
        videoTopLayout.setTag(VIEW_TAG_TITLE_LAYOUT);
        controlViews.add(videoTopLayout);

        backButton = controllerRoot.findViewById(R.id.tv_back);
        titleText = (TextView) controllerRoot.findViewById(R.id.tv_title);

        videoNextPlayControl = controllerRoot.findViewById(R.id.next_play_control);
        nextVideoButton = controllerRoot.findViewById(R.id.next_video);
        nextVideoButton.setOnClickListener(this);
        controllerRoot.findViewById(R.id.replay).setOnClickListener(this);
        resolutionLayer = new ResolutionLayer(context, controllerRoot, R.id.resolution_layout, true, this);

        videoErrorLayout = controllerRoot.findViewById(R.id.rl_error);
        controlViews.add(videoErrorLayout);

        lowDefinitionLayout = controllerRoot.findViewById(R.id.ll_play_ld);
        standardDefinitionLayout = controllerRoot.findViewById(R.id.ll_play_sd);
        videoLowText = (TextView) controllerRoot.findViewById(R.id.tv_ld);
        videoLowDescriptionText = (TextView) controllerRoot.findViewById(R.id.tv_ld_desc);
        videoSdText = (TextView) controllerRoot.findViewById(R.id.tv_sd);

        noWifiLayout = controllerRoot.findViewById(R.id.rl_no_wifi);
        controlViews.add(noWifiLayout);

        mediaPauseBtn = (TextView) controllerRoot.findViewById(R.id.media_pause);
        mediaIndicator = (TextView) controllerRoot.findViewById(R.id.media_next);
        mediaIndicator.setOnClickListener(this);

        // The same SeekBar is stored in the field and in controllerViews, so ControllerHelper
        // drives the progress while the touch listener below reads it.
        progressSeekBar = controllerViews.seekBar = (SeekBar) controllerRoot.findViewById(R.id.seekbar);

        retryButton = (TextView) controllerRoot.findViewById(R.id.tv_retry);

        controllerViews.currentTimeTv = (TextView) controllerRoot.findViewById(R.id.time_current);
        controllerViews.totalTimeTv = (TextView) controllerRoot.findViewById(R.id.time);

        handleErrorText = (TextView) controllerRoot.findViewById(R.id.handle_error_txt);
        youkuErrorNotice = (TextView) controllerRoot.findViewById(R.id.youku_error_notice);
        handleErrorArrow = (MIconfontTextView) controllerRoot.findViewById(R.id.handle_error_arrow);
        moreVideoButton = (TextView) controllerRoot.findViewById(R.id.more_video);
        timeRightSpace = (Space) controllerRoot.findViewById(R.id.time_right_space);
        fullScreenButton = (TextView) controllerRoot.findViewById(R.id.full_screen_btn);
        resolutionButton = (TextView) controllerRoot.findViewById(R.id.tv_video_resolution);
        resolutionButton.setOnClickListener(this);
        moreListButton = (TextView) controllerRoot.findViewById(R.id.tv_more_list);
        errorInfoText = (TextView) controllerRoot.findViewById(R.id.tv_error_info);
        moreListButton.setOnClickListener(this);
        // Stored both here and in controllerViews, and added to controlViews so state changes can
        // show or hide it.
        this.controllerLayout = controllerViews.controllerLayout = controllerRoot.findViewById(R.id.video_controller_layout);
        this.bottomBarLayout = controllerRoot.findViewById(R.id.video_controller_bottom_bar_layout);
        controlViews.add(this.controllerLayout);
        controlViews.add(this.bottomBarLayout);
        controlViews.add(retryButton);
        controlViews.add(errorInfoText);

        controllerViews.controllerPlayLayout = controllerRoot.findViewById(R.id.video_controller_play_layout);
        // The controller overlay fills the video view. ControllerHelper only gets its view bundle
        // after every entry in controllerViews has been filled.
        this.videoView.addView(controllerRoot, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.controllerHelper.bindViews(controllerViews);

        // The state manager is built with this instance and the holder type. It sends state
        // changes back through the three listener roles registered below, and releaseResources
        // removes two of them.
        uiStateManager = UIStateManager.create(this, this.holderType);
        uiStateManager.addUIStateChangeListener(this);
        uiStateManager.addUIStateProvider(this);
        uiStateManager.addPlayerActionListener(this);

        this.videoView.setAuthAdapter(new AuthAdapter());
        this.videoView.registerOnVideoPathChangeListener(this);
        this.videoView.registerOnYoukuPlayerInitListener(this);
        this.videoView.registerOnYoukuPlayerQualityChangeListener(this);
        this.videoView.registerOnFirstFrameAvailableListener(this);

        this.videoView.setReportVideoListener(this);

        // Touch layer and controller helper each keep a reference to the other so gestures and the
        // progress bar stay in step.
        touchLayer.setControllerHelper(controllerHelper);
        controllerHelper.setTouchLayer(touchLayer);
        progressReporter = new ProgressReporter(this);

        tryTipLayer = new TryTipLayer(context, controllerRoot, R.id.try_see_tip_layout, true, this);
        tryFinishLayer = new TryFinishLayer(context, controllerRoot, R.id.try_see_finish_layout, true, this);

        multiScreenLayer = new MultiScreenLayer(context, controllerRoot, R.layout.long_video_panel_layout, false, this, this, layoutMode == LAYOUT_MODE_NORMAL);
        infoLayer = new InfoLayer(context, controllerRoot, false, this);

        // Records the progress at finger down and, at finger up, reports whether the thumb moved
        // forward. For example, start 30 and end 45 passes true, while 45 to 30 passes false.
        // Returning false lets the SeekBar handle the events as usual.
        progressSeekBar.setOnTouchListener(new View.OnTouchListener() {
            int startProgress;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchLayer.onSeekStart();
                        startProgress = progressSeekBar.getProgress();
                        break;
                    case MotionEvent.ACTION_UP:
                        touchLayer.onSeekStop();
                        touchLayer.onSeekFinish(startProgress < progressSeekBar.getProgress());
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        // videoData is still null here, so the STATE_NON call returns at its first check. The
        // controller layout is therefore hidden explicitly on the next line.
        resetTipLayers();

        this.onUIStateChanged(MVBaseUIStateHolder.UIState.STATE_NON, null, null);
        this.controllerLayout.setVisibility(View.GONE);
        // Created last. The STATE_SEEK_COMPLETE branch adds its timer subscription here, and
        // releaseResources clears it.
        disposables = new DisposableHolder();
    }

    public void hideMultiScreen() {
        if (multiScreenLayer != null) {
            multiScreenLayer.dismiss();
        }
    }

    /**
     * Shows the error layout without retry or error text, and with a tap target (text and arrow)
     * that opens the account page. The notice wording depends on hasRight, and it is only set when
     * a SmartVideoMo is bound.
     */
    private void showYoukuError() {
        SmartVideoMo mo = getSmartVideoMo();
        videoErrorLayout.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        errorInfoText.setVisibility(View.GONE);

        handleErrorArrow.setVisibility(View.VISIBLE);
        handleErrorText.setVisibility(View.VISIBLE);
        youkuErrorNotice.setVisibility(View.VISIBLE);
        if (mo != null) {
            youkuErrorNotice.setText(mo.hasRight ? "优酷账号状态异常，无法播放正片" : "优酷账号状态异常，无法购买正片");
        }
        handleErrorArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper.open(context, UserAccountProvider.getAccountPageUrl());
            }
        });
        handleErrorText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper.open(context, UserAccountProvider.getAccountPageUrl());
            }
        });
    }

    /**
     * Swaps the source, sizes the video and cover for portrait or landscape content, and pushes
     * the new data to the touch layer, controller helper, video view and state manager. It then
     * resets the layout to STATE_NON. The multi-screen layer is hidden even when videoData is
     * null.
     */
    public void bindVideoData(VideoSource videoData, boolean loadNewSource) {
        if (this.multiScreenLayer != null) {
            multiScreenLayer.hideLayer();
        }
        if (videoData == null || videoView == null) return;
        // YOUKU_VID sources are set by vid. Other types go through resolveVideoSource to keep the
        // current quality when the same video is rebound.
        if (videoData.srcType == MVSrcType.YOUKU_VID) {
            videoView.setVideoSource(videoData.vid, videoData.srcType);
        } else {
            // this.videoData still holds the previous source here, so the resolver can compare old
            // and new videoId.
            String resolvedVideoUrl = resolveVideoSource(videoView.getVideoSrc(), this.videoData, videoData);
            videoView.setVideoSource(resolvedVideoUrl, videoData.srcType);
        }

        if (videoData.videoMo instanceof SmartVideoMo) {
            SmartVideoMo smartVideoMo = (SmartVideoMo) videoData.videoMo;
            ViewGroup.LayoutParams params = videoView.getVideoView().getLayoutParams();
            // The cast relies on the inner video view sitting in a FrameLayout.
            FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) params;
            if (smartVideoMo.verticalVideo) {
                // Portrait content uses the full screen height in full-screen mode and otherwise
                // fills the parent. The blurred background is shown behind it.
                frameLayoutParams.height = fullScreen ? DimenUtils.getScreenHeight() : ViewGroup.LayoutParams.MATCH_PARENT;
                frameLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                frameLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                blurBackground.setVisibility(View.VISIBLE);
            } else {
                frameLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                frameLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                blurBackground.setVisibility(View.GONE);
            }
            videoView.getVideoView().setLayoutParams(params);
        }

        // From here on onUIStateChanged no longer returns early.
        this.videoData = videoData;
        touchLayer.setVideoSource(this.videoData);
        controllerHelper.setVideoMo(getSmartVideoMo());
        titleText.setText(videoData.title);
        videoView.setVideoMo(videoData);
        uiStateManager.bindVideo(this.videoData);
        videoTransparentBg.setBackgroundColor(Color.parseColor("#20000000"));
        // Reapplies the immersive or non-immersive layout for the new title and the current flag.
        onImmersiveChanged(immersive);

        if (videoData.videoMo instanceof SmartVideoMo) {
            SmartVideoMo smartVideoMo = (SmartVideoMo) videoData.videoMo;
            RelativeLayout.LayoutParams coverParams = (RelativeLayout.LayoutParams) videoCoverImage.getLayoutParams();
            if (smartVideoMo.verticalVideo) {
                // Portrait cover width is 57% of the screen when not full screen, truncated to
                // int. For example, a 1080 px screen gives 1080 * 0.57 = 615.6, stored as 615.
                coverParams.width = fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (screenWidth * 0.57);
                coverParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                // Uses the OSS cover sized for the view when ossCoverUrl is non-empty, otherwise
                // the plain coverUrl.
                videoCoverImage.setUrl(TextUtils.isEmpty(smartVideoMo.ossCoverUrl) ?
                        smartVideoMo.coverUrl : OssImageHelper.getUrlForView(videoCoverImage, smartVideoMo.ossCoverUrl));
                blurBackground.setUrl(ImageUrlHelper.getBlurUrl(OssImageHelper.getUrl(
                        this.context, smartVideoMo.ossCoverUrl)));
            } else {
                videoCoverImage.setUrl(this.videoData.coverUrl);
                coverParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // Landscape cover height in full screen is 16:9 of the screen width in integer
                // math. For example, 1080 * 9 / 16 = 9720 / 16 = 607.
                coverParams.height = fullScreen ? (screenWidth * 9 / 16) : ViewGroup.LayoutParams.MATCH_PARENT;
            }
            coverParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            videoCoverImage.setLayoutParams(coverParams);
            this.resetTipLayers();
        }

        // The next-video indicator is white when a new source was loaded and grey otherwise.
        mediaIndicator.setTextColor(Color.parseColor(loadNewSource ? "#ffffff" : "#ff999999"));
        // Shows the title, transparent background, cover and blur for the new video.
        onUIStateChanged(MVBaseUIStateHolder.UIState.STATE_NON, null, null);

        overlayLayer.reset();
        overlayLayer.hideViews();
        // Makes the next restoreControls hide every control view instead of reshowing them.
        immersiveLayoutChanged = true;
    }

    /**
     * Updates the next indicator, the full-screen icon and the more-video button. In the
     * non-full-screen branch the more-video button is only ever shown, never hidden.
     */
    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        if (fullScreen) {
            mediaIndicator.setVisibility(View.VISIBLE);
            fullScreenButton.setText(R.string.iconf_vertical_video_un_full_screen);
            moreVideoButton.setVisibility(View.GONE);
            infoLayer.hideLayer();
        } else {
            mediaIndicator.setVisibility(View.GONE);
            fullScreenButton.setText(R.string.iconf_long_video_full_screen);
            if (this.moreVideoEnabled) {
                moreVideoButton.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Returns the new source's URL for the same quality when the videoId is unchanged. Otherwise,
     * or if no URL exists for that quality, it returns the default URL chosen by Wi-Fi state. For
     * example, rebinding the same videoId while playing its sd URL returns the new sd URL. A null
     * new source gives null.
     */
    private String resolveVideoSource(String curSource, VideoSource curSmartVideo, VideoSource newSmartVideo) {
        String source = null;
        if (newSmartVideo != null) {
            if (curSmartVideo != null && TextUtils.equals(curSmartVideo.videoId, newSmartVideo.videoId)) {
                String quality = curSmartVideo.getQualityByUrl(curSource);
                source = newSmartVideo.getUrlByQuality(quality);
            }
            if (TextUtils.isEmpty(source)) {
                source = newSmartVideo.getDefaultUrl(PlayerUtils.isWifi());
            }
        }
        return source;
    }

    //------------------------------------------------- 以下是页面状态控制相关 --------------------------------------------------

    public static final String VIEW_TAG_PROGRESS_VIEW = "VIEW_TAG_PROGRESS_VIEW";
    public static final String VIEW_TAG_TRANSPARENT_VIEW = "VIEW_TAG_TRANSPARENT_VIEW";
    public static final String VIEW_TAG_TITLE_LAYOUT = "VIEW_TAG_TITLE_LAYOUT";

    @Override
    public void onUIStateChanged(MVBaseUIStateHolder.UIState outerState, MVBaseUIStateHolder.UIState state, final Object extra) {
        if (videoData == null) {
            return;
        }
        uiState = outerState;
        // Example: with pendingRetry set, STATE_ERROR fires onQualityChanged("", false) and
        // STATE_PAUSED fires ("", true). Loading, buffering-start and playing keep the retry
        // pending.
        if (pendingRetry && !(
                outerState == MVBaseUIStateHolder.UIState.STATE_LOADING
                        || outerState == MVBaseUIStateHolder.UIState.STATE_BUFFERING_START
                        || outerState == MVBaseUIStateHolder.UIState.STATE_PLAYING
        )) {
            pendingRetry = false;
            final boolean allowPlay = !(uiState == MVBaseUIStateHolder.UIState.STATE_ERROR);
            listener.onQualityChanged("", allowPlay);
        }
        if (outerState == MVBaseUIStateHolder.UIState.STATE_LOADING
                || outerState == MVBaseUIStateHolder.UIState.STATE_BUFFERING_START) {
            loadingActive = true;
        } else if (extra == null || !(extra instanceof Boolean) || !((Boolean) extra).booleanValue()) {
            // a Boolean true extra keeps the loading flag as it is
            loadingActive = false;
        }
        // The placeholder view is detached on every state change. A null view is ignored.
        removeFromParent(placeholderView);
        switch (outerState) {
            case STATE_NON:
                showOnlyViews(videoTopLayout, videoTransparentBg, videoCoverImage, blurBackground);
                setPlayPauseIcon(true);
                // The background colours are ARGB. #20 alpha is a light dim, #66 a darker dim
                // during loading, and #00 fully transparent.
                videoTransparentBg.setBackgroundColor(Color.parseColor("#20000000"));
                break;
            case STATE_LOADING:
                showOnlyViews(videoProgressView, videoTopLayout, videoTransparentBg,
                        pendingRetry ? null : videoCoverImage, pendingRetry ? null : blurBackground);
                videoTransparentBg.setBackgroundColor(Color.parseColor("#66000000"));
                break;
            case STATE_BUFFERING_START:
                // Buffering only toggles the progress view and the dim colour. Every other view
                // keeps its current visibility.
                showView(videoProgressView);
                videoTransparentBg.setBackgroundColor(Color.parseColor("#66000000"));
                break;
            case STATE_BUFFERING_END:
                hideView(videoProgressView);
                videoTransparentBg.setBackgroundColor(Color.parseColor("#00000000"));
                break;
            case STATE_UN_IMMERSE:
                // The Integer extra 111003 shows only the cover at once, without auto-hide. Any
                // other extra shows the pay or control layers with a 2 s auto-hide.
                if (extra instanceof Integer && ((Integer) extra).intValue() == 111003) {
                    showOnlyViewsNow(videoCoverImage);
                } else {
                    showPayLayers(true);
                }
                break;
            case STATE_ERROR:
                // The error and no-Wi-Fi layouts are suppressed while the end-of-video next/replay
                // control is visible.
                if (videoNextPlayControl.getVisibility() != View.VISIBLE) {
                    showOnlyViews(videoTopLayout, videoTransparentBg, videoErrorLayout, retryButton, errorInfoText);
                    notifyControlState(true, false);
                }
                break;
            case STATE_NO_WIFI:
                if (videoNextPlayControl.getVisibility() != View.VISIBLE) {
                    // A position of zero or less means nothing has played yet, so the cover and
                    // blur stay behind the no-Wi-Fi prompt.
                    if (videoView != null && videoView.getCurrentPosition() <= 0) {
                        showOnlyViews(videoTopLayout, videoTransparentBg, noWifiLayout, videoCoverImage, blurBackground);
                    } else {
                        showOnlyViews(videoTopLayout, videoTransparentBg, noWifiLayout);
                    }
                    updateResolutionButtons();
                }
                break;
            case STATE_IMMERSE:
                if (extra instanceof Integer && ((Integer) extra).intValue() == 111003) {
                    showOnlyViewsNow(videoCoverImage);
                } else {
                    restoreControls(extra);
                }
                break;
            case STATE_PLAYING:
                setPlayPauseIcon(false);
                break;
            case STATE_PAUSED:
                setPlayPauseIcon(true);
                showOnlyViews(videoTopLayout, videoTransparentBg, bottomBarLayout, controllerLayout);
                videoTransparentBg.setBackgroundColor(Color.parseColor("#20000000"));
                break;
            case STATE_YOUKUERROR:
                showOnlyViews(videoTopLayout, videoTransparentBg, videoErrorLayout);
                showYoukuError();
                break;
            case STATE_SEEK_COMPLETE:
                // Waits 80 ms when the cover is visible, otherwise 0 ms, then restores the
                // controls on the main thread. The subscription is kept in disposables so
                // releaseResources can cancel it.
                disposables.add(RxObservable.timer(videoCoverImage.getVisibility() == View.VISIBLE ? 80L : 0L, TimeUnit.MILLISECONDS)
                        .observeOn(SchedulerProvider.mainThread()).subscribe(new ResultConsumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                restoreControls(extra);
                            }
                        }));
                break;
            default:
                break;
        }

        // The listener hears about the state only after the views have been updated.
        listener.onUIStateChanged(outerState);

        // When the play callback asks for it, the title text is hidden whenever the title bar is
        // visible. Otherwise the title is forced visible only in immersive layout.
        if (playCallback != null && playCallback.shouldHideTitle()) {
            if (videoTopLayout.getVisibility() == View.VISIBLE) {
                hideView(titleText);
            }
        } else {
            if (videoTopLayout.getVisibility() == View.VISIBLE && immersive) {
                titleText.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Chooses among three control sets from the bound SmartVideoMo. A payable youkuVod title
     * without rights shows the try-tip layer immediately. Other payable titles without rights
     * include the tip layer in the normal set. Everything else shows only the plain controls.
     * autoHide schedules a 2000 ms fade for the shown views.
     */
    private void showPayLayers(boolean autoHide) {
        SmartVideoMo mo = getSmartVideoMo();
        if (mo != null) {
            if (mo.youkuVod && !mo.hasRight && mo.isShouldPayLongVideo()) {
                // Adds the tip layer view to controlViews so the show-only helpers can display and
                // hide it.
                controlViews.add(tryTipLayer.getLayerView());
                if (autoHide) {
                    showViewAutoHide(videoTopLayout, 2000);
                    showViewAutoHide(videoTransparentBg, 2000);
                    showViewAutoHide(bottomBarLayout, 2000);
                } else {
                    showView(videoTopLayout);
                    showView(videoTransparentBg);
                    showView(bottomBarLayout);
                }
                videoTransparentBg.setBackgroundColor(Color.parseColor("#00000000"));
                // Sets visibility directly and hides the rest. The 2 s hide tasks scheduled just
                // above stay pending for the views it keeps visible.
                showOnlyViewsNow(videoTransparentBg, controllerLayout, videoTopLayout, bottomBarLayout, tryTipLayer.getLayerView());
            } else if (mo.isShouldPayLongVideo() && !mo.hasRight) {
                if (autoHide) {
                    showOnlyViewsDelayed(2000, videoTopLayout, videoTransparentBg, bottomBarLayout, tryTipLayer.getLayerView(), controllerLayout);
                } else {
                    showOnlyViews(videoTopLayout, videoTransparentBg, bottomBarLayout, tryTipLayer.getLayerView(), controllerLayout);
                }
                videoTransparentBg.setBackgroundColor(Color.parseColor("#00000000"));
            } else {
                if (autoHide) {
                    showOnlyViewsDelayed(2000, videoTopLayout, videoTransparentBg, bottomBarLayout, controllerLayout);
                } else {
                    showOnlyViews(videoTopLayout, videoTransparentBg, bottomBarLayout, controllerLayout);
                }
                videoTransparentBg.setBackgroundColor(Color.parseColor("#00000000"));
            }
        }
    }

    /**
     * Decides what to show after an immersive switch or a finished seek. Payable youkuVod without
     * rights keeps the try tip and controller. A fresh bind, or any extra other than Integer 3,
     * hides every control view. Integer 3 shows the controls for 2 s and tells the touch layer.
     * Nothing happens without a SmartVideoMo.
     */
    private void restoreControls(Object extra) {
        SmartVideoMo mo = getSmartVideoMo();
        if (mo != null) {
            if (mo.youkuVod && !mo.hasRight && mo.isShouldPayLongVideo()) {
                showOnlyViewsNow(tryTipLayer.getLayerView(), controllerLayout);
            } else if (immersiveLayoutChanged) {
                showOnlyViews();
            } else if (extra instanceof Integer && ((Integer) extra).intValue() == 3) {
                showOnlyViewsDelayed(2000, controllerLayout, bottomBarLayout, videoTransparentBg, videoTopLayout);
                touchLayer.onControllerShown();
            } else {
                showOnlyViews();
            }
            immersiveLayoutChanged = false;
        }
    }

    /**
     * true selects the play glyph (used for STATE_NON and STATE_PAUSED) and false selects the
     * pause glyph (used for STATE_PLAYING).
     */
    private void setPlayPauseIcon(boolean playing) {
        if (playing) {
            mediaPauseBtn.setText(R.string.iconf_long_video_play);
        } else {
            mediaPauseBtn.setText(R.string.iconf_long_video_pause);
        }
    }

    /**
     * Builds the list of offered qualities: ld and sd when present, hd only if neither exists, and
     * ud only if none of the three exist. For example, a source with only hd and ud offers hd
     * alone in the low row. Both rows are hidden first and reshown per entry.
     */
    private void updateResolutionButtons() {
        if (videoData == null) {
            hideView(noWifiLayout);
            return;
        }
        List<String> allowed = new ArrayList<>();
        if (videoData.hasLd()) {
            allowed.add("ld");
        }
        if (videoData.hasSd()) {
            allowed.add("sd");
        }
        if (allowed.size() == 0 && videoData.hasHd()) {
            // 如果只有hd的就显示为ld
            allowed.add("hd");
        }
        if (allowed.size() == 0 && videoData.hasUd()) {
            // 如果只有ud的就显示为ld
            allowed.add("ud");
        }

        lowDefinitionLayout.setVisibility(View.GONE);
        standardDefinitionLayout.setVisibility(View.GONE);

        if (allowed.size() > 0) {
            for (String str : allowed) {
                // 调整高标清显示
                if (TextUtils.equals(str, "ld") || TextUtils.equals(str, "hd") || TextUtils.equals(str, "ud")) {
                    lowDefinitionLayout.setVisibility(View.VISIBLE);
                    // hd or ud shown in the low row get their resolution label from VideoMoUtil,
                    // while ld gets a fixed label.
                    if (!TextUtils.equals(str, "ld")) {
                        String res = VideoMoUtil.getResolutionByTag(str);
                        videoLowDescriptionText.setText(res);
                    } else {
                        videoLowDescriptionText.setText("省流");
                    }

                    // Hides the low row's size text when no description exists for that tag.
                    String url = videoData.getDefinitionDesc(str);
                    if (TextUtils.isEmpty(url)) {
                        videoLowText.setVisibility(View.GONE);
                    } else {
                        videoLowText.setVisibility(View.VISIBLE);
                        videoLowText.setText(url);
                    }
                }

                if (TextUtils.equals(str, "sd")) {
                    standardDefinitionLayout.setVisibility(View.VISIBLE);
                    String url = videoData.getSdDesc();
                    if (TextUtils.isEmpty(url)) {
                        videoSdText.setVisibility(View.GONE);
                    } else {
                        videoSdText.setVisibility(View.VISIBLE);
                        videoSdText.setText(url);
                    }
                }
            }
        }
    }

    /**
     * Shows the listed control views without auto-hide and hides all others. Called with no
     * arguments, it hides every control view.
     */
    private void showOnlyViews(View... all) {
        showOnlyViewsDelayed((Integer) null, all);
    }

    /**
     * Walks controlViews, shows the members found in the argument list (with an optional
     * auto-dismiss in ms) and hides the rest. Null entries in the list match nothing.
     */
    private void showOnlyViewsDelayed(Integer autoDismiss, View... all) {
        if (all == null || all.length == 0) {
            all = new View[]{};
        }
        List<View> targets = Arrays.asList(all);
        for (View v : controlViews) {
            if (targets.contains(v)) {
                showViewAutoHide(v, autoDismiss);
            } else {
                hideView(v);
            }
        }
    }

    /**
     * Unlike showOnlyViewsDelayed, it sets VISIBLE directly. It therefore skips the title-bar
     * notification, schedules no auto-hide and leaves pending hide tasks of the shown views in
     * place.
     */
    private void showOnlyViewsNow(View... all) {
        List<View> targets = Arrays.asList(all);
        for (View v : controlViews) {
            if (targets.contains(v)) {
                v.setVisibility(View.VISIBLE);
            } else {
                hideView(v);
            }
        }
    }

    private void showView(View v) {
        showViewAutoHide(v, null);
    }

    /**
     * Makes the view visible and, only when the title bar goes from hidden to visible, reports the
     * controls as shown. A non-null autoDismiss replaces any pending hide for the view with a new
     * runnable delayed by that many milliseconds.
     */
    private void showViewAutoHide(View v, Integer autoDismiss) {
        if (v != null) {
            if (v.getVisibility() != View.VISIBLE) {
                v.setVisibility(View.VISIBLE);
                if (v.getTag() == VIEW_TAG_TITLE_LAYOUT) {
                    notifyControlState(true, false);
                }
            }
            if (autoDismiss != null) {
                final View view = v;
                final int key = v.hashCode();
                cancelHideTask(key);

                Runnable hideAfter = new Runnable() {
                    @Override
                    public void run() {
                        // A runnable whose entry was cancelled or replaced returns without acting.
                        if (hideTasks.indexOfKey(key) < 0 || hideTasks.get(key) != this)
                            return;
                        // It fades only while the video is playing and the state is not
                        // STATE_CANCEL_HIDE. The entry is removed either way.
                        if (videoView != null && videoView.isPlaying() && uiState != MVBaseUIStateHolder.UIState.STATE_CANCEL_HIDE) {
                            fadeOutView(view);
                        }
                        hideTasks.remove(key);
                    }
                };
                hideTasks.put(key, hideAfter);
                uiHandler.postDelayed(hideAfter, autoDismiss);
            }
        }
    }

    // Fades the view out; it stays hidden only while the video is playing.
    private void fadeOutView(@NonNull final View view) {
        // The progress view is never faded while loading or buffering.
        if (loadingActive && view.getTag() == VIEW_TAG_PROGRESS_VIEW) {
            return;
        }
        if (view.getTag() == VIEW_TAG_TRANSPARENT_VIEW) {
            // Fading the transparent background means the controls are going away, so uiState
            // becomes STATE_IMMERSE and the listener is told.
            listener.onUIStateChanged(uiState = MVBaseUIStateHolder.UIState.STATE_IMMERSE);
        }
        if (view.getTag() == VIEW_TAG_TITLE_LAYOUT) {
            notifyControlState(false, true);
        }
        ViewAnimator.fadeOut(view, new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // The view ends INVISIBLE only if playback is still running when the animation
                // ends. Otherwise its current visibility is reported. Alpha is reset so the next
                // show is not transparent.
                if (videoView.isPlaying()) {
                    view.setVisibility(View.INVISIBLE);
                } else {
                    notifyControlState(view.getVisibility() == View.VISIBLE, false);
                }
                view.setAlpha(1.0f);
            }
        }).start();
    }

    /**
     * Only acts on visible views and skips the progress view while loading. INVISIBLE keeps the
     * view's layout space, and any pending hide task for it is cancelled.
     */
    private void hideView(View v) {
        if (v != null && v.getVisibility() == View.VISIBLE) {
            if (!loadingActive || v.getTag() != VIEW_TAG_PROGRESS_VIEW) {
                if (v.getTag() == VIEW_TAG_TITLE_LAYOUT) {
                    notifyControlState(false, false);
                }
                v.setVisibility(View.INVISIBLE);
                cancelHideTask(v.hashCode());
            }
        }
    }

    /**
     * Removes the posted runnable and its map entry, so a later-scheduled hide cannot fire for
     * this key.
     */
    private void cancelHideTask(int key) {
        if (hideTasks.indexOfKey(key) > -1) {
            uiHandler.removeCallbacks(hideTasks.get(key));
            hideTasks.remove(key);
        }
    }

    /**
     * Unregisters from the state manager and the video view, releases the player without the flag,
     * then releases the controller helper and the multi-screen layer and disposes pending timers.
     */
    public void releaseResources() {
        if (uiStateManager != null) {
            this.uiStateManager.removePlayerActionListener(this);
            this.uiStateManager.removeUIStateChangeListener(this);
            this.uiStateManager.release();
        }
        if (this.videoView != null) {
            this.videoView.unregisterOnVideoPathChangeListener(this);
            this.videoView.ungisterOnYoukuPlayerInitListener(this);
            this.videoView.unregisterOnYoukuPlayerQualityChangeListener(this);
            this.videoView.unregisterOnFirstFrameAvailableListener(this);
            this.videoView.release(false);
        }
        if (this.controllerHelper != null) {
            this.controllerHelper.release();
        }
        if (this.multiScreenLayer != null) {
            this.multiScreenLayer.release();
        }
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * The next-indicator and more-list clicks are reported before the listener runs. Replay hides
     * the end control, restarts through the state manager, and then notifies the listener.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.media_next) {
            reportPlay(LongVideoUType.NextButtonClick);
            listener.onPlayNext();
        } else if (id == R.id.next_video) {
            listener.onPlayNext();
            hideNextPlayControl();
        } else if (id == R.id.replay) {
            hideNextPlayControl();
            replayVideo();
            listener.onReplay();
        } else if (id == R.id.fl_progress) {
            // clicks on the progress view are ignored
        } else if (id == R.id.tv_more_list) {
            reportPlay(LongVideoUType.VideoPlayListControlClicked);
            listener.onMoreListClick();
        } else if (id == R.id.tv_video_resolution) {
            showResolutionPanel();
        }
    }

    public void notifyVideoMoChanged() {
        listener.onVideoMoChanged(this.getSmartVideoMo());
    }

    public void handleTouchEvent(MotionEvent event) {
        if (touchLayer != null) {
            touchLayer.handleTouchEvent(event);
        }
    }

    /**
     * Shows the resolution layer, switches to the immersive state so the controls clear, and
     * reports the controls as hidden.
     */
    private void showResolutionPanel() {
        reportPlay(LongVideoUType.ResolutionButtonClick);
        this.resolutionLayer.showLayer();
        onUIStateChanged(MVBaseUIStateHolder.UIState.STATE_IMMERSE, this.uiState, null);
        notifyControlState(false, false);
    }

    /**
     * Has effect only while the listener is still the DefaultListener, which holds the given
     * listener as its delegate.
     */
    public void setControlListener(HolderEventListener listener) {
        if (this.listener instanceof DefaultListener) {
            ((DefaultListener) this.listener).setDelegate(listener);
        }
    }

    /**
     * Passes every event to the base adapter, which may forward it to a delegate. Quality changes
     * are also pushed to the DlnaManager singleton.
     */
    static class DefaultListener extends BaseListenerAdapter {
        private DefaultListener() {
        }

        @Override
        public void onQualityChanged(String quality, boolean play) {
            super.onQualityChanged(quality, play);
            DlnaManager.getInstance().updateQuality(quality);
        }
    }

    public void setPlayCallback(VideoStateCallback callback) {
        this.playCallback = callback;
    }

    // Tells the listener whether the controller is shown and whether it is being animated out.
    private void notifyControlState(boolean visible, boolean animating) {
        listener.onControlVisibilityChanged(visible, animating);
    }

    private void resetTipLayers() {
        tryTipLayer.reset();
        tryFinishLayer.reset();
    }

    private VideoStateCallback playCallback;


    /**
     * Counts a paused player as "playing" too: true for STATE_PAUSED or STATE_PLAYING, false
     * otherwise or without a video view.
     */
    public boolean isPlayerPlaying() {
        boolean isPlayerPlaying = false;
        if (videoView != null) {
            IMVMediaPlayer.GeneralPlayerState currentPlayerState = videoView.getCurPlayerState();
            if (currentPlayerState == IMVMediaPlayer.GeneralPlayerState.STATE_PAUSED
                    || currentPlayerState == IMVMediaPlayer.GeneralPlayerState.STATE_PLAYING) {
                isPlayerPlaying = true;
            }
        }
        return isPlayerPlaying;
    }

    @Override
    public void onImmersiveChanged(boolean immersive) {
        this.immersive = immersive;
        timeRightSpace.setVisibility(View.GONE);
        touchLayer.setImmersive(immersive);
        resetTipLayers();

        if (fullScreenButton != null) {
            // Overlay views are shown only when the player is neither playing nor paused.
            if (!isPlayerPlaying()) {
                overlayLayer.showViews();
            }
            overlayLayer.setImmersive(immersive);
            overlayLayer.updateLayout(immersive);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) titleText.getLayoutParams();
            if (immersive) {
                // 沉浸态
                videoTopLayout.setBackgroundResource(R.drawable.smart_video_title_bg);
                backButton.setVisibility(View.GONE);
                fullScreenButton.setText(R.string.iconf_long_video_un_full_screen);
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.leftMargin = DimenUtils.dp2px(45.0f);
                params.rightMargin = DimenUtils.dp2px(45.0f);
                titleText.setMaxLines(1);
                titleText.setGravity(Gravity.CENTER);
                titleText.setVisibility(View.VISIBLE);
                titleText.setLayoutParams(params);
                mediaIndicator.setVisibility(View.VISIBLE);
                fullScreenButton.setVisibility(View.GONE);
                moreListButton.setVisibility(View.VISIBLE);
                resolutionButton.setVisibility(View.VISIBLE);
                moreVideoButton.setVisibility(View.GONE);
                infoLayer.hideLayer();
            } else {
                // 非沉浸态
                titleText.setVisibility(View.GONE);
                videoTopLayout.setBackgroundColor(Color.TRANSPARENT);
                backButton.setVisibility(View.GONE);
                fullScreenButton.setText(R.string.iconf_long_video_full_screen);
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.leftMargin = DimenUtils.dp2px(15.0f);
                params.rightMargin = DimenUtils.dp2px(15.0f);
                titleText.setMaxLines(2);
                titleText.setGravity(Gravity.LEFT);
                titleText.setLayoutParams(params);
                // Outside immersive layout the next indicator follows the full-screen flag.
                mediaIndicator.setVisibility(fullScreen ? View.VISIBLE : View.GONE);
                fullScreenButton.setVisibility(View.VISIBLE);
                moreListButton.setVisibility(View.GONE);
                resolutionButton.setVisibility(View.GONE);

                if (moreVideoEnabled) {
                    moreVideoButton.setVisibility(View.VISIBLE);
                }

                resolutionLayer.hideLayer();
                infoLayer.reset();
            }
            overlayLayer.refresh();
        }
    }

    public boolean isImmersive() {
        return immersive;
    }

    @Override
    public boolean onPlayClick() {
        return listener.onPlayClick();
    }

    @Override
    public void onRetryClick() {
        SmartVideoMo mo = getSmartVideoMo();
        if (mo == null || !mo.isShouldPayLongVideo() || mo.hasRight) {
            if (PlayerUtils.isWifi()) {
                listener.onRetry();
                resolutionLayer.hideLayer();
            }
        }
    }

    @Override
    public void onSeek(int startSeek, int toSeek) {
        if (getSmartVideoMo() != null) {
            getSmartVideoMo().localPlayProgress = startSeek;
        }
    }

    @Override
    public void onTrySeeFinish() {
        listener.onTrySeeFinish();
        SmartVideoMo smartVideoMo = getSmartVideoMo();
        if (smartVideoMo != null && smartVideoMo.youkuVod && smartVideoMo.bindYouku && !NetworkUtils.isConnected()) {
            onUIStateChanged(MVBaseUIStateHolder.UIState.STATE_YOUKUERROR, null, null);
        } else {
            tryFinishLayer.show(true);
            listener.onTryFinishShown(true);
        }
    }

    @Override
    public void onReportPlayStart(boolean started, int position) {
        progressReporter.onReportPlayStart(started, position);
    }

    @Override
    public void onReportPlayEnd(boolean finished, int position) {
        progressReporter.onReportPlayEnd(finished, position);
    }

    @Override
    public void onReportEvent(int type, ReportVideoUtils.ReportData data) {
        progressReporter.onReportEvent(type, data);
    }

    @Override
    public void onReportDuration(long duration) {
        progressReporter.onReportDuration(duration);
    }

    @Override
    public void onReportReset() {}

    @Override
    public void onPlayerError(PlayerErrorInfo info) {
        if (videoData != null) {
            listener.onPlayerError(info);
        }
    }

    @Override
    public MVBaseUIStateHolder.UIState getUIState() {
        return this.uiState;
    }

    /**
     * Returns false without a video view or when its state is -1. A null argument toggles based on
     * isControllerHidden. Un-immersing is followed by STATE_CANCEL_HIDE, so the hide tasks from
     * showPayLayers find that state and skip the fade.
     */
    public boolean toggleImmersive(Boolean forceState) {
        if (videoView == null || videoView.getCurrentState() == -1) return false;
        if (forceState == null) {
            if (!isControllerHidden()) {
                onUIStateChanged(MVBaseUIStateHolder.UIState.STATE_IMMERSE, this.uiState, null);
            } else {
                onUIStateChanged(MVBaseUIStateHolder.UIState.STATE_UN_IMMERSE, this.uiState, null);
                onUIStateChanged(MVBaseUIStateHolder.UIState.STATE_CANCEL_HIDE, this.uiState, null);
            }
        } else if (forceState) {
            onUIStateChanged(MVBaseUIStateHolder.UIState.STATE_IMMERSE, this.uiState, null);
        } else {
            onUIStateChanged(MVBaseUIStateHolder.UIState.STATE_UN_IMMERSE, this.uiState, null);
            onUIStateChanged(MVBaseUIStateHolder.UIState.STATE_CANCEL_HIDE, this.uiState, null);
        }
        return true;
    }

    public void hideNextPlayControl() {
        videoNextPlayControl.setVisibility(View.GONE);
    }

    /**
     * The next button is shown only when the flag is true. The replay/next container is always
     * shown.
     */
    public void showNextPlayControl(boolean xiajipingpan) {
        if (xiajipingpan) {
            nextVideoButton.setVisibility(View.VISIBLE);
        } else {
            nextVideoButton.setVisibility(View.GONE);
        }
        videoNextPlayControl.setVisibility(View.VISIBLE);
    }

    public void removeFromParent(View v) {
        if (v != null && v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
    }

    public View getRootView() {
        return controllerRoot;
    }

    /**
     * Uses only the transparent background's visibility as the sign that the controls are hidden.
     */
    public boolean isControllerHidden() {
        return videoTransparentBg.getVisibility() != View.VISIBLE;
    }

    public MVLongVideoView getVideoView() {
        return videoView;
    }

    /**
     * Returns null when no data is bound or the payload is not a SmartVideoMo.
     */
    public SmartVideoMo getSmartVideoMo() {
        return videoData != null && videoData.videoMo != null && videoData.videoMo instanceof SmartVideoMo ?
                (SmartVideoMo) videoData.videoMo : null;
    }

    public VideoSource getVideoData() {
        return videoData;
    }

    public Handler getUiHandler() {
        return uiHandler;
    }

    //---------------------------------------------------以下是Dlna、状态管理----------------------------------------------------
    private UIStateManager uiStateManager;

    @Override
    public void onYoukuPlayerInit() {
        if (this.videoData != null && this.videoData.definitionList != null && getSmartVideoMo() != null) {
            boolean youkuVip = getSmartVideoMo().youkuVip;
            this.videoData.definitionList.setSupportQualities(videoView.getSupportQualityAndSize(youkuVip));
        }

        getUiStateManager().onYoukuPlayerInit();

        if (DlnaManager.isDlnaEnabled()) {
            if (getSmartVideoMo() != null) {
                // isYoukuLongVideo titles build a Definition from the player's current quality.
                // Others look up the Definition matching the quality of the current URL.
                if (getSmartVideoMo().isYoukuLongVideo()) {
                    if (videoView.getCurQuality() != null) {
                        String quality = videoView.getCurQuality().getQualityName();
                        if (!TextUtils.isEmpty(quality)) {
                            VideoDefinitionMo.Definition definition = new VideoDefinitionMo
                                    .Definition(quality, videoView.getCurQuality(), "0");
                            dlnaManager.prepareYoukuProjection(getSmartVideoMo(), videoView.getYkPlayVideoInfo(), definition, videoView.getProtoPlayerConfig());
                        }
                    }
                } else {
                    String curSrc = videoView.getVideoSrc();
                    String quality = getVideoData().getQualityByUrl(curSrc);
                    VideoDefinitionMo.Definition definition = videoData.definitionList.getDefinition(quality);
                    dlnaManager.prepareProjection(getSmartVideoMo(), definition, videoData.definitionList);
                }
            }

            if (layoutMode == LAYOUT_MODE_NORMAL) {
                if (businessState == VideoBusinessState.VIDEO_DLNA_STATUS) {
                    setBusinessState(businessState);
                    DlnaManager dlnaManager = DlnaManager.getInstance();
                    // Projection starts again unless the device is already playing a projection of
                    // the same video.
                    if (dlnaManager.getProjStat() != DlnaPublic.DlnaProjStat.PLAYING
                            || dlnaManager.getCurrentProjection() == null || !SmartVideoMo.isSameIdMo(dlnaManager
                            .getCurrentProjection().getVideoMo(), getSmartVideoMo())) {
                        DlnaManager.getInstance().startProjection(this);
                    }
                } else {
                    if (getSmartVideoMo() != null && DlnaManager.getInstance().getDevice() != null && DlnaManager.getInstance().getCurrentProjection() != null &&
                            DlnaManager.getInstance().getCurrentProjection().getVideoMo() != null) {
                        SmartVideoMo preDlnaMoDlna = DlnaManager.getInstance().getCurrentProjection().getVideoMo();
                        // Enters the DLNA state only when both showId and id of the current
                        // projection match the bound video.
                        if (preDlnaMoDlna != null && !TextUtils.isEmpty(preDlnaMoDlna.showId) &&
                                preDlnaMoDlna.showId.equals(getSmartVideoMo().showId) &&
                                !TextUtils.isEmpty(preDlnaMoDlna.id) && preDlnaMoDlna.id.equals(getSmartVideoMo().id)) {
                            setBusinessState(VideoBusinessState.VIDEO_DLNA_STATUS);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onQualityChange(boolean success, VideoDefinitionMo.YoukuQualityInfo curQuality) {
        if (this.videoData == null || curQuality == null) return;
        String res = VideoMoUtil.getResolutionTextByTag(curQuality.getQualityName());
        if (!TextUtils.isEmpty(res)) {
            resolutionButton.setText(res);
            listener.onQualityChanged(curQuality.getQualityName(), true);
        }
    }

    /**
     * Same label update from the player's current quality, without notifying the listener.
     */
    private void updateCurrentResolution() {
        VideoDefinitionMo.YoukuQualityInfo curQuality = videoView.getCurQuality();

        if (curQuality != null) {
            String resolutionTextByTag = VideoMoUtil.getResolutionTextByTag(curQuality.getQualityName());
            if (!TextUtils.isEmpty(resolutionTextByTag)) {
                resolutionButton.setText(resolutionTextByTag);
            }
        }
    }

    @Override
    public void onVideoPathChange(String quality, String curOrTargetPathTag) {
        if (this.videoData == null) return;
        String res = VideoMoUtil.getResolutionTextByTag(videoData.getTagByPath(curOrTargetPathTag));
        if (!TextUtils.isEmpty(res)) {
            resolutionButton.setText(res);
        }
    }

    @Override
    public void onFirstFrameAvailable(IMVMediaPlayer player) {
        overlayLayer.refresh();
        updateCurrentResolution();
        PlaybackTracker.onFirstFrame();
        hideNextPlayControl();
    }

    /**
     * Stops the player and restarts it on the given URL as TPP_URL. On a successful start it sets
     * STATE_PLAYING through the state manager and marks playback as started.
     */
    public void playTppUrl(String url) {
        final VideoSource currentSource = getVideoData();
        final MVLongVideoView cur = getVideoView();
        final int progress = (int) cur.getCurrentPosition();
        cur.stop();
        cur.setVideoSource(url, MVSrcType.TPP_URL, true);
        cur.start(new MVTPPBaseVideoView.OnStartListener() {
            @Override
            public void onStart(boolean success) {
                if (success) {
                    MVLongHolderHelper.this.setUiState(MVBaseUIStateHolder.UIState.STATE_PLAYING);
                }
                if (success) {
                    PlayerUtils.markPlayStarted();
                }
            }
        });
    }

    private UIStateManager getUiStateManager() {
        return uiStateManager;
    }

    /**
     * A payable title with no try-see goes to the no-try-see finish layer instead of switching.
     * Otherwise switchDlna receives the inverse of instantly.
     */
    public void switchDlnaPlayback(boolean instantly) {
        if (getUiStateManager() != null) {
            SmartVideoMo currentVideoMo = getSmartVideoMo();
            if (currentVideoMo != null && currentVideoMo.isYKNoTrySeePayVideo()) {
                tryFinishLayer.showNoTrySee(true, true);
                listener.onTryFinishShown(true);
            } else {
                getUiStateManager().switchDlna(instantly ? false : true);
            }
        }
    }

    /**
     * These methods delegate directly to the state manager created in initViews.
     */
    public void pauseDlna() {
        getUiStateManager().pauseDlna();
    }

    public void reportPlay(ReportPlayMo.ReportReason reason) {
        getUiStateManager().reportPlay(reason);
    }

    public void resumeDlna() {
        getUiStateManager().resumeDlna();

    }

    public void setDlnaPlayState(boolean justSetExternal) {
        getUiStateManager().setDlnaPlayState(justSetExternal);
    }

    public void stopDlna() {
        getUiStateManager().stopDlna();
    }

    public void setUiStateListener(MVBaseUIStateHolder.UIStateCallback listener) {
        getUiStateManager().setUIStateCallback(listener);
    }

    public void replayVideo() {
        getUiStateManager().replay();
    }

    public boolean isDlnaActive() {
        return getUiStateManager().dlnaActive;
    }

    /**
     * A null progress from the state manager reads as 0.
     */
    public int getDlnaProgress() {
        Integer progress = getUiStateManager().getDlnaProgress();
        return progress != null ? progress : 0;
    }

    public boolean isVideoPaused() {
        return videoView != null ? videoView.isPaused() : false;
    }

    public void setUiState(MVBaseUIStateHolder.UIState state) {
        getUiStateManager().setUIState(state);
    }

    public void setUiStateWithExtra(MVBaseUIStateHolder.UIState state, Object extra) {
        getUiStateManager().setUIStateWithExtra(state, extra);
    }

    public boolean setDlnaFlags(boolean stopDlna, boolean stopCurrentDlnaOnly, boolean immediateStart) {
        return getUiStateManager().setDlnaFlags(stopDlna, stopCurrentDlnaOnly, immediateStart);
    }


    /**
     * A null listener leaves the current click handler in place.
     */
    public void setMoreVideoListener(View.OnClickListener listener) {
        if (listener != null) {
            moreVideoButton.setOnClickListener(listener);
        }
    }

    @Override
    public void onOrientationChanged(int oldOrientation, int currentOrientation) {
        if (listener != null) {
            listener.onOrientationChanged(oldOrientation, currentOrientation);
        }
        if (multiScreenLayer != null) {
            multiScreenLayer.resetState();
        }

        setBusinessState(VideoBusinessState.VIDEO_PLAY_STATUE);
    }

    @Override
    public void onMultiScreenFail(IMultiScreen.MultiScreenReason reason, Object extraMsg) {
        ToastUtils.show("此内容暂不支持投屏");
    }

    @Override
    public void onMultiScreenClick() {
        if (getSmartVideoMo() != null && conditionChecker != null) {
            if (getSmartVideoMo().isLongVideo() && !getSmartVideoMo().hasRight) {
                setBusinessState(VideoBusinessState.VIDEO_PLAY_STATUE);
            } else if (!conditionChecker.isConditionMet()) {
                setBusinessState(VideoBusinessState.VIDEO_PLAY_STATUE);
            } else {
                conditionChecker.onConditionMet();
            }
        }
    }

    public enum VideoBusinessState {
        VIDEO_PLAY_STATUE,
        VIDEO_DLNA_STATUS
    }

    /**
     * Starts in local playback. Only setBusinessState changes it.
     */
    private VideoBusinessState businessState = VideoBusinessState.VIDEO_PLAY_STATUE;

    public VideoBusinessState getBusinessState() {
        return businessState;
    }

    /**
     * Local playback (unless the try-finish layer is up) switches back from DLNA, seeks to the
     * last projection's position when it was the same video, shows auto-hiding controls and
     * enables touch. DLNA pauses, shows fixed controls and disables touch. The multi-screen layer
     * is hidden or shows its DLNA state.
     */
    public void setBusinessState(VideoBusinessState businessState) {
        this.businessState = businessState;
        if (businessState == VideoBusinessState.VIDEO_PLAY_STATUE) {
            if (!tryFinishLayer.isShowing()) {
                switchDlnaPlayback(false);
                if (this.videoData.videoMo instanceof SmartVideoMo) {
                    if (DlnaManager.getInstance().getLastProjection() != null) {
                        if (this.videoData.videoMo.equals(DlnaManager.getInstance().getLastProjection().getVideoMo())) {
                            this.videoView.seekTo(DlnaManager.getInstance().getLastProjection().getPosition());
                        }
                    }
                }
                showPayLayers(true);
                touchLayer.setTouchEnabled(true);
            }
            multiScreenLayer.hideLayer();
        } else if (businessState == VideoBusinessState.VIDEO_DLNA_STATUS) {
            if (!tryFinishLayer.isShowing()) {
                pauseDlna();
                showPayLayers(false);
                touchLayer.setTouchEnabled(false);
            }
            multiScreenLayer.showDlnaState();
        }
    }

    /**
     * Only stored. It takes effect on the next setFullScreen or onImmersiveChanged.
     */
    public void setMoreVideoEnabled(boolean moreVideoEnabled) {
        this.moreVideoEnabled = moreVideoEnabled;
    }

}
