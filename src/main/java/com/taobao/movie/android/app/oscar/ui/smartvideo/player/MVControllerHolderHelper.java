/*
 * Lays a control overlay over an MVTBCoreVideoView and switches its views as playback states
 * arrive, while forwarding playback, mute and tip events to a report listener. initViews inflates
 * the layout into the video view, registers this object with a ControllerStateHolder and with the
 * video view, and collects twelve views into controlViews. onUIStateChange then decides which of
 * those views appear, through showViews, which shows the views it is given and hides every other
 * one. Shown views can hide themselves later through runnables kept per view in delayedHideTasks
 * and posted on a main-looper Handler. The fields muted, fullScreen, inLoadingState and uiState
 * are written by callbacks and read by later visibility decisions. Most reporting paths do nothing
 * until bindVideo has set videoMo, and they prefer a live weakly held listener over the strong
 * one.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.app.oscar.ui.smartvideo.ImmerseVideoListActivity;
import com.taobao.movie.android.app.oscar.ui.smartvideo.MVideoManager;
import com.taobao.movie.android.video.model.SmartVideoUType;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.base.MVSrcType;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.base.MVTBCoreVideoView;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.base.MVTPPBaseVideoView;
import com.taobao.movie.android.app.oscar.ui.smartvideo.widget.ExpandTipsView;
import com.taobao.movie.android.app.oscar.ui.util.ReportVideoUtils;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import unnamed.AnimatorEndListener;
import unnamed.VideoManagerFactory;
import unnamed.MuteAwareVideoManager;
import unnamed.VideoEvent;
import unnamed.FullScreenEvent;
import unnamed.ReportListener;
import unnamed.ControllerStateHolder;
import unnamed.AuthAdapter;
import unnamed.ControllerViews;
import unnamed.VideoHelper;
import unnamed.ViewAnimator;
import unnamed.OrientationUtils;
import unnamed.TimeFormatter;
import unnamed.ConfigCenter;
import unnamed.WatermarkUtils;
import unnamed.DeviceUtils;
import unnamed.NetworkUtils;
import unnamed.NumberFormatter;
import unnamed.NetworkConfig;
import unnamed.AccountUtils;
import unnamed.TrackUtil;
import unnamed.DensityUtils;
import unnamed.AppLogger;
import unnamed.GlobalEventBus;

/**
 * 视频控制器层：管理控制器视图的显示状态、静音、全屏及播放上报。
 */
public class MVControllerHolderHelper implements View.OnClickListener, MVBaseUIStateHolder.ImmerseListener, MVBaseUIStateHolder.StateChangeListener, MVBaseUIStateHolder.PlayerCallback, MVTPPBaseVideoView.MutedListener, ExpandTipsView.ActionListener, ReportVideoUtils.PlayEventListener {

    /**
     * Records which screen created the helper. create picks it from the Context type, and it is
     * the key passed to VideoManagerFactory.getManager throughout.
     */
    public enum TypeVideoFrom {
        FROM_IMMERSE,
        FROM_SMART,
        FROM_SCHEMA
    }

    /**
     * Holds the last state applied by onUIStateChange. hideWithAnimation also sets it to
     * STATE_IMMERSE when the transparent background fades out. toggleImmerse and the delayed-hide
     * runnables read it.
     */
    private MVBaseUIStateHolder.UIState uiState;
    private TypeVideoFrom videoFrom;
    private int position;
    private Context context;
    private View rootView;

    /**
     * Does nothing while immersiveProgress is null, which is the case when initViews returned
     * early.
     */
    public void setProgressStyle(Context context) {
        if (immersiveProgress != null) {
            immersiveProgress.setProgressDrawable(context.getResources().getDrawable(R.drawable.smart_video_immersive_progress_dark));
        }
    }

    private SimpleDraweeView coverImage;
    private TextView playCountText;
    private TextView durationText;
    private TextView titleText;
    private TextView noWifiInfo;
    private TextView mutedTipsIcon;
    private ImageView pauseIcon;
    private View transparentBg;
    private View progressLayout;
    private ExpandTipsView expandTips;
    private ImageView fullScreenButton;
    private ProgressBar immersiveProgress;
    private View tppLogoLayout;
    private View tppLogoView;
    private SimpleDraweeView waterMarkView;
    private View biliMaskLayout;
    private View titleLayout;
    private View playLayout;
    private View controllerLayout;
    private View mutedView;
    private View noWifiLayout;
    private View backButton;
    private View errorLayout;
    private View shareButton;
    private View playAgainLayout;
    /**
     * These are the only views that showViews shows or hides. A view outside this list, such as
     * immersiveProgress, shareButton, backButton or pauseIcon, has to be changed directly.
     */
    private List<View> controlViews;
    private MVTBCoreVideoView videoView;
    private VideoHelper videoHelper;
    private ReportListener listener;
    /**
     * getListener prefers this reference while its referent is alive.
     */
    private WeakReference<ReportListener> weakListener;
    private Handler handler;
    private SmartVideoMo videoMo;
    /**
     * Follows the video view's mute state and is written only by the onMutedChanged callback.
     * onClick reads it to compute the toggled value.
     */
    private boolean muted;
    /**
     * Is true during loading or buffering. While it is set, hideView and hideWithAnimation refuse
     * to hide the progress layout.
     */
    private boolean inLoadingState;
    private boolean fullScreen;
    /**
     * Holds the wall-clock start of the current watch window in milliseconds. Zero means no window
     * has started, and in that case reportPlayEnd drops every reason other than 1003.
     */
    private long startTime;
    /**
     * Is keyed by view.hashCode(), so each view has at most one pending hide. Each runnable checks
     * that it is still the registered task before it acts.
     */
    private SparseArray<Runnable> delayedHideTasks = new SparseArray<>();
    /**
     * Stays at -1 until setVideoType is called. reportPlayEnd copies it into
     * ReportPlayMo.videoType.
     */
    private int videoType = -1;
    /**
     * Is set to true only while onMuteClicked re-applies the current state.
     */
    private boolean muteSwitching;

    //状态持有者，放在Holder中统一管理业务逻辑
    private ControllerStateHolder stateHolder;

    /**
     * Maps MainActivity to FROM_SMART and ImmerseVideoListActivity to FROM_IMMERSE. Any other
     * context, including one that is not an Activity, gets FROM_SCHEMA.
     */
    public static MVControllerHolderHelper create(Context context, MVTBCoreVideoView videoView, int position) {
        if (context instanceof MainActivity) {//首页视频
            return new MVControllerHolderHelper(context, videoView, TypeVideoFrom.FROM_SMART, position);
        } else if (context instanceof ImmerseVideoListActivity) {//沉浸式视频列表
            return new MVControllerHolderHelper(context, videoView, TypeVideoFrom.FROM_IMMERSE, position);
        } else {//scheme 视频打开
            return new MVControllerHolderHelper(context, videoView, TypeVideoFrom.FROM_SCHEMA, position);
        }
    }


    /**
     * initViews has already drawn the STATE_NON layout when the schema check runs. For
     * FROM_SCHEMA, showOnly() with no arguments then hides all twelve control views.
     */
    private MVControllerHolderHelper(Context context, MVTBCoreVideoView videoView, TypeVideoFrom videoFrom, int position) {
        this.context = context;
        this.videoView = videoView;
        this.videoFrom = videoFrom;
        this.position = position;
        initViews();
        if (this.videoFrom == TypeVideoFrom.FROM_SCHEMA) {
            showOnly();
        }
    }

    /**
     * Returns before inflating anything when videoView or context is null, and every view field
     * then stays null.
     */
    private void initViews() {
        if (videoView == null || context == null) {
            return;
        }
        // A view's position in this list is the order in which showViews visits it.
        controlViews = new LinkedList<>();
        videoHelper = new VideoHelper(context, videoView);

        //一些view持有者
        ControllerViews views = new ControllerViews();

        //控制器布局
        rootView = LayoutInflater.from(context).inflate(R.layout.smart_video_controller_layout, null, false);

        tppLogoLayout = rootView.findViewById(R.id.tpp_logo_layout);
        tppLogoView = tppLogoLayout.findViewById(R.id.tpp_logo_view);
        waterMarkView = (SimpleDraweeView) rootView.findViewById(R.id.water_mark_view);
        biliMaskLayout = rootView.findViewById(R.id.bili_mask_layout);
        mutedTipsIcon = (TextView) rootView.findViewById(R.id.tv_muted_tips_icon);

        //view集合
        //透明View
        transparentBg = rootView.findViewById(R.id.transparent_bg);
        // Later code compares tags with ==, which matches only because Java interns identical
        // string literals. A tag built at runtime with the same text would not match.
        transparentBg.setTag("VIEW_TAG_TRANSPARENT_VIEW");
        controlViews.add(transparentBg);
        //预览图
        coverImage = (SimpleDraweeView) rootView.findViewById(R.id.iv_preview);
        controlViews.add(coverImage);
        //缓冲loading
        progressLayout = rootView.findViewById(R.id.fl_progress);
        progressLayout.setTag("VIEW_TAG_PROGRESS_VIEW");
        controlViews.add(progressLayout);
        //视频时长
        durationText = (TextView) rootView.findViewById(R.id.tv_duration);
        controlViews.add(durationText);
        //分享按钮
        shareButton = rootView.findViewById(R.id.tv_share);
        // The share button is not in controlViews; only setFullScreen changes its visibility.
        shareButton.setOnClickListener(this);
        //title布局
        titleLayout = rootView.findViewById(R.id.title_layout);
        titleLayout.setTag("VIEW_TAG_TITLE_LAYOUT");
        controlViews.add(titleLayout);
        //title返回按钮
        backButton = rootView.findViewById(R.id.tv_back);
        //播放次数
        playCountText = (TextView) rootView.findViewById(R.id.play_count);
        controlViews.add(playCountText);
        //title
        titleText = (TextView) rootView.findViewById(R.id.tv_title);
        titleText.setTag("VIEW_TAG_TITLE_VIEW");
        //播放按钮布局
        playLayout = rootView.findViewById(R.id.fl_play);
        controlViews.add(playLayout);
        //播放错误布局
        errorLayout = rootView.findViewById(R.id.rl_error);
        controlViews.add(errorLayout);
        //播放完自动重播的按钮
        playAgainLayout = rootView.findViewById(R.id.ll_play_again);
        //静音按钮
        mutedView = rootView.findViewById(R.id.small_video_muted);
        mutedView.setOnClickListener(this);
        mutedView.setTag("VIEW_TAG_MUTED_VIEW");
        controlViews.add(mutedView);

        //展开讲解view
        expandTips = (ExpandTipsView) rootView.findViewById(R.id.expand_tips);
        expandTips.setListener(this);
        controlViews.add(expandTips);

        //无WiFi布局
        noWifiLayout = rootView.findViewById(R.id.rl_no_wifi);
        noWifiInfo = (TextView) rootView.findViewById(R.id.tv_no_wifi_info);
        controlViews.add(noWifiLayout);

        //播放状态标记图标
        pauseIcon = (ImageView) rootView.findViewById(R.id.media_pause);
        //进度条，正常进度条
        SeekBar seekBar = (SeekBar) rootView.findViewById(R.id.seekbar);
        // This holder goes to videoHelper through setViews below, so every field must be filled
        // before that call.
        views.seekBar = seekBar;
        //进度条，沉浸式进度
        views.progressBar = immersiveProgress = (ProgressBar) rootView.findViewById(R.id.immersive_progress);
        //重试按钮
        TextView retryButton = (TextView) rootView.findViewById(R.id.tv_retry);

        //时间
        views.currentTimeTv = (TextView) rootView.findViewById(R.id.time_current);
        views.totalTimeTv = (TextView) rootView.findViewById(R.id.time);
        //全屏按钮
        fullScreenButton = (ImageView) rootView.findViewById(R.id.full_screen_btn);

        //布局容器
        controllerLayout = views.controllerLayout = rootView.findViewById(R.id.video_controller_layout);
        controlViews.add(controllerLayout);
        views.controllerPlayLayout = rootView.findViewById(R.id.video_controller_play_layout);

        // The layout was inflated without a parent, so these MATCH_PARENT params are what make it
        // cover the whole video view.
        videoView.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        videoHelper.setViews(views);

        // This call needs all the findViewById lookups above to be done, because it receives the
        // views directly.
        stateHolder = ControllerStateHolder.create(
                videoFrom,
                videoView,
                videoHelper,
                transparentBg,
                seekBar,
                retryButton,
                playAgainLayout,
                fullScreenButton,
                playLayout,
                backButton,
                immersiveProgress,
                waterMarkView,
                position);

        // These registrations are undone by release2.
        stateHolder.addImmerseListener(this);
        stateHolder.setCallback(this);
        stateHolder.addStateListener(this);

        videoView.registerOnMutedListener(this);
        videoView.setAuthAdapter(new AuthAdapter());
        videoView.setReportVideoListener(this);

        // Shows the thin immersive progress only when the controls are hidden, the view is not
        // full screen and the video is playing. It runs after each dispatched state, in
        // setFullScreen and when a fade finishes while playing. It has to be assigned before the
        // STATE_NON call below, because that call runs it.
        progressUpdater = new Runnable() {
            @Override
            public void run() {
                if (immersiveProgress != null) {
                    if (isControllerHidden() && !fullScreen && videoView.isPlaying()) {
                        immersiveProgress.setVisibility(View.VISIBLE);
                    } else {
                        immersiveProgress.setVisibility(View.GONE);
                    }
                }
            }
        };
        // Passes null as the old state, so the check for a non-reusable manager cannot block this
        // first layout.
        onUIStateChange(MVBaseUIStateHolder.UIState.STATE_NON, null, null);
    }

    /**
     * Ignores a null videoMo. For a reused view it releases the old player first, resets the UI,
     * and only then points the view at the new source.
     */
    public void bindVideo(SmartVideoMo videoMo, int position) {
        if (videoMo != null) {
            this.position = position;
            this.videoMo = videoMo;
            titleText.setText(videoMo.title);
            durationText.setText(videoMo.duration > 0 ? TimeFormatter.format(videoMo.duration) : "");
            // Passes the current uiState as the old state. If that state was STATE_NON and the
            // manager reports that it is not reusable, onUIStateChange only logs.
            if (videoView != null && !videoView.isRelease()) {
                videoView.release(false);
                onUIStateChange(MVBaseUIStateHolder.UIState.STATE_NON, uiState, null);
            }
            // The URL depends on the network type and on a flag. The flag is true only when the
            // config value "huawei_green_app" equals "true" and the device check passes.
            videoView.setVideoSource(videoMo.getVideoUrl(NetworkUtils.getNetworkType(), ConfigCenter.getConfig("huawei_green_app", "false").equals("true") && DeviceUtils.isHuaweiDevice()), MVSrcType.TPP_URL);
            videoView.setVideoMo(videoMo);
            stateHolder.setModel(videoMo);
            transparentBg.setBackgroundColor(Color.parseColor("#20000000"));
            expandTips.setTipsTitle(videoMo.title);

            // Only a negative count hides the label; zero still shows it.
            if (videoMo.playCount >= 0) {
                String text = NumberFormatter.formatCount(videoMo.playCount) + "次播放";
                playCountText.setVisibility(View.VISIBLE);
                playCountText.setText(text);
            } else {
                playCountText.setVisibility(View.GONE);
            }

            // Tips can expand only when both showName and showId are set. For FROM_IMMERSE with
            // both set, canExpand and canBuy are left as a previous binding set them.
            if (TextUtils.isEmpty(videoMo.showName) || TextUtils.isEmpty(videoMo.showId)) {
                expandTips.setCanExpand(false);
                expandTips.setCanBuy(false);
            } else {
                if (videoFrom == TypeVideoFrom.FROM_SMART || videoFrom == TypeVideoFrom.FROM_SCHEMA) {
                    expandTips.setCanExpand(true);
                    expandTips.setTipsTitle(videoMo.showName);
                    // Buying is enabled only when showSupportType is exactly "1".
                    if(TextUtils.equals(videoMo.showSupportType,"1")){
                        expandTips.setCanBuy(true);
                    } else {
                        expandTips.setCanBuy(false);
                    }
                }
            }
            coverImage.setImageResource(R.drawable.smart_video_default_cover);
            expandTips.hide();
            // Re-applies the current full-screen flag so the title, logo and mask sizes match it
            // for the new video.
            setFullScreen(fullScreen);
            TrackUtil.setControlName(expandTips, "ShowTip");
            TrackUtil.setExposureId(expandTips, videoMo.id);
            TrackUtil.setArgs(expandTips, new String[]{"videoId", videoMo.id, "showId", videoMo.showId});

            // In the immersive list, releaseAndShowCover shows the cover unless this view is the
            // manager's current, unreleased view.
            if (videoFrom == TypeVideoFrom.FROM_IMMERSE) {
                releaseAndShowCover();
            }
            updateLogoVisibility(videoMo.videoWatermark);

            //数据绑定后，通知状态holder
            stateHolder.onVideoBound();
        }
    }

    /**
     * The two checks are independent, so both the bili mask and the logo can be visible at once.
     */
    public void updateLogoVisibility(String watermark) {
        if (WatermarkUtils.isBiliWatermark(watermark)) {
            biliMaskLayout.setVisibility(View.VISIBLE);
        } else {
            biliMaskLayout.setVisibility(View.GONE);
        }

        if (WatermarkUtils.isTppWatermark(watermark)) {
            tppLogoLayout.setVisibility(View.VISIBLE);
        } else {
            tppLogoLayout.setVisibility(View.GONE);
        }
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    /**
     * Acts only when a video is bound and this view is either not the manager's current view or
     * already released. A current view that is still playing is left alone.
     */
    public void releaseAndShowCover() {
        if (videoMo != null && (!VideoManagerFactory.getManager(videoFrom).isCurrentView(videoView) || videoView.isRelease())) {
            videoView.release(false);
            if (!TextUtils.isEmpty(videoMo.coverUrl)) {
                coverImage.setUrl(videoMo.coverUrl);
            } else {
                coverImage.setImageResource(R.drawable.smart_video_default_cover);
            }

            onUIStateChange(MVBaseUIStateHolder.UIState.STATE_NON, null, null);
        }
    }

    public ControllerStateHolder getStateHolder() {
        return stateHolder;
    }

    /**
     * Every state change passes through here. It may rewrite the incoming state, records it, lays
     * out the views, refreshes the immersive progress, and tells the listener which state it
     * finally applied.
     */
    @Override
    public void onUIStateChange(MVBaseUIStateHolder.UIState state, MVBaseUIStateHolder.UIState old, Object data) {
        // When the manager is not reusable and the old state is STATE_NON, the whole call is
        // skipped apart from the log entry.
        if (!VideoManagerFactory.getManager(videoFrom).isReusable() && old == MVBaseUIStateHolder.UIState.STATE_NON) {//复用被回收了
            AppLogger.warn("onUIStateChange", "复用异常");
        } else {
            // A view that is not current can only stay in STATE_PLAYING. Any other state releases
            // the player and becomes STATE_NON; for example, STATE_PAUSED on a non-current view
            // draws the idle cover layout.
            if (!VideoManagerFactory.getManager(videoFrom).isCurrentView(videoView) && state != MVBaseUIStateHolder.UIState.STATE_PLAYING) {
                //当非播放状态时，状态经过回调，修改为STATE_NON
                videoView.release(false);
                state = MVBaseUIStateHolder.UIState.STATE_NON;
            }

            if (state == MVBaseUIStateHolder.UIState.STATE_LOADING || state == MVBaseUIStateHolder.UIState.STATE_BUFFERING_START) {
                inLoadingState = true;
            } else {
                // A Boolean true in data keeps inLoadingState set through a state that is not a
                // loading state. Null, false or any other object clears it.
                if (!(data != null && data instanceof Boolean && ((Boolean) data))) {
                    inLoadingState = false;
                }
            }
            uiState = state;
            switch (state) {
                case STATE_IMMERSE:
                    showOnly();
                    updateMutedView();
                    break;
                // While the spinner is visible, null is passed in place of playLayout. playLayout
                // is then not in the list and gets hidden, so the play button never overlaps the
                // spinner.
                case STATE_UN_IMMERSE:
                    //非沉浸式时，2s后自动隐藏
                    showViews(2000, titleLayout, transparentBg, controllerLayout, mutedView, progressLayout.getVisibility() == View.VISIBLE ? null : playLayout, expandTips);
                    transparentBg.setBackgroundColor(Color.parseColor("#00000000"));
                    break;
                case STATE_LOADING:
                case STATE_BUFFERING_START:
                    // The first load, or buffering that starts straight after loading, gets the
                    // full loading layout. Buffering in the middle of playback shows only the
                    // spinner.
                    if (state == MVBaseUIStateHolder.UIState.STATE_LOADING || old == MVBaseUIStateHolder.UIState.STATE_LOADING) {
                        showViews(null, coverImage, progressLayout, titleLayout, transparentBg);
                    } else {
                        showOnly(progressLayout);
                    }
                    transparentBg.setBackgroundColor(Color.parseColor("#66000000"));
                    break;
                case STATE_BUFFERING_END:
                    // inLoadingState was cleared above unless data was Boolean true; if it is
                    // still set, this hide is refused.
                    hideView(progressLayout);
                    showView(immersiveProgress);
                    updateMutedView();
                    break;
                case STATE_PAUSED:
                    pauseIcon.setImageResource(R.drawable.ic_kankan_play);
                    showOnly(titleLayout, transparentBg, controllerLayout, mutedView, playLayout, expandTips);
                    transparentBg.setBackgroundColor(Color.parseColor("#20000000"));
                    break;
                case STATE_NON:
                    showOnly(titleLayout, transparentBg, playLayout, durationText, playCountText, coverImage);
                    pauseIcon.setImageResource(R.drawable.ic_kankan_play);
                    transparentBg.setBackgroundColor(Color.parseColor("#20000000"));
                    break;
                // Only the icon changes here; what stays visible depends on any auto-hide timers
                // already scheduled.
                case STATE_PLAYING:
                    pauseIcon.setImageResource(R.drawable.ic_kankan_pause);
                    break;
                case STATE_ERROR:
                    showOnly(titleLayout, transparentBg, errorLayout);
                    notifyLayoutChanged(true, false);
                    break;
                // Expands the tips only when not full screen. Any exception is printed and
                // swallowed, so the state change still finishes.
                case STATE_SHOW_TIPS:
                    if (!fullScreen) {
                        try {
                            expandTips.showFull();
                            VideoManagerFactory.getManager(videoFrom).saveVideo(videoMo, true);
                            if (videoMo != null) {
                                SmartVideoUType type = SmartVideoUType.ShowTipsExpanded;
                                // Marks this as an automatic expansion with "autoExpand" set to
                                // "1". onAction reports user expansion with "0".
                                type.setArgs(new String[]{"videoId", videoMo.id, "showId", videoMo.showId, "autoExpand", "1"});
                                onVideoEvent(type);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case STATE_NO_WIFI:
                    // The cover is shown only if nothing has played yet, meaning the position is
                    // zero or less.
                    if (videoView != null && videoView.getCurrentPosition() <= 0) {
                        showOnly(titleLayout, transparentBg, noWifiLayout, coverImage);
                    } else {
                        showOnly(titleLayout, transparentBg, noWifiLayout);
                    }
                    if (videoMo != null && videoView != null) {
                        String playSize = videoMo.getPlaySize(videoView.getVideoPath());
                        // Puts the estimated size in the message when getPlaySize returns text,
                        // and uses the plain warning otherwise.
                        noWifiInfo.setText(TextUtils.isEmpty(playSize) ? "即将使用流量播放" : "本视频约" + playSize + "，即将使用流量播放");
                    } else {
                        noWifiInfo.setText("即将使用流量播放");
                    }
                    break;
                default:
                    break;
            }
            // The listener receives the state after any rewrite to STATE_NON above, not the state
            // that was passed in.
            progressUpdater.run();
            if (getListener() != null) {
                getListener().onStateChanged(state);
            }
        }
    }

    private Runnable progressUpdater;

    private void showOnly(View... views) {
        showViews(null, views);
    }

    /**
     * Walks controlViews and shows each view found in the arguments, with the optional auto-hide
     * delay, and hides every other view. Views passed in that are not in controlViews are ignored.
     * For example, showOnly(progressLayout) hides the other eleven views.
     */
    private void showViews(Integer delay, View... views) {
        if (views == null || views.length == 0) {
            // Treats null or no arguments as an empty list, so every control view is hidden.
            views = new View[0];
        }
        List<View> viewList = Arrays.asList(views);
        for (View view : controlViews) {
            if (viewList.contains(view)) {
                showViewAutoHide(view, delay);
            } else {
                hideView(view);
            }
        }
    }

    private void showView(View view) {
        showViewAutoHide(view, null);
    }

    private void showViewAutoHide(final View view, Integer delay) {
        if (view == null) {
            return;
        }
        //当非全屏时，标题隐藏
        if (!fullScreen && view.getTag() == "VIEW_TAG_TITLE_VIEW") {
            return;
        }
        if (view.getVisibility() != View.VISIBLE) {
            // Tips use their own show(), which is called only outside full screen. Other views are
            // simply made visible.
            if (view instanceof ExpandTipsView) {
                if (!fullScreen) {
                    ((ExpandTipsView) view).show();
                }
            } else {
                view.setVisibility(View.VISIBLE);
            }
            // The listener hears about the title layout only when it changes from hidden to
            // visible.
            if (view.getTag() == "VIEW_TAG_TITLE_LAYOUT" && getListener() != null) {
                notifyLayoutChanged(true, false);
            }
        }
        if (delay != null) {
            //自动隐藏
            final int key = view.hashCode();
            cancelDelayedHide(key);
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Exits if this task was cancelled or replaced since it was posted.
                    if (delayedHideTasks.indexOfKey(key) < 0 || delayedHideTasks.get(key) != this) {
                        return;
                    }
                    // Hides the view only while playing and not in STATE_CANCEL_HIDE. Either way
                    // the entry is removed, so a view left visible gets no further timer.
                    if (videoView != null && videoView.isPlaying() && uiState != MVBaseUIStateHolder.UIState.STATE_CANCEL_HIDE) {
                        if (view instanceof ExpandTipsView) {
                            ((ExpandTipsView) view).hide();
                        } else {
                            hideWithAnimation(view);
                        }
                    }
                    delayedHideTasks.remove(key);
                }
            };
            delayedHideTasks.put(key, runnable);
            getHandler().postDelayed(runnable, delay);
        }
    }

    /**
     * Fades a view out. It keeps the spinner while loading, and keeps the muted icon while muted
     * unless the spinner is visible.
     */
    private void hideWithAnimation(@NonNull final View view) {
        if (inLoadingState && view.getTag() == "VIEW_TAG_PROGRESS_VIEW") {
            return;
        }
        // When the background fades, the state becomes STATE_IMMERSE and the listener is told, so
        // the next toggleImmerse brings the controls back. This happens before the muted check
        // below.
        if (view.getTag() == "VIEW_TAG_TRANSPARENT_VIEW" && getListener() != null) {
            uiState = MVBaseUIStateHolder.UIState.STATE_IMMERSE;
            getListener().onStateChanged(uiState);
        }

        if (muted && view.getTag() == "VIEW_TAG_MUTED_VIEW" && progressLayout.getVisibility() != View.VISIBLE) {
            return;
        }

        if (view.getTag() == "VIEW_TAG_TITLE_LAYOUT" && getListener() != null) {
            notifyLayoutChanged(false, true);
        }

        // If playback stopped during the fade, the view is left visible and the layout change is
        // reported. Resetting alpha to 1 afterwards stops a later show from appearing fully
        // transparent.
        ViewAnimator.fadeOut(view, new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                if (videoView.isPlaying()) {
                    view.setVisibility(View.GONE);
                    progressUpdater.run();
                } else {
                    notifyLayoutChanged(view.getVisibility() == View.VISIBLE, false);
                }
                view.setAlpha(1f);
            }
        }).start();
    }

    /**
     * Shows the muted icon only when the controls are hidden and the video is muted.
     */
    private void updateMutedView() {
        boolean visible = isControllerHidden() && muted;
        mutedView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Acts only on views that are visible, and also cancels any pending auto-hide for the view.
     */
    private void hideView(View view) {
        if (view != null && view.getVisibility() == View.VISIBLE) {
            if (inLoadingState && view.getTag() == "VIEW_TAG_PROGRESS_VIEW") {
                return;
            }

            if (view instanceof ExpandTipsView) {
                ((ExpandTipsView) view).hide();
            } else {
                view.setVisibility(View.GONE);
            }

            if (view.getTag() == "VIEW_TAG_TITLE_LAYOUT" && getListener() != null) {
                notifyLayoutChanged(false, false);
            }
            cancelDelayedHide(view.hashCode());
        }
    }

    /**
     * The key is the view's hashCode, matching how showViewAutoHide stores tasks.
     */
    private void cancelDelayedHide(int key) {
        if (delayedHideTasks.indexOfKey(key) > -1) {
            getHandler().removeCallbacks(delayedHideTasks.get(key));
            delayedHideTasks.remove(key);
        }
    }

    /**
     * Created lazily on the main looper so that hide runnables, and the view changes they make,
     * run on the UI thread.
     */
    private Handler getHandler() {
        if (handler != null) {
            return handler;
        } else {
            return handler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Detaches this object from the state holder and from the video view, then releases the player
     * and the helper.
     */
    public void release2() {
        if (stateHolder != null) {
            stateHolder.removeStateListener(this);
            stateHolder.removeImmerseListener(this);
            stateHolder.clearListeners();
        }

        if (videoView != null) {
            videoView.unregisterOnMutedListener(this);
            videoView.release(false);
        }

        if (videoHelper != null) {
            videoHelper.release();
        }
    }

    /**
     * Saves the video in the manager whenever a video view exists. Action 1 forwards a tip click,
     * and action 0 re-applies the current state and reports a user expansion. Any other action
     * value only saves.
     */
    @Override
    public void onAction(int action) {
        if (videoView != null) {
            VideoManagerFactory.getManager(videoFrom).saveVideo(videoMo, true);
        }
        if (action == 1) {
            if (getListener() != null) {
                getListener().onShowTipsClick();
                if (videoMo != null) {
                    SmartVideoUType type = SmartVideoUType.ShowTipsClicked;
                    type.setArgs(new String[]{"videoId", videoMo.id, "showId", videoMo.showId});
                    onVideoEvent(type);
                }
            }
        } else if (action == 0) {
            onUIStateChange(uiState, uiState, null);
            if (videoMo != null) {
                SmartVideoUType type = SmartVideoUType.ShowTipsExpanded;
                type.setArgs(new String[]{"videoId", videoMo.id, "showId", videoMo.showId, "autoExpand", "0"});
                onVideoEvent(type);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Toggles using the cached muted value. The field itself changes only when the video view
        // calls back onMutedChanged.
        if (id == R.id.small_video_muted) {
            boolean newMuted = !muted;
            videoView.setMuted(newMuted);
            onMuteClicked(newMuted);
        } else if (id == R.id.tv_share) {
            if (getListener() != null) {
                getListener().onShareButtonClick(v);
            }
        }
    }

    /**
     * When the controls are visible and the spinner is not, re-running onUIStateChange with the
     * current state re-applies that state's visibility rules. On the smart feed, the manager's
     * preferences also record that the user interacted.
     */
    private void onMuteClicked(boolean mute) {
        updateMuteIcon(mute);
        muteSwitching = true;
        if (!isControllerHidden() && progressLayout.getVisibility() != View.VISIBLE) {
            onUIStateChange(uiState, uiState, null);
        }
        muteSwitching = false;
        reportMuteClick(mute);
        if (videoFrom == TypeVideoFrom.FROM_SMART) {
            VideoManagerFactory.getManager(videoFrom).getPreference().setUserInteracted(true);
        }
    }

    private void reportMuteClick(boolean mute) {
        SmartVideoUType type = SmartVideoUType.MuteButtonClicked;
        // Uses "-1" as the video id when nothing is bound.
        type.setArgs(new String[]{"isMuted", mute ? "1" : "0", "videoId", videoMo != null ? videoMo.id : "-1"});
        onVideoEvent(type);
    }

    /**
     * The icon is an icon-font string resource. Unmuting while the controls are hidden also
     * removes the muted indicator.
     */
    private void updateMuteIcon(boolean mute) {
        if (mute) {
            mutedTipsIcon.setText(context.getResources().getString(R.string.iconf_muted));
        } else {
            mutedTipsIcon.setText(context.getResources().getString(R.string.iconf_off_muted));
        }
        if (!mute && isControllerHidden()) {
            mutedView.setVisibility(View.GONE);
        }
    }


    public void setListener2(ReportListener listener) {
        this.listener = listener;
    }

    public void setWeakListener(ReportListener listener) {
        weakListener = new WeakReference<>(listener);
    }

    public void clearWeakListener() {
        weakListener.clear();
    }

    /**
     * Returns the weak listener while its referent is alive, and otherwise the strong one, which
     * may be null.
     */
    private ReportListener getListener() {
        return (weakListener != null && weakListener.get() != null) ? weakListener.get() : listener;
    }

    /**
     * Uses a fixed 160 by 80 dp size in full screen and wrap-content otherwise.
     */
    private void resizeLogo(boolean fullScreen) {
        ViewGroup.LayoutParams layoutParams = tppLogoView.getLayoutParams();
        if (fullScreen) {
            layoutParams.height = DensityUtils.dpToPx(80);
            layoutParams.width = DensityUtils.dpToPx(160);
            tppLogoView.setLayoutParams(layoutParams);
        } else {
            layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            tppLogoView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Sets the top and bottom masks to 60 dp in full screen and 30 dp otherwise.
     */
    private void resizeMasks(boolean fullScreen) {
        if (biliMaskLayout != null) {
            View biliMaskTopView = biliMaskLayout.findViewById(R.id.bili_mask_top_view);
            View biliMaskBottomView = biliMaskLayout.findViewById(R.id.bili_mask_bottom_view);
            if (fullScreen) {
                ViewGroup.LayoutParams layoutParams = biliMaskTopView.getLayoutParams();
                layoutParams.height = DensityUtils.dpToPx(60);
                biliMaskTopView.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams layoutParams2 = biliMaskBottomView.getLayoutParams();
                layoutParams2.height = DensityUtils.dpToPx(60);
                biliMaskBottomView.setLayoutParams(layoutParams2);

            } else {
                ViewGroup.LayoutParams layoutParams = biliMaskTopView.getLayoutParams();
                layoutParams.height = DensityUtils.dpToPx(30);
                biliMaskTopView.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams layoutParams2 = biliMaskBottomView.getLayoutParams();
                layoutParams2.height = DensityUtils.dpToPx(30);
                biliMaskBottomView.setLayoutParams(layoutParams2);
            }
        }
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
        // The flag is stored before the null check, so it updates even when the views were never
        // inflated.
        this.fullScreen = fullScreen;

        if (null == fullScreenButton) {
            return;
        }

        GlobalEventBus.getDefault().post(new FullScreenEvent(fullScreen));
        resizeLogo(fullScreen);
        resizeMasks(fullScreen);

        FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) titleText.getLayoutParams();
        if (fullScreen) {
            OrientationUtils.setLandscape();
            fullScreenButton.setImageResource(R.drawable.small_screen);

            // With a live weak listener, full screen hides the title and share button instead of
            // showing the title bar.
            if (!hasWeakListener()) {
                shareButton.setVisibility(View.VISIBLE);
                //显示标题栏
                if (!isControllerHidden()) {
                    titleLayout.setVisibility(View.VISIBLE);
                }
                titleText.setVisibility(View.VISIBLE);
                titleLayout.setBackgroundResource(R.drawable.smart_video_title_bg);
                backButton.setVisibility(View.VISIBLE);
                titleParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                titleParams.leftMargin = DensityUtils.dpToPx(60);
                titleParams.rightMargin = DensityUtils.dpToPx(60);
                titleText.setMaxLines(1);
                titleText.setGravity(Gravity.CENTER);
                titleText.setLayoutParams(titleParams);
            } else {
                titleLayout.setVisibility(View.GONE);
                shareButton.setVisibility(View.GONE);
            }

            //全屏时不显示
            expandTips.hide();

        } else {
            //非全屏时，状态不显示
            titleLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
            titleLayout.setBackgroundColor(Color.TRANSPARENT);
            backButton.setVisibility(View.GONE);
            fullScreenButton.setImageResource(R.drawable.fullscreen);
            titleParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            titleParams.leftMargin = DensityUtils.dpToPx(15);
            titleParams.rightMargin = DensityUtils.dpToPx(15);
            titleText.setMaxLines(2);
            titleText.setGravity(Gravity.LEFT);
            titleText.setLayoutParams(titleParams);
        }
        // The immersive progress depends on fullScreen, so it is recomputed here.
        progressUpdater.run();
    }

    private boolean hasWeakListener() {
        return weakListener != null && weakListener.get() != null;
    }


    public MVTBCoreVideoView getVideoView() {
        return videoView;
    }

    @Override
    public boolean isPlayable() {
        // The manager decides, and it receives both the view and this helper.
        return VideoManagerFactory.getManager(videoFrom).canPlay(videoView, this);
    }

    @Override
    public void onViewPaused() {
        // Forwarded only on Wi-Fi, with a listener present, and outside full screen.
        if (NetworkConfig.isWifiConnected() && getListener() != null && !fullScreen) {
            getListener().onViewPaused();
        }
    }

    public void onViewResumed() {
        if (NetworkConfig.isWifiConnected() && getListener() != null && !fullScreen) {
            getListener().onViewResumed();
        }
    }

    @Override
    public void onPlayProgress(int position, int duration) {
        if (getListener() != null) {
            getListener().onPlayProgress(position, duration);
        }
    }

    @Override
    public void onPlayCompleted() {
        if (getListener() != null) {
            getListener().onPlayCompleted();
        }
    }

    /**
     * Reason 1003 opens a watch window without reporting anything. Reason 1001 is dropped unless
     * videoSourceCode is 2 and the holder's video is not paused, and every reason is dropped while
     * no window is open.
     */
    @Override
    public void reportPlayEnd(boolean isAutoPlay, int reason) {
        if (videoMo != null && getListener() != null) {
            if (reason == 1003) {
                startTime = System.currentTimeMillis();
            } else if ((videoMo.videoSourceCode != 2 && reason == 1001) ||
                    (reason == 1001 && getStateHolder() != null && getStateHolder().videoView != null && getStateHolder().videoView.isPaused()) ||
                    startTime == 0){
                return;
            } else {
                ReportPlayMo playMo = new ReportPlayMo();
                playMo.duration = videoMo.duration;
                playMo.title = videoMo.title;
                playMo.feedId = videoMo.feedId;
                playMo.isAutoPlay = isAutoPlay ? 1 : 0;
                // playTime is in seconds, and reason 5 uses the full duration. For example, a
                // saved position of 30000 ms gives 30.
                playMo.playTime = reason == 5 ? playMo.duration : getPlayPosition() / 1000; //播放进度
                if (reason != ReportPlayMo.ReportReason.ReportLoop.reason) {
                    // Caps watched time at the play position. A window opened 90 s ago with
                    // playTime 30 reports 30. For the loop reason this field is not set at all.
                    playMo.watchTime = ((System.currentTimeMillis() - startTime) / 1000); //观看时长
                    if (playMo.watchTime > playMo.playTime) {
                        playMo.watchTime = playMo.playTime;
                    }
                }
                playMo.videoType = videoType;
                playMo.reportReason = reason;
                playMo.videoId = videoMo.id;
                playMo.smartVideoMo = videoMo;
                playMo.relatedType = videoMo.relatedType;

                if (videoMo.isDayuVideo()) { //大鱼视频整合
                    // This call gets raw milliseconds for the elapsed time and the position, not
                    // seconds.
                    playMo.initReportData(context, AccountUtils.getUserInfo().userId, System.currentTimeMillis() - startTime, getPlayPosition(), 0);
                }

                // Unlike the other paths, this one prefers the strong listener over the weak one.
                if (listener != null) {
                    listener.onReportPlay(playMo);
                } else if (getListener() != null) {
                    getListener().onReportPlay(playMo);
                }
                // Reason 1002 opens a new window right after reporting, so the next report
                // measures from this point.
                if (reason == 1002) {
                    startTime = System.currentTimeMillis();
                }
            }
        }
    }

    @Override
    public void reportPlayBegin(boolean isAutoPlay, int viewType) {
        // Needs the strong listener to be set, but delivers through getListener, which may return
        // the weak one.
        if (videoMo != null && listener != null) {
            ReportPlayMo playMo = new ReportPlayMo();
            playMo.viewType = viewType;
            playMo.title = videoMo.title;
            playMo.duration = videoMo.duration;
            playMo.isAutoPlay = isAutoPlay ? 1 : 0;
            // Long videos report type 2, and other videos report their own videoType.
            playMo.reportType = videoMo.isLongVideo() ? 2 : videoMo.videoType;
            playMo.videoSourceCode = videoMo.videoSourceCode;
            playMo.videoSourceId = videoMo.videoSourceId;
            playMo.id = videoMo.id;
            playMo.sessionId = videoView != null ? videoView.getSessionId() : "";
            playMo.showId = videoMo.showId;
            playMo.showName = videoMo.showName;
            playMo.smartVideoMo = videoMo;
            if (getListener() != null) {
                getListener().onReportPlayBegin(playMo);
            }
        }
    }

    @Override
    public void onPlayEvent(int event, ReportVideoUtils.VideoPlayInfo videoPlayInfo) {
        // Events 0 and 1 fill the same fields and differ only in eventType. Other events, or a
        // null info or video, are ignored.
        if (videoPlayInfo != null && videoMo != null) {
            if (event == 0) {
                videoPlayInfo.eventType = 0;
                videoPlayInfo.videoId = videoMo.id;
                videoPlayInfo.videoTitle = videoMo.title;
                videoPlayInfo.videoType = videoMo.getVideoTypeWithDefault() + "";
                videoPlayInfo.videoTypeDetail = videoMo.videoSourceCode + "";
                videoPlayInfo.videoFormat = videoMo.getVideoFormat() + "";
                // Reports "0" when there is no state holder.
                videoPlayInfo.autoPlay = (stateHolder == null ? "0" : (stateHolder.autoPlay ? "1" : "0"));
                videoPlayInfo.payType = videoMo.isReportPayVideo() ? "1" : "0";
                videoPlayInfo.scm = videoMo.scm;

                if (getListener() != null) {
                    getListener().onPlayInfo(videoPlayInfo);
                }
            } else if (event == 1) {
                videoPlayInfo.eventType = 1;
                videoPlayInfo.videoId = videoMo.id;
                videoPlayInfo.videoTitle = videoMo.title;
                videoPlayInfo.videoType = videoMo.getVideoTypeWithDefault() + "";
                videoPlayInfo.videoTypeDetail = videoMo.videoSourceCode + "";
                videoPlayInfo.videoFormat = videoMo.getVideoFormat() + "";
                videoPlayInfo.autoPlay = (stateHolder == null ? "0" : (stateHolder.autoPlay ? "1" : "0"));
                videoPlayInfo.payType = videoMo.isReportPayVideo() ? "1" : "0";
                videoPlayInfo.scm = videoMo.scm;

                if (getListener() != null) {
                    getListener().onPlayInfo(videoPlayInfo);
                }
            }
        }
    }

    @Override
    public void reportDuration(long duration) {
        // Needs a positive duration, a bound video and the strong listener.
        if (duration > 0 && videoMo != null && listener != null) {
            ReportVideoUtils.TimingEntry timingEntry = new ReportVideoUtils.TimingEntry();
            timingEntry.timeMillis = duration;
            timingEntry.value = videoMo.id;
            // Picks the URL with a Wi-Fi boolean, whereas bindVideo passes the network type.
            timingEntry.name = videoMo.getVideoUrl(NetworkConfig.isWifiConnected(), ConfigCenter.getConfig("huawei_green_app", "false").equals("true") && DeviceUtils.isHuaweiDevice());
            listener.onTiming(timingEntry);
        }
    }

    @Override
    public void onVideoEvent(VideoEvent event) {
        if (videoMo != null && getListener() != null) {
            getListener().onVideoEvent(event);
        }
    }

    @Override
    public MVBaseUIStateHolder.UIState getUIState() {
        return uiState;
    }

    /**
     * This callback is the only writer of muted. On the smart feed it saves the value to
     * preferences, and it passes the value on to a manager that implements MuteAwareVideoManager.
     */
    @Override
    public void onMutedChanged(boolean muted) {
        this.muted = muted;
        updateMuteIcon(muted);
        MVideoManager<MVControllerHolderHelper, ControllerStateHolder> manager = VideoManagerFactory.getManager(videoFrom);
        if (videoFrom == TypeVideoFrom.FROM_SMART) {
            manager.getPreference().setMuted(muted);
        }
        if (manager instanceof MuteAwareVideoManager) {
            ((MuteAwareVideoManager) manager).applyMuted(muted);
        }
    }

    private int getPlayPosition() {
        // Reads the position the manager saved for this video, not the live player position.
        // reportPlayEnd treats it as milliseconds.
        return videoView == null ? 0 : VideoManagerFactory.getManager(videoFrom).getSavedPosition(videoMo);
    }

    private void notifyLayoutChanged(boolean show, boolean beforeHide) {
        if (getListener() != null) {
            getListener().onLayoutChanged(show, beforeHide);
        }
    }

    /**
     * The controls count as hidden only when neither the controller bar nor the spinner is
     * VISIBLE.
     */
    public boolean isControllerHidden() {
        return controllerLayout.getVisibility() != View.VISIBLE && progressLayout.getVisibility() != View.VISIBLE;
    }

    /**
     * Leaving immersion always happens. Entering it needs a playing video, and returns false with
     * nothing changed otherwise.
     */
    public boolean toggleImmerse(Boolean isImmerse) {
        boolean res;
        if (uiState == MVBaseUIStateHolder.UIState.STATE_IMMERSE) {
            onUIStateChange(MVBaseUIStateHolder.UIState.STATE_UN_IMMERSE, uiState, null);
            res = true;
        } else {
            if (videoView != null && videoView.isPlaying()) {
                onUIStateChange(MVBaseUIStateHolder.UIState.STATE_IMMERSE, uiState, null);
                res = true;
            } else {
                res = false;
            }
        }
        return res;
    }
}
