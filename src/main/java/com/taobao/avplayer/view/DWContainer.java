/*
 * Hosts a video player in a FrameLayout with a DefaultVideoView, player, silence, notice and
 * gesture controllers and a top close button, and registers itself as the player's lifecycle
 * listener, an application activity-lifecycle callback and a connectivity receiver. A URL enters
 * through setVideoSource or startVideo, where it may be swapped for one returned by the proxy
 * cache server before it reaches the video view. Playback callbacks then show or hide the
 * controllers according to currentMode, keep the screen on and send user-tracking events through
 * the UT adapter. Single taps toggle the controller and double taps switch full screen, which
 * saves and later restores position, size and parent margins. destroy releases all of this and
 * also runs when the hosting activity is destroyed.
 */
package com.taobao.avplayer.view;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.gesture.GestureOverlayView;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.taobao.avplayer.IDWCloseViewClick;
import com.taobao.avplayer.IDWConfigAdapter;
import com.taobao.avplayer.IDWNetworkFlowAdapter;
import com.taobao.avplayer.IDWUserTrackAdapter;
import unnamed.VideoPlayerLifecycleListener;
import com.taobao.avplayer.PlayerEnvironment;
import com.taobao.avplayer.cache.library.HttpProxyCacheServer;
import com.taobao.avplayer.controller.ControllerHolder;
import com.taobao.avplayer.controller.DWNoticeViewController;
import com.taobao.avplayer.controller.DWPlayerController;
import com.taobao.avplayer.controller.DWSilenceViewController;
import com.taobao.avplayer.controller.TopControllerHolder;
import com.taobao.avplayer.debug.DWDebugInfo;
import com.taobao.avplayer.debug.IOnDWDebugInfoListener;
import com.taobao.avplayer.sdk.R;
import com.taobao.avplayer.util.DWSystemUtils;
import com.taobao.avplayer.util.TimeUtils;
import com.taobao.avplayer.util.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 正常播放模式：可以点击屏幕显示隐藏controller
 * 静音播放模式：音量为0，不显示播放controller
 */
public class DWContainer extends FrameLayout implements Application.ActivityLifecycleCallbacks, VideoPlayerLifecycleListener {
    /**
     * Mode values stored by setVideoMode; the checks in this class compare only against 0, 1 and
     * 2, so the live modes 3 and 4 get the same handling as normal mode there.
     */
    public static final int VIDEO_NORMAL_MODE = 0;// 普通模式
    public static final int VIDEO_LAYER_MODE = 1;// 弹层模式
    public static final int VIDEO_SILENCE_MODE = 2;// 静音模式
    public static final int VIDEO_H5_LIVE = 3;// H5直播
    public static final int VIDEO_TAO_LIVE = 4;// 直播
    /**
     * Intent action broadcast by onVideoStartBroadcast, which runs from playVideo (outside live
     * silence mode) and from onVideoStart.
     */
    public static final String ON_VIDEO_START_ACTION = "com.taobao.avplayer.start";
    /**
     * Refer tag passed with every network-flow commit made by mNetworkStatisticsListener.
     */
    public static final String REFER_DOWNLOAD_VIDEO = "download_video";
    /**
     * Not used as edges: toFullScreen stores x and y in left/top and the width and height in
     * right/bottom, and toNormalScreen reads them back the same way.
     */
    protected final Rect mVideoPosition = new Rect();
    /**
     * Parent margins saved by toFullScreen before it zeroes them; toNormalScreen writes them back,
     * so it restores zeros if full screen was never entered.
     */
    protected final Rect mParentParamsRect = new Rect();
    // 当前是否全屏
    public boolean mIsFullScreen;
    // 播放控制器显示/隐藏的监听
    public IPlayerControllerStateListener mPlayerControllerStateListener;
    /**
     * Nulled by destroy; the network receiver and the cover image code check for null, but
     * startVideo and setVideoSource use it directly on bad input.
     */
    DWNoticeViewController noticeViewController;
    /**
     * 视频封面图
     */
    ImageView coverImage;
    long startTime;
    /**
     * 经过本地缓存代理后的url，未使用缓存时与原始url相同
     */
    public String proxyUrl;
    // url是app产品自己提供的原始url
    public String videoUrl;
    /**
     * 播放控制器
     */
    DWPlayerController playerController;
    /**
     * 静音模式
     */
    DWSilenceViewController silenceViewController;
    Context context;
    IDWNetworkFlowAdapter networkFlowAdapter;
    // 视频渲染view
    public BaseVideoView videoView;
    /**
     * 顶部的关闭按钮
     */
    private TopControllerHolder topControllerHolder;
    /**
     * 视频页面的手势控制器
     */
    private DWGestureController gestureController;
    /**
     * Movement threshold compared with raw MotionEvent coordinate deltas; moving further than this
     * on either axis turns a touch into a non-tap.
     */
    private int touchSlop = 20;
    private float touchDownX;
    private float touchDownY;
    private boolean tapPending;
    /**
     * Only read by onVideoStart: in layer or silence mode a positive value skips the first-play UT
     * event.
     */
    private int willSeekToPos;
    /**
     * When false, startVideo and setVideoSource never ask the proxy cache server for a URL and
     * play the original one.
     */
    private boolean videoCacheEnabled = true;
    /**
     * 是否直播
     */
    private boolean liveOn;
    /**
     * 当前播放模式
     */
    private int currentMode = -1;
    /**
     * Stays null until a source is set with caching chosen; destroy and
     * registerNetworkStatisticsListener check it before use.
     */
    private HttpProxyCacheServer proxyCacheServer;
    private IDWUserTrackAdapter utAdapter;
    private Map<String, String> utParams;
    private IDWConfigAdapter configAdapter;
    /**
     * Called from onTouchEvent before the container's own tap handling; its return value is
     * ignored.
     */
    private View.OnTouchListener touchListener;
    /**
     * 第一次播放标志，用于ut统计
     */
    private boolean firstPlayPending = true;
    /**
     * Once true, commitCloseUT sends nothing; commitCloseUT sets it itself after its first commit
     * so the close event is sent at most once.
     */
    private boolean continuePlay = false;
    // 关闭按钮是否已被隐藏
    private boolean closeViewClosed = false;
    // 自定义关闭按钮的点击处理
    private IDWCloseViewClick closeViewClickListener;
    //网络广播接收器
    private BroadcastReceiver networkReceiver;
    private HttpProxyCacheServer.INetworkSpeedListener networkSpeedListener = new HttpProxyCacheServer.INetworkSpeedListener() {
        @Override
        public void a(long speed, HttpProxyCacheServer.NetworkState state) {
            // Forwards each speed report and network state to the player controller, if one
            // exists.
            if (playerController != null) {
                playerController.onNetworkSpeedChanged(speed, state);
            }
        }

        @Override
        public void a(String url, long bandwidth) {

        }
    };
    /**
     * The bandwidth is reported to the flow adapter as download flow of the url.
     */
    HttpProxyCacheServer.INetworkStatisticsListener mNetworkStatisticsListener = new HttpProxyCacheServer.INetworkStatisticsListener() {
        @Override
        public void a(String url, long bandwidth) {
            // Commits the reported bandwidth for the URL with the download_video refer; skipped
            // when no flow adapter is set.
            if (networkFlowAdapter != null) {
                networkFlowAdapter.commitNetworkFlow(context, REFER_DOWNLOAD_VIDEO, url, 0, bandwidth);
            }
        }
    };
    /**
     * 视频调试信息监听
     */
    private ArrayList<IOnDWDebugInfoListener> debugInfoListeners;

    /**
     * Both constructors keep the context for later use; it must be an Activity because init casts
     * it when setting window flags.
     */
    public DWContainer(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public DWContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * 注册播放控制其状态的监听器，包括显示、隐藏
     */
    public void registerPlayerControllerStateListener(IPlayerControllerStateListener listener) {
        mPlayerControllerStateListener = listener;
    }

    public int getWillSeekToPos() {
        return willSeekToPos;
    }

    public void setWillSeekToPos(int pos) {
        willSeekToPos = pos;
    }

    /**
     * 获取视频时长
     */
    public int getDuration() {
        return videoView.getDuration();
    }

    public void setUTParams(Map<String, String> params) {
        utParams = params;
    }

    public IDWUserTrackAdapter getUTAdapter() {
        return utAdapter;
    }

    public void setUTAdapter(IDWUserTrackAdapter ut) {
        utAdapter = ut;
    }

    public void setConfigAdapter(IDWConfigAdapter configAdapter) {
        this.configAdapter = configAdapter;
    }

    public void setNetworkFlowAdapter(IDWNetworkFlowAdapter adapter) {
        this.networkFlowAdapter = adapter;
    }

    public IDWNetworkFlowAdapter getNetworkFlowAdapter() {
        return this.networkFlowAdapter;
    }

    /**
     * 设置触摸事件监听
     */
    public void setTouchListener(View.OnTouchListener listener) {
        touchListener = listener;
    }

    public IDWConfigAdapter getConfigAdapter() {
        return this.configAdapter;
    }

    /**
     * 返回当前播放的时间
     */
    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public int getSurfaceWidth() {
        return videoView.getSurfaceWidth();
    }

    public int getSurfaceHeight() {
        return videoView.getSurfaceHeight();
    }

    public int getVideoWidth() {
        return videoView.getVideoWidth();
    }

    public int getVideoHeight() {
        return videoView.getVideoHeight();
    }

    /**
     * The view stays disabled as a whole; initView must run first so videoView exists before the
     * lifecycle listener is attached to it.
     */
    protected void init() {
        super.setEnabled(false);
        initView();
        keepScreenOn();
        // Registers on the shared application object, so callbacks arrive for every activity;
        // onActivityDestroyed filters for this container's own activity.
        registerActivityLifecycleCallbacks(this);
        registerNetworkReceiver();
        if (videoView != null) {
            videoView.registerIVideoPlayerLifeListener(this);
        }
        setBackgroundColor(Color.BLACK);
        invalidate();
    }

    /**
     * Only called in debug builds from startVideo and setVideoSource, after proxyCacheServer may
     * have been set; the surface listener forwards each new frame to
     * notifyVideoFrameUpdateForDebug.
     */
    private void registerCacheListeners() {
        if (proxyCacheServer != null) {
            proxyCacheServer.a(networkSpeedListener);
        }
        if (videoView != null && videoView instanceof DefaultVideoView) {
            videoView.registerSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    return false;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                    notifyVideoFrameUpdateForDebug(surface);
                }
            });
        }
    }

    //注册surface监听器
    public void registerSurfaceTextureListener(TextureView.SurfaceTextureListener listener) {
        if (videoView != null) {
            videoView.registerSurfaceTextureListener(listener);
        }
    }

    //取消注册surface监听器
    public void unregisterSurfaceTextureListener(TextureView.SurfaceTextureListener listener) {
        if (videoView != null && videoView instanceof DefaultVideoView) {
            videoView.unregisterSurfaceTextureListener(listener);
        }
    }

    /**
     * Reuses an existing receiver or creates one, then registers it for connectivity changes;
     * unregisterNetworkReceiver nulls it again on destroy.
     */
    private void registerNetworkReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        if (networkReceiver == null) {
            createNetworkReceiver();
        }
        context.registerReceiver(networkReceiver, intentFilter);
    }

    private void createNetworkReceiver() {
        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // On each connectivity change, an available and connected or connecting active
                // network hides the notice view, while no active network shows the network error
                // text.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (null != networkInfo && networkInfo.isAvailable() && networkInfo.isConnectedOrConnecting()) {
                    if (noticeViewController != null) {
                        noticeViewController.hide();
                    }
                } else {
                    if (noticeViewController != null) {
                        noticeViewController.showError(context.getString(R.string.tbavsdk_networkerror));
                    }
                }
            }
        };
    }

    /**
     * Nulling the field keeps destroy from unregistering the same receiver twice.
     */
    private void unregisterNetworkReceiver() {
        if (networkReceiver != null) {
            context.unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
    }

    public void registerIVideoPlayerLifeListener(VideoPlayerLifecycleListener listener) {
        if (listener != null && videoView != null) {
            videoView.registerIVideoPlayerLifeListener(listener);
        }
    }

    /**
     * Both methods cast context to Activity, so a non-Activity context fails here with a
     * ClassCastException.
     */
    private void keepScreenOn() {
        ((Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void clearKeepScreenOn() {
        ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    protected void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        DWSystemUtils.application.registerActivityLifecycleCallbacks(this);
    }

    protected void unRegisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        DWSystemUtils.application.unregisterActivityLifecycleCallbacks(this);
    }

    /**
     * 设置 OnTouchListener
     */
    @Override
    public void setOnTouchListener(OnTouchListener l) {
        // Does not call super, so the listener is only stored and invoked from onTouchEvent; the
        // container still consumes every event itself.
        touchListener = l;
    }

    /**
     * 实现视频本地缓存
     */
    @Deprecated
    public void startVideo(String url) {
        // Empty URL or missing video view shows the video error in the notice view and returns
        // before any state changes.
        if (TextUtils.isEmpty(url) || videoView == null) {
            noticeViewController.showError(context.getResources().getString(R.string.tbavsdk_videoerror));
            return;
        }
        proxyUrl = url;
        videoUrl = url;
        startTime = System.currentTimeMillis();
        // Caching needs videoCacheEnabled and either no config adapter or full screen enabled;
        // then the SDK test passes above KitKat, below Jelly Bean, or with auto play enabled. For
        // example, on API 18 without auto play proxyUrl stays the original url.
        if (videoCacheEnabled && (configAdapter == null || (configAdapter != null && configAdapter.isFullScreenEnabled()))) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN || (configAdapter != null && configAdapter.isAutoPlayEnabled())) {
                proxyCacheServer = PlayerEnvironment.getProxy(context);
                proxyUrl = proxyCacheServer.a(url);
            }
        }
        if (DWSystemUtils.isDebug()) {
            registerCacheListeners();
        }
        // Only registers when both a flow adapter and a proxy server are present, so flow is not
        // reported for uncached URLs.
        registerNetworkStatisticsListener();
        // The view always gets proxyUrl, which equals videoUrl unless the proxy branch above
        // replaced it.
        videoView.setVideoPath(Uri.parse(proxyUrl));
        videoView.startVideo();
    }

    /**
     * 实现视频本地缓存
     */
    public void setVideoSource(String url) {
        // Same source setup as the deprecated startVideo(String) but without starting playback;
        // call startVideo() afterwards.
        if (TextUtils.isEmpty(url) || videoView == null) {
            noticeViewController.showError(context.getResources().getString(R.string.tbavsdk_videoerror));
            return;
        }
        proxyUrl = url;
        videoUrl = url;
        startTime = System.currentTimeMillis();
        if (videoCacheEnabled && (configAdapter == null || (configAdapter != null && configAdapter.isFullScreenEnabled()))) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN || (configAdapter != null && configAdapter.isAutoPlayEnabled())) {
                proxyCacheServer = PlayerEnvironment.getProxy(context);
                proxyUrl = proxyCacheServer.a(url);
            }
        }
        if (DWSystemUtils.isDebug()) {
            registerCacheListeners();
        }
        registerNetworkStatisticsListener();
        videoView.setVideoPath(Uri.parse(proxyUrl));
    }

    public void startVideo() {
        // Assumes videoView is set; it is created in initView and never nulled here.
        videoView.startVideo();
    }

    public boolean isCloseViewClosed() {
        return closeViewClosed;
    }

    /**
     * 实时获取网络下行带宽
     */
    private void registerNetworkStatisticsListener() {
        if (networkFlowAdapter != null && proxyCacheServer != null) {
            proxyCacheServer.a(mNetworkStatisticsListener);
        }
    }

    public ControllerHolder getPlayControllerHolder() {
        // Null when either the player controller or its holder is missing.
        return playerController != null && playerController.controllerHolder != null ? playerController.controllerHolder : null;
    }

    public int getCurrentMode() {
        return currentMode;
    }

    public DWGestureController getDWGestureController() {
        return gestureController;
    }

    public void restartVideo() {
        // Only acts when mPlayState equals 4; in any other state the call does nothing.
        if (videoView.mPlayState == 4) {
            playVideo();
        }
    }

    public void retryVideo() {
        // Hides the notice first, then repeats the full source setup with the original videoUrl,
        // which also re-evaluates caching.
        noticeViewController.hide();
        startVideo(videoUrl);
    }

    /**
     * 开始播放视频
     */
    public void playVideo() {
        // In live silence mode only the silence view is hidden and the player is not started or
        // broadcast; every other case broadcasts the start action before playing.
        if (currentMode == VIDEO_SILENCE_MODE && liveOn) {  // 直播的静音小屏模式
            if (silenceViewController != null) {
                silenceViewController.hide();
            }
        } else {
            onVideoStartBroadcast();
            if (videoView != null) {
                videoView.playVideo();
            }
        }
    }

    // 暂停播放
    public void pauseVideo() {
        // Same as pauseVideo(false).
        if (videoView != null) {
            videoView.pauseVideo(false);
        }
    }

    public void pauseVideo(boolean needTodo) {
        if (videoView != null) {
            videoView.pauseVideo(needTodo);
        }
    }

    public void closeVideo() {
        if (videoView != null) {
            videoView.closeVideo();
        }
    }

    public void showSilenceViewController() {
        // Shows the silence view only in silence mode and only while mPlayState equals 1.
        if(silenceViewController != null && currentMode == VIDEO_SILENCE_MODE && videoView.mPlayState == 1) {
            silenceViewController.show();
        }
    }
    public void hideCloseView() {
        // Also sets closeViewClosed, which stops initView and toNormalScreen from showing the
        // button again.
        if (topControllerHolder.image != null && topControllerHolder.image.getVisibility() != View.GONE) {
            topControllerHolder.image.setVisibility(View.GONE);
        }
        closeViewClosed = true;
    }

    public void hideCloseViewforResume() {
        // Unlike hideCloseView, this leaves closeViewClosed unchanged, so toNormalScreen can show
        // the button again.
        if (topControllerHolder.image != null) {
            topControllerHolder.image.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hides the silence view whenever the controller appears, then tells the registered state
     * listener.
     */
    public void showPlayController() {
        if (playerController != null) {
            playerController.show();
        }
        if (silenceViewController != null) {
            silenceViewController.hide();
        }
        if (mPlayerControllerStateListener != null) {
            mPlayerControllerStateListener.onControllerShow();
        }
    }

    public void hidePlayController() {
        if (playerController != null) {
            playerController.hide();
        }
        if (mPlayerControllerStateListener != null) {
            mPlayerControllerStateListener.onControllerHide();
        }
    }

    public void showCloseView() {
        // Does nothing in layer mode; otherwise installs a click handler and makes the button
        // visible and clickable.
        if (currentMode != VIDEO_LAYER_MODE) {
            topControllerHolder.image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != videoView) {
                        // The default close handling runs only when no custom listener reports
                        // that it takes over the click.
                        if (!isCloseClickHandled()) {
                            onVideoClose();
                        }
                    }
                }
            });
            topControllerHolder.image.setEnabled(true);
            topControllerHolder.image.setClickable(true);
            topControllerHolder.image.setFocusable(true);
            topControllerHolder.image.setVisibility(View.VISIBLE);
        }
    }

    public void setCloseViewClickListener(IDWCloseViewClick listener) {
        closeViewClickListener = listener;
    }

    final boolean isCloseClickHandled() {
        // False when no custom close listener is set.
        return closeViewClickListener != null ? closeViewClickListener.isCloseViewClickEnabled() : false;
    }

    public View getView() {
        return this;
    }

    public String getProxyUrl() {
        return proxyUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    // 添加手势监听
    public void addOnGestureListener(GestureOverlayView.OnGestureListener l) {
        if (gestureController != null) {
            gestureController.addOnGestureListener(l);
        }
    }

    // 设置手势可用性的方法
    public void setGestureEnabled(boolean enable) {
        if (gestureController != null) {
            gestureController.setGestureEnabled(enable);
        }
    }

    /**
     * Builds children in stacking order: the video view fills the container first, and the top
     * controller is added last so it sits above it.
     */
    protected void initView() {
        setClickable(false);
        // The video view is always a DefaultVideoView.
        videoView = new DefaultVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setFocusable(true);
        setFocusableInTouchMode(true);
        gestureController = new DWGestureController(this);
        playerController = new DWPlayerController(this, videoView);
        silenceViewController = new DWSilenceViewController(context, this, videoView);
        noticeViewController = new DWNoticeViewController(context, this);
        // Double tap toggles full screen; long press runs onVideoPlay, which refreshes the
        // controller for the current mode and keeps the screen on.
        gestureController.setGestureListener(new DWGestureController.DWGestureListener() {
            @Override
            public void onDoubleTapTransformScreen() {
                toggleScreen();
            }

            @Override
            public void onLongPress() {
                onVideoPlay();
            }
        });
        initTopController();
        // closeViewClosed is still false during construction, so the close button is shown unless
        // the mode is layer mode.
        if (!closeViewClosed) {
            showCloseView();
        }
    }

    private void initTopController() {
        // Inflates the top bar with the application context and pins it to the top-right corner;
        // the holder keeps the container, the close image and this view.
        final RelativeLayout container = (RelativeLayout) LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.tbavsdk_video_top_controller, null, false);
        topControllerHolder = new TopControllerHolder();
        topControllerHolder.view = this;
        topControllerHolder.container = container;
        topControllerHolder.image = (ImageView) container.findViewById(R.id.video_controller_close);
        FrameLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP);
        addView(container, params);
    }

    public TopControllerHolder getTopControllerHolder() {
        return topControllerHolder;
    }

    public void addCoverImg(ImageView imageView) {
        // Ignores null and the image already set; otherwise shows it and adds it above the video
        // view.
        if ((imageView != null) && (coverImage != imageView)) {
            coverImage = imageView;
            coverImage.setVisibility(View.VISIBLE);
            registerSurfaceTextureListener(new TextureView.SurfaceTextureListener() {

                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {

                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    // When the surface goes away the cover is shown again so the area is not
                    // blank.
                    if (coverImage != null) {
                        coverImage.setVisibility(View.VISIBLE);
                    }
                    return false;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                    // The first rendered frame hides the cover; later frames set GONE again with
                    // no visible change.
                    if (coverImage != null) {
                        coverImage.setVisibility(View.GONE);
                    }
                }
            });

            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
            // Keeps the notice view above the newly added cover image.
            noticeViewController.bringNoticeToFront();
        }
    }

    //直播函数
    public void setLiveOn(boolean liveOn) {
        this.liveOn = liveOn;
    }

    public void useVideoCache(boolean useCache) {
        this.videoCacheEnabled = useCache;
    }

    public void hideToggleScreenImg() {
        if (playerController != null) {
            playerController.hideToggleScreenButton();
        }
    }

    public void setContinuePlay(boolean continuePlay) {
        this.continuePlay = continuePlay;
    }

    public void toggleScreen() {
        // The flag and the UIUtils call are updated on both branches so isFullScreen matches the
        // window state afterwards.
        if (mIsFullScreen) {
            toNormalScreen();
            mIsFullScreen = false;
            UIUtils.exitFullScreen(context);
        } else {
            mIsFullScreen = true;
            toFullScreen();
            UIUtils.enterFullScreen(context);
        }
    }

    /**
     * 切换为全屏（横屏）
     */
    protected void toFullScreen() {
        if (videoView != null) {
            hideCloseViewforResume();
            mIsFullScreen = true;
            // Saves the current position and size before any layout change so toNormalScreen can
            // restore them.
            mVideoPosition.set((int) getX(), (int) getY(), getWidth(), getHeight());
            ((Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (getParent() != null) {
                ViewGroup.LayoutParams layoutparams = ((ViewGroup) getParent()).getLayoutParams();
                if (layoutparams instanceof MarginLayoutParams) {
                    MarginLayoutParams marginLayoutParams = (MarginLayoutParams) layoutparams;
                    // Only MarginLayoutParams of the parent are saved and zeroed; other layout
                    // params are left untouched.
                    mParentParamsRect.set(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
                    marginLayoutParams.leftMargin = 0;
                    marginLayoutParams.topMargin = 0;
                    marginLayoutParams.rightMargin = 0;
                    marginLayoutParams.bottomMargin = 0;
                }
            }
            setX(0);
            setY(0);
            ViewGroup.LayoutParams layoutparams = getLayoutParams();
            layoutparams.width = LayoutParams.MATCH_PARENT;
            // Width fills the parent and height comes from UIUtils.getFullScreenHeight, then the
            // activity is forced to landscape.
            layoutparams.height = UIUtils.getFullScreenHeight(context);
            // Paired with playOnNormalScreen in toNormalScreen.
            videoView.playOnFullScreen();
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * 从全屏切回正常屏幕
     */
    protected void toNormalScreen() {
        if (null != videoView) {
            // Reshows the close button unless hideCloseView was called earlier.
            if (!closeViewClosed) {
                showCloseView();
            }
            mIsFullScreen = false;
            WindowManager.LayoutParams attributes = ((Activity) context).getWindow().getAttributes();
            // Clears the full-screen flag from the window attributes and also clears
            // FLAG_LAYOUT_NO_LIMITS.
            attributes.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ((Activity) context).getWindow().setAttributes(attributes);
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            if (getParent() != null) {
                ViewGroup.LayoutParams params = ((ViewGroup) getParent()).getLayoutParams();
                if (params instanceof MarginLayoutParams) {
                    MarginLayoutParams paramsMargin = (MarginLayoutParams) params;
                    // Restores the parent margins saved by toFullScreen.
                    paramsMargin.leftMargin = mParentParamsRect.left;
                    paramsMargin.topMargin = mParentParamsRect.top;
                    paramsMargin.rightMargin = mParentParamsRect.right;
                    paramsMargin.bottomMargin = mParentParamsRect.bottom;
                }
            }
            ViewGroup.LayoutParams layoutparams = getLayoutParams();
            // Restores the saved x, y, width and height, then forces portrait orientation.
            setX(mVideoPosition.left);
            setY(mVideoPosition.top);
            layoutparams.width = mVideoPosition.right;
            layoutparams.height = mVideoPosition.bottom;
            videoView.playOnNormalScreen();
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * 释放资源
     */
    public void destroy() {
        // Commits the close event first, while the video view can still report its position.
        commitCloseUT();
        unRegisterActivityLifecycleCallbacks(this);
        if (networkReceiver != null) {
            unregisterNetworkReceiver();
        }
        if (videoView != null) {
            videoView.destroy();
        }
        if (playerController != null) {
            playerController.destroy();
        }
        // Each proxy listener is handed to proxyCacheServer.b only when the matching condition
        // used at registration still holds.
        if (networkSpeedListener != null && proxyCacheServer != null) {
            proxyCacheServer.b(networkSpeedListener);
        }
        if (networkFlowAdapter != null && proxyCacheServer != null) {
            proxyCacheServer.b(mNetworkStatisticsListener);
        }
        if (gestureController != null) {
            gestureController.destroy();
            gestureController = null;
        }
        if (noticeViewController != null) {
            noticeViewController.destroy();
            noticeViewController = null;
        }
        if (silenceViewController != null) {
            silenceViewController.destroy();
            silenceViewController = null;
        }
        // Only the image's click listener is cleared; the top controller container stays attached.
        if (topControllerHolder.image != null) {
            topControllerHolder.image.setOnClickListener(null);
            topControllerHolder.image = null;
        }
        if (closeViewClickListener != null) {
            closeViewClickListener = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the activity this container was built with triggers destroy.
        if (activity == context && videoView != null) {
            destroy();
        }
    }

    /**
     * 注册视频实时信息监听
     */
    public void registerDebugInfoListener(IOnDWDebugInfoListener l) {
        // Creates the list lazily and skips null and already registered listeners.
        if (l != null) {
            if (debugInfoListeners == null) {
                debugInfoListeners = new ArrayList<IOnDWDebugInfoListener>();
            }
            if (!debugInfoListeners.contains(l)) {
                debugInfoListeners.add(l);
            }
        }
    }

    final void notifyDebugInfo(DWDebugInfo info) {
        if (debugInfoListeners == null || info == null) {
            return;
        }
        for (IOnDWDebugInfoListener l : debugInfoListeners) {

        }
    }

    public void notifyVideoDownloadingForDebug(int percent, long cacheSize) {
        if (debugInfoListeners == null) {
            return;
        }
        for (IOnDWDebugInfoListener l : debugInfoListeners) {

        }
    }

    public void notifyVideoFrameUpdateForDebug(SurfaceTexture s) {
        if (debugInfoListeners == null) {
            return;
        }
        for (IOnDWDebugInfoListener l : debugInfoListeners) {

        }
    }

    @Override
    public void onVideoStart() {
        onVideoStartBroadcast();
        // In silence mode the controller is hidden and the UT arguments mark wifiAuto; in other
        // modes the controller is shown.
        Map<String, String> argNewMap = new HashMap<String, String>();
        if (playerController != null) {
            if (currentMode == VIDEO_SILENCE_MODE) {
                if (currentMode == VIDEO_SILENCE_MODE) {
                    argNewMap.put("wifiAuto", "true");
                }
                playerController.hide();
            } else {
                playerController.show();
            }
        }
        // In layer or silence mode with a positive willSeekToPos the first-play event is skipped
        // and firstPlayPending stays true; otherwise it is sent once. The screen is kept on in
        // both cases.
        if ((currentMode == VIDEO_LAYER_MODE || currentMode == VIDEO_SILENCE_MODE) && willSeekToPos > 0) {
            keepScreenOn();
        } else {
            if (firstPlayPending) {
                commitFirstPlayUT(argNewMap);
                firstPlayPending = false;
            }
            keepScreenOn();
        }
    }

    public void commitFirstPlayUT(Map<String, String> argMap) {
        if (utAdapter != null) {
            utAdapter.commitEvent("DWVideo", "Button", "videoFirstPlay", utParams, argMap);
        }
    }

    public void commitPauseUT() {
        if (utAdapter != null) {
            Map<String, String> argNewMap = new HashMap<String, String>();
            if (videoView != null) {
                // Reports the larger of the current position and mLastPosition, formatted by
                // TimeUtils; without a video view the event carries an empty map.
                argNewMap.put("pauseTime", TimeUtils.formatTime((videoView.getCurrentPosition() > videoView.mLastPosition ? videoView.getCurrentPosition() : videoView.mLastPosition)));
            }
            utAdapter.commitEvent("DWVideo", "Button", "videoPause", utParams, argNewMap);
        }
    }

    public void commitPlayUT() {
        if (utAdapter != null) {
            utAdapter.commitEvent("DWVideo", "Button", "videoPlay", utParams, null);
        }
    }

    private void commitCloseUT() {
        // Sends the close event at most once: after a commit continuePlay becomes true, and
        // setContinuePlay(true) suppresses it entirely. With no UT adapter nothing is sent and
        // continuePlay stays false.
        if (!continuePlay) {
            if (null != utAdapter) {
                Map<String, String> argNewMap = new HashMap<String, String>();
                if (videoView != null) argNewMap.put("closeTime", TimeUtils.formatTime((videoView.getCurrentPosition() > videoView.mLastPosition ? videoView.getCurrentPosition() : videoView.mLastPosition)));
                utAdapter.commitEvent("DWVideo", "Button", "videoClose", utParams, argNewMap);
                continuePlay = true;
            }
        }
    }

    @Override
    public void onVideoPause(boolean needTodo) {
    }

    @Override
    public void onVideoPlay() {
        // Controller visibility follows the mode: hidden in silence mode, shown otherwise.
        if (playerController != null) {
            if (currentMode == VIDEO_SILENCE_MODE) {
                playerController.hide();
            } else {
                playerController.show();
            }
        }
        keepScreenOn();
    }

    @Override
    public void onVideoSeekTo(int pos) {
        // Every seek sends a videoProgress event; the controller is shown except in silence mode.
        if (utAdapter != null) {
            utAdapter.commitEvent("DWVideo", "Button", "videoProgress", utParams, null);
        }
        if (currentMode != VIDEO_SILENCE_MODE) {
            showPlayController();
        }
    }

    @Override
    public void onVideoPrepared(Object mp) {
        // The controller starts hidden once the player is prepared.
        hidePlayController();
    }

    @Override
    public void onVideoError(Object mp, int what, int extra) {

    }

    @Override
    public void onVideoInfo(Object mp, int what, int extra) {
    }

    @Override
    public void onVideoComplete() {
        Map<String, String> map = new HashMap<String, String>();
        if (videoView != null) {
            // The completion time is the full duration, not the current position.
            map.put("completeTime", TimeUtils.formatTime(videoView.getDuration()));
        }
        if (null != utAdapter) {
            utAdapter.commitEvent("DWVideo", "Button", "videoComplete", utParams, map);
        }
        // Playback has ended, so the screen-on flag is cleared; onVideoStart and onVideoPlay set
        // it again.
        clearKeepScreenOn();
        if (playerController != null && currentMode != VIDEO_SILENCE_MODE) {
            playerController.show();
        }
    }

    @Override
    public void onVideoClose() {
        // Hides the close button without setting closeViewClosed and then sends the close event.
        hideCloseViewforResume();
        commitCloseUT();
    }

    @Override
    public void onVideoFullScreen() {
        // The two screen callbacks only send UT events; layout changes happen in toFullScreen and
        // toNormalScreen.
        if (utAdapter != null) {
            utAdapter.commitEvent("DWVideo", "Button", "videoFullScreen", utParams, null);
        }
    }

    @Override
    public void onVideoNormalScreen() {
        if (utAdapter != null) {
            utAdapter.commitEvent("DWVideo", "Button", "videoWindow", utParams, null);
        }
    }

    @Override
    public void onVideoTimeChanged(int progress) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The external listener sees every event first, whatever the container does with it.
        if (touchListener != null) {
            touchListener.onTouch(this, event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = x;
                touchDownY = y;
                // Each new touch starts as a possible tap; ACTION_MOVE may cancel it before
                // ACTION_UP.
                tapPending = true;
                break;
            case MotionEvent.ACTION_UP:
                // A tap hides a visible controller and may show the silence view, otherwise shows
                // the controller.
                if (tapPending) {
                    if (playerController.isShowing()) {
                        hidePlayController();
                        showSilenceViewController();
                    } else {
                        showPlayController();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - touchDownX;
                float deltaY = y - touchDownY;
                float absDeltaX = Math.abs(deltaX);
                float absDeltaY = Math.abs(deltaY);
                if (tapPending) {
                    // Cancels the tap once either axis passes touchSlop: down at (100, 100) and
                    // move to (115, 125) gives dy 25 > 20, so the later ACTION_UP does nothing.
                    if (absDeltaX > touchSlop || absDeltaY > touchSlop) {
                        tapPending = false;
                    }
                }

                break;
            default:
                break;
        }
        // Always consumes the event so the following MOVE and UP events keep arriving here.
        return true;
    }

    public void setVideoMode(int mode) {
        // Repeating the current mode does nothing; currentMode starts at -1 so the first call
        // always applies.
        if (currentMode == mode) return;
        if (mode == VIDEO_SILENCE_MODE) {
            videoView.setVolume(0f);
            currentMode = mode;
            playerController.hide();
        } else {
            float rate = 1.0f;
            if (currentMode == VIDEO_SILENCE_MODE) {
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                // Volume is restored only when leaving silence mode, as music volume over max
                // volume capped at 0.25: 6 of 15 gives 0.4, capped to 0.25, while 2 of 15 gives
                // about 0.13. Other switches use 1.0.
                rate = (float) (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                if (rate > 0.25f)
                {
                    rate = 0.25f;
                }
            }
            videoView.setVolume(rate);
            currentMode = mode;
            playerController.show();
            // Layer mode hides the close button and the full-screen toggle.
            if (currentMode == VIDEO_LAYER_MODE) {
                hideCloseViewforResume();
                playerController.hideToggleScreenButton();
            }
            silenceViewController.hide();
        }
    }

    public int getPlayState() {
        return videoView.mPlayState;
    }

    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    public void setVolume(float volume) {
        videoView.setVolume(volume);
    }

    public void seekToWithoutNotify(int pos) {
        videoView.seekTo(pos);
    }

    /**
     * 播放视频时发送的广播
     */
    protected void onVideoStartBroadcast() {
        // Skipped when context is null.
        Intent intent = new Intent(ON_VIDEO_START_ACTION);
        if (context != null) {
            context.sendBroadcast(intent);
        }
    }

    /**
     * Notified from showPlayController and hidePlayController whenever the player controller is
     * shown or hidden through them.
     */
    public interface IPlayerControllerStateListener {
        public void onControllerShow();

        public void onControllerHide();
    }
}
