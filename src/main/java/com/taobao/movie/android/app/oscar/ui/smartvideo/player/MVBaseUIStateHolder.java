/*
 * Abstract base that holds a video view and its model, tracks a UIState plus immerse, paused and
 * muted flags, and passes events on to listener lists and a single PlayerCallback. Errors arrive
 * through onError. While retries remain, it posts message 1001 to a main-looper Handler to
 * re-apply the flags. Once retries run out, it either posts 1002 to call onPlayerReset or switches
 * to STATE_ERROR. Play state 1 opens a timer and state 2 closes it, and the elapsed time goes to
 * reportPlayProgress. Listener lists are created on first add, so every reader checks them for
 * null.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.taobao.movie.android.video.model.SmartVideoUType;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.base.IMVMediaPlayer;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.base.MVLongVideoView;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.base.MVTBCoreVideoView;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.base.MVTPPBaseVideoView;
import com.taobao.movie.android.app.oscar.ui.util.ReportVideoUtils;
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import java.util.LinkedList;
import java.util.List;

import unnamed.ActivityUtils;
import unnamed.NetworkConfig;
import unnamed.TrackingEvent;
import com.taobao.movie.android.app.oscar.ui.smartvideo.model.VideoModel;

public abstract class MVBaseUIStateHolder<MO, V extends MVTPPBaseVideoView> implements IMVMediaPlayer.ErrorListener {
    public V videoView;
    public MO model;

    /**
     * Starts at STATE_NON; setUiState updates it and notifies the state listeners.
     */
    public UIState uiState = UIState.STATE_NON;
    //是否处于沉浸模式
    public boolean immerse;
    protected List<ImmerseListener> immerseListeners;
    //是否暂停
    protected boolean paused;
    //是否静音
    protected boolean muted;
    //状态改变回调函数
    protected List<StateChangeListener> stateListeners;
    protected List<TouchInterceptor> touchInterceptors;
    protected int scene;
    /**
     * Passed through unchanged as the last argument of ReportVideoUtils.reportPlayerError.
     */
    protected int playerType;
    /**
     * Number of retries onError has scheduled; once it is above 3, further errors are treated as
     * final.
     */
    protected int retryCount;
    /**
     * When false, onError treats every error as final without retrying.
     */
    protected boolean canRetry = true;
    public PlayerCallback callback;
    /**
     * Wall-clock start in ms, recorded on play state 1; 0 means no interval is open.
     */
    private long lastPlayTime;

    public void setScene(int scene) {
        this.scene = scene;
    }

    /**
     * 主线程Handler，用于延迟重试和重置播放器
     */
    protected Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main thread because the Handler is bound to the main Looper. Message
            // 1001 re-applies the current immerse, paused and muted fields through applyPlayFlags,
            // which subclasses may override. Message 1002 runs onPlayerReset.
            switch (msg.what) {
                case 1001:
                    applyPlayFlags(immerse, paused, muted);
                    break;
                case 1002:
                    onPlayerReset();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Stores the flags and returns true unless videoView's context is an Activity that
     * ActivityUtils reports invalid; in that case nothing changes and false is returned. A null
     * view or a non-Activity context counts as success.
     */
    protected boolean applyPlayFlags(boolean immerse, boolean paused, boolean muted) {
        if (videoView == null || !(videoView.getContext() instanceof Activity) || ActivityUtils.isActivityValid((Activity) videoView.getContext())) {
            this.immerse = immerse;
            this.paused = paused;
            this.muted = muted;
            return true;
        }
        return false;
    }


    public void onPrepare() {
    }

    public void setModel(MO model) {
        this.model = model;
    }

    public MO getModel() {
        return model;
    }

    /**
     * 设置UI状态并通知状态监听
     *
     * @param uiState
     */
    public void setUiState(UIState uiState) {
        setUiState(uiState, null);
    }

    public void setUiState(UIState uiState, Object obj) {
        // Keeps the previous state so each listener receives both the new and the old value.
        UIState prevState = this.uiState;
        this.uiState = uiState;
        // A null state is stored but never broadcast to listeners.
        if (uiState == null) {
            return;
        }
        if (stateListeners != null) {
            for (StateChangeListener l : stateListeners) {
                if (l != null) {
                    l.onStateChanged(uiState, prevState, obj);
                }
            }
        }
    }


    /**
     * 上报播放原因
     *
     * @param reason
     */
    public void reportPlay(ReportPlayMo.ReportReason reason) {
        if (reason == null) {
            return;
        }
        // Code 4 is forwarded only while the view is not paused; any other code is forwarded
        // whenever callback and videoView are set.
        int state = reason.reason;
        if (callback != null && videoView != null && (state != 4 || !videoView.isPaused())) {
            callback.reportPlayReason(immerse, state);
        }
    }

    /**
     * 上报播放状态，并在开始和结束时统计播放时长
     *
     * @param state
     */
    public void onPlayStateChanged(int state) {
        if (callback != null && videoView != null) {
            callback.reportPlayState(immerse, state);
        }
        // Example: state 1 at 10,000 ms and state 2 at 13,500 ms reports 3,500 ms.
        // reportPlayProgress then resets lastPlayTime to 0, so a repeated state 2 reports nothing
        // until the next state 1. A second state 1 simply moves the start.
        if (state == 1) {//记录开始时间
            lastPlayTime = System.currentTimeMillis();
        } else if (state == 2
                && lastPlayTime > 0) {
            long duration = System.currentTimeMillis() - lastPlayTime;
            reportPlayProgress(duration);
        }
    }

    /**
     * 上报播放时长
     *
     * @param duration
     */
    public void reportPlayProgress(long duration) {
        // A negative duration is dropped and the start stamp is kept; otherwise the stamp is
        // cleared even when no callback is set.
        if (duration >= 0) {
            if (callback != null && videoView != null)
                callback.reportPlayProgress(duration);
            lastPlayTime = 0;
        }
    }


    /**
     * 将事件转发给回调
     *
     * @param playInfo
     */
    public void notifyPlayInfo(TrackingEvent playInfo) {
        if (callback != null) {
            callback.notifyPlayInfo(playInfo);
        }
    }

    /**
     * 播放错误的回调
     *
     * @param mp
     * @param extra
     * @return
     */
    @Override
    public boolean onError(IMVMediaPlayer mp, int extra) {
        // Retries while retryCount is 0 to 3, so four errors in a row are retried, each 500 ms
        // later, and the fifth is final.
        if (retryCount > 3 || !canRetry) {
            reportError(0, extra);
            switch (extra) { // 该错误码需要重置播放器，而不是在原来播放器的基础上重试
                case 13000:
                    // The UI state is left unchanged here; the reset runs 500 ms later via message
                    // 1002, and no play-error event goes to the callback.
                    handler.sendEmptyMessageDelayed(1002, 500);
                    break;
                default:
                    // Final error: the UI moves to STATE_ERROR and the callback gets a play-error
                    // event with isReTry set to 0.
                    this.setUiState(UIState.STATE_ERROR);
                    reportPlayError(mp, extra, false);
                    break;
            }
        } else {
            retryCount++;
            //延迟重试
            handler.sendEmptyMessageDelayed(1001, 500);
            // Both reports mark this error as a retry: isReTry 1 in the event and isRetry 1 for
            // ReportVideoUtils.
            reportPlayError(mp, extra, true);
            reportError(1, extra);
        }
        return false;
    }

    /**
     * Reports only when the model yields a non-empty URL for the current network and the view is
     * an MVLongVideoView (type 2) or an MVTBCoreVideoView (type 3). isRetry is 1 for a retried
     * error and 0 for a final one.
     */
    private void reportError(int isRetry, int extraInfo) {
        String source = "";
        if (model instanceof SmartVideoMo) {
            source = ((SmartVideoMo) model).getVideoUrl(NetworkConfig.getCurrent());
        } else if (model instanceof VideoModel) {
            source = ((VideoModel) model).getVideoUrl(NetworkConfig.getCurrent());
        }
        if (!TextUtils.isEmpty(source)) {
            if (videoView instanceof MVLongVideoView) {
                ReportVideoUtils.reportPlayerError(2, extraInfo, source, isRetry, playerType);
            } else if (videoView instanceof MVTBCoreVideoView) {
                ReportVideoUtils.reportPlayerError(3, extraInfo, source, isRetry, playerType);
            }
        }
    }

    private void reportPlayError(IMVMediaPlayer game, int extra, boolean retry) {
        // Skipped when model, view or player is null; a model of any other type reports an empty
        // title and id.
        if (model == null || videoView == null || game == null) {
            return;
        }
        String title = "";
        String id = "";
        if (model instanceof SmartVideoMo) {
            title = ((SmartVideoMo) model).title;
            id = ((SmartVideoMo) model).id;
        } else if (model instanceof VideoModel) {
            title = ((VideoModel) model).title;
            id = ((VideoModel) model).id;
        }
        // The same VideoPlayError instance is reused, so its args are replaced on every call. The
        // "duration" key carries the player's current position.
        SmartVideoUType u = SmartVideoUType.VideoPlayError;
        u.setArgs(new String[]{
                "url",
                videoView.getVideoSource(),
                "duration",
                "" + game.getCurrentPosition(),
                "title",
                title,
                "videoId",
                id,
                "errorExtra",
                "" + extra, "isReTry", retry ? "1" : "0"});
        notifyPlayInfo(u);
    }

    /**
     * 沉浸模式切换
     *
     * @param immerse 是否沉浸
     */
    public void notifyImmerse(boolean immerse) {
        // Only notifies listeners; the immerse field is left as it is.
        if (immerseListeners == null) {
            return;
        }
        for (ImmerseListener l : immerseListeners) {
            if (l != null) {
                l.onImmerse(immerse);
            }
        }
    }

    /**
     * 增加沉浸模式监听
     *
     * @param l 沉浸模式回调
     */
    public void addImmerseListener(ImmerseListener l) {
        // Duplicates are kept, and a null listener is stored but skipped during dispatch.
        if (immerseListeners == null) {
            immerseListeners = new LinkedList<ImmerseListener>();
        }
        immerseListeners.add(l);
    }

    /**
     * 移除沉浸模式监听
     *
     * @param l 沉浸模式回调
     */
    public void removeImmerseListener(ImmerseListener l) {
        if (immerseListeners != null) {
            immerseListeners.remove(l);
        }
    }

    /**
     * 增加状态变更监听
     *
     * @param l 状态变更回调
     */
    public void addStateListener(StateChangeListener l) {
        // A listener added twice is notified twice on each state change.
        if (stateListeners == null) {
            stateListeners = new LinkedList<>();
        }
        stateListeners.add(l);
    }

    /**
     * 设置播放监听回调
     *
     * @param callback
     */
    public void setCallback(PlayerCallback callback) {
        this.callback = callback;
    }

    public void removeStateListener(StateChangeListener l) {
        // List.remove drops only the first match, so a listener added twice stays registered once.
        if (stateListeners != null) {
            stateListeners.remove(l);
        }
    }

    public void addTouchInterceptor(TouchInterceptor l) {
        if (touchInterceptors == null) {
            touchInterceptors = new LinkedList<>();
        }
        touchInterceptors.add(l);
    }

    public void removeTouchInterceptor(TouchInterceptor l) {
        if (touchInterceptors != null) {
            touchInterceptors.remove(l);
        }
    }

    /**
     * 播放器重置，播放错误后需要重置播放器时调用
     */
    public void onPlayerReset() {
    }

    /**
     * 清除所有监听器
     */
    public void clearListeners() {
        // Empties the three lists but keeps the list objects, the callback and any queued handler
        // messages.
        if (immerseListeners != null) {
            immerseListeners.clear();
        }

        if (touchInterceptors != null) {
            touchInterceptors.clear();
        }

        if (stateListeners != null) {
            stateListeners.clear();
        }
    }


    /**
     * 状态变更回调
     */
    public interface StateChangeListener {
        void onStateChanged(UIState newState, UIState origState, Object obj);
    }

    /**
     * 沉浸模式监听
     */
    public interface ImmerseListener {
        void onImmerse(boolean immerse);
    }

    /**
     * Touch事件拦截器
     */
    public interface TouchInterceptor {
        boolean onTouch(View v);
    }

    /**
     * 播放回调
     */
    public interface PlayerCallback {

        /**
         * 获取当前ui状态
         */
        UIState getUiState();

        boolean isPlayable();

        /**
         * 播放回调
         */
        void onPlayStart();

        /**
         * 上报播放时长
         *
         * @param duration
         */
        void reportPlayProgress(long duration);


        /**
         * 通知事件信息
         */
        void notifyPlayInfo(TrackingEvent playInfo);

        /**
         * 上报视频播放原因
         *
         * @param reason
         */
        void reportPlayReason(boolean immerse, int reason);

        /**
         * 上报播放状态
         *
         * @param state
         */
        void reportPlayState(boolean immerse, int state);

        /**
         * 上报播放错误
         *
         * @param type
         * @param error 错误码
         */
        void reportError(int type, int error);

        /**
         * 重置播放器
         */
        void onPlayerReset();


    }


    public enum UIState {
        STATE_NON, // 初始化
        STATE_LOADING,//加载
        STATE_BUFFERING_START,//缓冲开始
        STATE_BUFFERING_END,//缓冲结束
        STATE_IMMERSE,//沉浸状态
        STATE_UN_IMMERSE,//非沉浸状态
        STATE_PAUSED,//暂停状态
        STATE_PLAYING,// 播放状态
        STATE_NO_WIFI,//无WiFi状态
        STATE_ERROR,//播放错误
        STATE_YOUKUERROR,//优酷播放错误
        STATE_CANCEL_HIDE,//取消状态的隐藏
        STATE_SHOW_TIPS,//显示提示信息
    }
}
