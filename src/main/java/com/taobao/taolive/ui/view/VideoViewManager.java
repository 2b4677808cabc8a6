/*
 * Keeps one shared live-video view and moves it between an in-app layout and a floating overlay
 * window, so one player serves both full-screen and small-window playback. Player callbacks from
 * the view, plus network, end-of-live and anchor leave/back notices from callers, are fanned out
 * to registered IOnVideoStatusListener objects. Phone-call state pauses playback and resumes it
 * afterwards. Flags for playback ended, anchor left and paused by call decide later whether to
 * restart or resume. The instance is lazily created, and release() tears everything down and
 * clears it, so the next getInstance() builds a fresh manager.
 */
package com.taobao.taolive.ui.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoView;
import com.taobao.taolive.R;
import com.taobao.taolive.TBLiveRuntime;
import com.taobao.taolive.thirdparty.IAppBackgroundStrategy;
import com.taobao.taolive.thirdparty.ISmallWindowStrategy;
import com.taobao.taolive.utils.AndroidUtils;
import com.taobao.taolive.utils.DensityUtil;

import java.util.ArrayList;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 视频管理
 * 全屏和小窗共用一个
 */

public class VideoViewManager {
    static final String logTag = VideoViewManager.class.getSimpleName();

    /**
     * Cleared by release(), so a later getInstance() constructs a new manager with a fresh call
     * listener and listener list.
     */
    private static VideoViewManager instance;


    /**
     * True from showSmallWindow until restoreLargeWindow succeeds in re-parenting, or until
     * release.
     */
    private boolean inSmallWindow = false;

    //视频view
    TaoLiveVideoView videoView;
    //视频view的父布局
    private ViewGroup oldParent;

    //视频状态监听
    ArrayList<IOnVideoStatusListener> listeners = new ArrayList<>();

    /**
     * Fetched on the first showSmallWindow; removeView calls in restoreLargeWindow and release
     * rely on it being set whenever floatingView is non-null.
     */
    private WindowManager windowManager;

    private FloatingVideoView floatingView;

    /**
     * Shared, cached overlay parameters; showSmallWindow writes size and position into this same
     * object each time.
     */
    private WindowManager.LayoutParams layoutParams;

    /**
     * Read only once at construction from the background strategy; nothing here updates it later.
     */
    private boolean inBackground = false;

    /**
     * Set only when a call pauses playing video, so the idle state resumes only what the call
     * interrupted, not a user pause.
     */
    boolean pausedByCall = false;

    /**
     * True after completion or notifyEnd, cleared on prepared, error or info; restoreLargeWindow
     * will not restart ended playback.
     */
    boolean playbackEnded = false;

    /**
     * Remembered so a floating window created or re-shown later gets the current anchor state.
     */
    private boolean anchorLeft = false;

    private TelephonyManager telephonyManager;

    /**
     * The constructor assigns an equivalent listener to this field before registering it, so the
     * registered one is the constructor's.
     */
    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            if (videoView != null) {
                switch (state) {
                    case TelephonyManager.CALL_STATE_RINGING:
                        if (videoView.isPlaying()) {
                            videoView.pause();
                            pausedByCall = true;
                        }
                        break;
                    case TelephonyManager.CALL_STATE_IDLE:
                        if (!videoView.isPlaying() && pausedByCall) {
                            videoView.resume();
                            pausedByCall = false;
                        }
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        if (videoView.isPlaying()) {
                            videoView.pause();
                            pausedByCall = true;
                        }
                        break;
                    default:
                        break;
                }
                super.onCallStateChanged(state, incomingNumber);
            }

        }
    };

    /**
     * Reads the background state once and registers for call-state changes on the telephony
     * service.
     */
    private VideoViewManager() {
        Context context = TBLiveRuntime.getInstance().getAppContext();
        IAppBackgroundStrategy strategy = TBLiveRuntime.getInstance().getAppBackgroundStrategy();
        if (strategy != null) {
            inBackground = strategy.isBackground();
        }

        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                // Trace: playing, RINGING pauses and sets the flag; OFFHOOK then finds it not
                // playing and changes nothing; IDLE sees paused with the flag set, resumes and
                // clears it.
                if (videoView != null) {
                    switch (state) {
                        case TelephonyManager.CALL_STATE_RINGING:
                            if (videoView.isPlaying()) {
                                videoView.pause();
                                pausedByCall = true;
                            }
                            break;
                        case TelephonyManager.CALL_STATE_IDLE:
                            if (!videoView.isPlaying() && pausedByCall) {
                                videoView.resume();
                                pausedByCall = false;
                            }
                            break;
                        case TelephonyManager.CALL_STATE_OFFHOOK:
                            if (videoView.isPlaying()) {
                                videoView.pause();
                                pausedByCall = true;
                            }
                            break;
                        default:
                            break;
                    }
                    super.onCallStateChanged(state, incomingNumber);
                }

            }
        };
        // Any exception from registration, for example a missing phone-state permission, is
        // swallowed; the manager still works, just without call-driven pausing.
        try {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }catch (Exception e) {
        }
    }

    /**
     * Lazy creation with no locking, so calls are assumed to come from one thread.
     */
    public static VideoViewManager getInstance() {
        if (instance == null) {
            instance = new VideoViewManager();
        }
        return instance;
    }

    public boolean isInBackground() {
        return inBackground;
    }

    /**
     * Reuses the existing view with its player and callbacks, detaching it from any current parent
     * so the caller can add it to its own layout without an already-has-parent error.
     */
    public TaoLiveVideoView getVideoView(Context context) {
        if (videoView == null) {
            initVideoView(context);
        }
        ViewGroup parent = (ViewGroup) videoView.getParent();
        if (parent != null) {
            parent.removeView(videoView);
        }
        return videoView;
    }


    /**
     * Every callback dispatches to the listener list in registration order; a listener must not
     * add or remove listeners during dispatch, or the for-each loop throws
     * ConcurrentModificationException.
     */
    private void initVideoView(Context context) {
        videoView = new TaoLiveVideoView(context);
        videoView.setBackgroundColor(context.getResources().getColor(R.color.taolive_text_color_gray));
        videoView.setOnSurfaceCreatedListener(new TaoLiveVideoView.OnSurfaceCreatedListener() {
            @Override
            public void onSurfaceCreated() {
                if (listeners != null && listeners.size() > 0) {
                    for (IOnVideoStatusListener listener : listeners) {
                        listener.onSurfaceCreated();
                    }
                }
            }
        });
        videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                playbackEnded = false;
                if (listeners != null && listeners.size() > 0) {
                    for (IOnVideoStatusListener listener : listeners) {
                        listener.onPrepared();
                    }
                }
            }
        });
        // Listener return values are ignored; false is always returned to the player.
        videoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                playbackEnded = false;
                if (listeners != null && listeners.size() > 0) {
                    for (IOnVideoStatusListener listener : listeners) {
                        listener.onError(iMediaPlayer, i, i1);
                    }
                }
                return false;
            }
        });
        videoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
                playbackEnded = false;
                if (listeners != null && listeners.size() > 0) {
                    for (IOnVideoStatusListener listener : listeners) {
                        listener.onInfo(iMediaPlayer, i, i1);
                    }
                }
                return false;
            }
        });
        videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                playbackEnded = true;
                if (listeners != null && listeners.size() > 0) {
                    for (IOnVideoStatusListener listener : listeners) {
                        listener.onCompletion(iMediaPlayer);
                    }
                }
            }
        });
    }

    /**
     * 通知网络变化
     */
    public void notifyNetworkChange(boolean isMobile, boolean isConnected) {
        if (listeners != null && listeners.size() > 0) {
            for (IOnVideoStatusListener listener : listeners) {
                listener.onNetworkChange(isMobile, isConnected);
            }
        }
    }

    /**
     * 通知直播结束
     */
    public void notifyEnd() {
        // Flag is set before dispatch so listeners reading state see playback as ended.
        playbackEnded = true;
        if (listeners != null && listeners.size() > 0) {
            for (IOnVideoStatusListener listener : listeners) {
                listener.onEnd();
            }
        }
    }

    /**
     * Listeners are told before the view is paused; notifyAnchorBack mirrors this with resume.
     */
    public void notifyAnchorLeave() {
        anchorLeft = true;
        if (listeners != null && listeners.size() > 0) {
            for (IOnVideoStatusListener listener : listeners) {
                listener.onAnchorLeave();
            }
        }
        if (videoView != null) {
            videoView.pause();
        }
    }

    public void notifyAnchorBack() {
        anchorLeft = false;
        if (listeners != null && listeners.size() > 0) {
            for (IOnVideoStatusListener listener : listeners) {
                listener.onAnchorBack();
            }
        }
        if (videoView != null) {
            videoView.resume();
        }
    }

    /**
     * Duplicates and null are ignored, so each listener receives each event at most once.
     */
    public void addListener(IOnVideoStatusListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(IOnVideoStatusListener listener) {
        if (listener != null && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * 全屏转小屏播放
     */
    public void showSmallWindow(Context context, String liveUrl, int accId) {
        // Takes the shared video out of its layout, remembers that layout in oldParent and shows
        // it in a floating overlay sized from the video's aspect ratio.
        inSmallWindow = true;
        // A window hidden by hideSmallWindow is still attached, so it is only shown again.
        if (floatingView != null && floatingView.getParent() != null) {
            // Only type, anchor state and visibility are refreshed here; playback paused by
            // hideSmallWindow is not resumed on this path.
            floatingView.setType(accId);
            floatingView.setAnchorLeave(anchorLeft);
            floatingView.setVisibility(View.VISIBLE);
            return;
        }
        if (videoView == null) {
            videoView = getVideoView(context);
        }
        oldParent = (ViewGroup) videoView.getParent();
        if (oldParent != null) {
            oldParent.removeView(videoView);
        }

        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        if (floatingView == null) {
            floatingView = new FloatingVideoView(context, videoView);
            floatingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ISmallWindowStrategy strategy = TBLiveRuntime.getInstance().getSmallWindowStrategy();
                    if (strategy != null) {
                        strategy.attachView(v);
                    }
                }
            });
        }
        floatingView.setType(accId);
        floatingView.setAnchorLeave(anchorLeft);
        // lp is the cached layoutParams object, so the x and y writes below land on the same
        // parameters passed to addView.
        WindowManager.LayoutParams lp = getWindowLayoutParams();
        int width = 0;
        int height = 0;
        if (videoView != null) {
            width = videoView.getVideoWidth();
            height = videoView.getVideoHeight();
        }
        // Example with screen width 1080 and a 1280x720 video: height 1080/3 = 360, width
        // 1280*360/720 = 640.
        if (width > 0 && height > 0) {
            lp.height = AndroidUtils.getScreenWidth(context) / 3;
            lp.width = width * lp.height / height;
        } else {
            lp.height = AndroidUtils.getScreenWidth(context) / 3;
            // Without video size a 9:16 portrait box is used: height 360 gives 360*9/16 = 202
            // after integer division.
            lp.width = lp.height * 9 / 16;
        }

        //加上padding
        int padding = DensityUtil.dip2px(context, 12);
        // Padding is added to the width only; if dip2px returns 36, 640 becomes 712.
        lp.width += 2 * padding;

        //计算初始位置，小屏右侧
        layoutParams.x = AndroidUtils.getScreenWidth(context) - lp.width;
        // Places the box flush with the right edge and above the bottom: with a 1080x1920 screen,
        // x = 1080 - 712 = 368 and y = 1920 - 360 - 252 = 1308.
        layoutParams.y = AndroidUtils.getScreenHeight(context) - lp.height - 7 * padding;

        windowManager.addView(floatingView, lp);

    }

    /**
     * Removes and destroys the overlay, then puts the video back into the remembered layout; with
     * no remembered layout nothing is re-parented and inSmallWindow stays true.
     */
    public void restoreLargeWindow(Context context, boolean keepVideoState) {
        if (floatingView != null) {
            windowManager.removeView(floatingView);
            floatingView.destroy();
            floatingView = null;
        }
        if (oldParent != null) {
            if (videoView == null) {
                videoView = getVideoView(context);
            }
            ViewGroup parent = (ViewGroup) videoView.getParent();
            if (parent != null) {
                parent.removeView(videoView);
            }
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            //放到第一个位置
            oldParent.addView(videoView, 0, lp);
            // Restarts only when the caller asks to keep state, the view is not already playing
            // and playback has not ended.
            if (keepVideoState && !videoView.isPlaying() && !playbackEnded) {
                videoView.start();
            }
            inSmallWindow = false;
        }

    }

    public boolean isSmallWindow() {
        return inSmallWindow;
    }

    /**
     * 暂停小窗口
     */
    public void hideSmallWindow() {
        // GONE keeps the overlay attached to the window manager, which is what lets
        // showSmallWindow re-show it instead of adding it again.
        if (floatingView != null) {
            floatingView.setVisibility(View.GONE);
        }
        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * Yields true only when the overlay permission is granted and the SDK is below KITKAT; in
     * every other case, and if checkSelfPermission is missing at runtime, it yields false.
     */
    private boolean checkOverlayPermission() {
        boolean ret = false;
        try {
            int permissionResult = ContextCompat.checkSelfPermission(TBLiveRuntime.getInstance().getAppContext(), Manifest.permission.SYSTEM_ALERT_WINDOW);
            if (permissionResult == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    ret = true;
                }
            }
        } catch (NoSuchMethodError e) {
        }

        return ret;
    }

    /**
     * Built once: system-alert type when checkOverlayPermission allows, otherwise toast type;
     * non-focusable and not touch-modal so touches outside the overlay reach the app below. Origin
     * is the top-left corner.
     */
    public WindowManager.LayoutParams getWindowLayoutParams() {
        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();
            if (checkOverlayPermission()) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            }
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;     // 调整悬浮窗口到左上角
            //以屏幕左上角为原点，设置x、y初始值
            layoutParams.x = 0;
            layoutParams.y = 0;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;    // 设置悬浮窗口长宽数据
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        return layoutParams;
    }


    public interface IOnVideoStatusListener {
        /**
         * surfaceview创建
         */
        void onSurfaceCreated();

        /**
         * 播放器准备完成
         */
        void onPrepared();

        /**
         * 播放结束
         */
        void onCompletion(IMediaPlayer iMediaPlayer);

        /**
         * 直播结束
         */
        void onEnd();


        /**
         * 非0表示已处理
         */
        boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1);

        /**
         * 非0表示已处理
         */
        boolean onError(IMediaPlayer iMediaPlayer, int i, int i1);

        /**
         * 网络环境
         *
         * @param isMobile   非wifi
         */
        void onNetworkChange(boolean isMobile, boolean isConnect);

        void onAnchorLeave();

        void onAnchorBack();
    }

    /**
     * Order matters: the call listener is unregistered first, then the overlay is removed while
     * windowManager is still set, then the player is stopped and released before every reference
     * and flag is reset. After release the list is null, so this object must not be reused;
     * callers get a new one from getInstance().
     */
    public void release() {
        if (telephonyManager != null && phoneStateListener != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            telephonyManager = null;
            phoneStateListener = null;
        }
        if (floatingView != null) {
            windowManager.removeView(floatingView);
            floatingView.destroy();
            floatingView = null;
        }
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.release(true);
            videoView = null;
            inSmallWindow = false;
        }
        if (listeners != null) {
            listeners.clear();
            listeners = null;
        }
        layoutParams = null;
        oldParent = null;
        instance = null;
        playbackEnded = false;
        anchorLeft = false;
        inBackground = false;
        inSmallWindow = false;
    }
}
