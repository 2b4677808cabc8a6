/*
 * Relays player callbacks to registered listener lists and produces two kinds of playback reports:
 * session start/end reports through mReportVideoListener and periodic heartbeat reports through
 * mReportPlayListener. traceStart opens a session with a new UUID and fresh report data and sends
 * the start report. traceEnd, onCompletion and onError fill in the data and send the end report,
 * with hasReportStart pairing each start with its end. Watched time builds up in duration: at
 * pause, completion, error and trace end the span since startVideoTime is added, and
 * startVideoTime is first set at the first frame. A main-looper handler runs the heartbeat every 5
 * s, moving to every 10 s once the accumulated duration reaches 10000 ms.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.ut.IUTPageOperation;
import com.alibaba.pictures.videobase.player.SourceType;
import com.alibaba.pictures.videobase.view.BaseVideoView;
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo;
import com.taobao.movie.android.integration.oscar.model.enums.MVSrcType;
import com.taobao.movie.android.sdk.infrastructure.monitor.TPPGeneralMonitorPoint;
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer;
import com.taobao.movie.android.video.report.ReportVideoUtils;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import unnamed.StringConcat;
import unnamed.VideoRecyclerManager;
import unnamed.YoukuMediaPlayer;
import unnamed.CollectionUtils6;
import unnamed.Logger4;
import unnamed.PlayStatsHelper;

public abstract class TppVideoView extends BaseVideoView implements IBaseVideoView,
        IVideoUserTraceListener,
        INewMVMediaPlayer.OnCompletionListener, INewMVMediaPlayer.OnErrorListener,
        INewMVMediaPlayer.OnFirstFrameAvailableListener, INewMVMediaPlayer.OnInfoListener,
        INewMVMediaPlayer.OnPauseListener, INewMVMediaPlayer.OnRegisteBaseListener,
        INewMVMediaPlayer.OnStartListener, INewMVMediaPlayer {
    private static final String TAG = "TppVideoView";
    /**
     * Created by traceStart when no session is open and filled in by the player callbacks; null
     * until then, so every reporting step checks it before writing.
     */
    protected ReportVideoUtils.VideoReportData mReportData;
    /**
     * Heartbeat intervals in milliseconds; LONG_LOOP_TIME is also the duration threshold at which
     * the heartbeat slows down.
     */
    private static final int LONG_LOOP_TIME = 10 * 1000;
    private static final int SHORT_LOOP_TIME = 5 * 1000;
    /**
     * Current heartbeat interval; start() resets it to the short value and mLoopingRunnable raises
     * it.
     */
    private int loopReportTime = SHORT_LOOP_TIME;
    /**
     * UUID of the current report session; reportVideo only reaches its listener while this is
     * non-empty, and onError or a clearing traceEnd sets it to null.
     */
    protected String mSessionId;
    protected ReportVideoUtils.OnNewReportVideoListener mReportVideoListener;
    protected ReportVideoUtils.OnNewReportPlayListener mReportPlayListener;
    /**
     * Wall-clock ms taken at traceStart; onFirstFrameAvailable measures first-frame loading time
     * from it, and 0 means nothing is being measured.
     */
    protected long startLoadingTime;
    protected long loading_time;
    /**
     * Wall-clock ms from which watch time is next counted; 0 means no first frame yet, which keeps
     * pauses and restarts before the first frame out of duration.
     */
    protected long startVideoTime;
    /**
     * Accumulated watch time in ms; it grows only when a callback or getTotalPlayTime folds in the
     * span since startVideoTime.
     */
    protected long duration;
    /**
     * Bound to the main looper, so the heartbeat runnable always runs on the UI thread.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * True once a start report has passed reportVideo's gate; an end report needs it to be true,
     * and only completion, error or a clearing traceEnd set it back to false.
     */
    protected boolean hasReportStart = false;
    /**
     * Listener lists are created on first register and stay null until then, so each relay loop
     * checks for null.
     */
    protected List<INewMVMediaPlayer.OnCompletionListener> mOnCompletionListeners;
    protected List<INewMVMediaPlayer.OnErrorListener> mOnErrorListeners;
    protected List<INewMVMediaPlayer.OnFirstFrameAvailableListener> mOnFirstFrameAvailableListeners;
    protected List<INewMVMediaPlayer.OnInfoListener> mOnInfoListeners;
    protected List<INewMVMediaPlayer.OnStartListener> mOnStartListeners;
    protected List<INewMVMediaPlayer.OnPauseListener> mOnPauseListeners;
    protected List<IBaseVideoView.OnBeforeMutedListener> mOnMutedListeners;
    protected List<IBaseVideoView.OnBeforeReportStartListener> mOnBeforeReportStartListeners;
    protected List<IBaseVideoView.OnBeforeStartListener> mOnBeforeStartListeners;
    protected List<IBaseVideoView.OnBeforeDoStopListener> mOnBeforeDoStopListeners;
    protected List<IBaseVideoView.OnBeforeVideoPathChangeListener> mOnBeforeVideoPathChangeListeners;


    public TppVideoView(@NonNull Context context) {
        super(context);
    }

    public TppVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TppVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only YOUKU_VID maps to VIDEO_VID; every other value, null included, becomes VIDEO_URL.
     */
    private SourceType mvSrcTypeToSourceType(MVSrcType mvSrcType) {
        if (mvSrcType == MVSrcType.YOUKU_VID) {
            return SourceType.VIDEO_VID;
        } else {
            return SourceType.VIDEO_URL;
        }
    }

    @Override
    protected void afterRealAttach() {
        super.afterRealAttach();
    }

    /**
     * After the base stop, this view is detached from the player so its callbacks no longer reach
     * the relays below.
     */
    @Override
    protected void afterRealStop() {
        super.afterRealStop();
        unListenPlayerEvent();
    }

    @Override
    public MVSrcType getMVSrcType() {
        return sourceTypeToMVSrcType(getVideoSrcType());
    }

    @Override
    public String getSessionId() {
        return mSessionId;
    }

    /**
     * Folds the running span into duration and moves startVideoTime to now, so repeated calls
     * never count the same time twice: duration 3000, startVideoTime 1000, now 4000 gives duration
     * 6000 and startVideoTime 4000.
     */
    public long getTotalPlayTime() {
        // 如果没有播放，就不需要计算时间
        long now = System.currentTimeMillis();
        if (isPlaying() && startVideoTime > 0) {
            duration = duration + now - startVideoTime;
            startVideoTime = now;
        }
        return duration;
    }

    /**
     * Binds a player only when a token exists and differs from the manager's current player tag;
     * if the token already matches, nothing is attached and afterRealAttach is not called.
     */
    @Override
    public void instantiateVideoPlayer() {
        if (getPlayTokenId() != null && !getPlayTokenId().equals(VideoRecyclerManager.getInstance().getPlayerTag())) {
            // 绑定Player
            VideoRecyclerManager.getInstance().attachPlayer(this, getPlayTokenId());
            setVideoPlayer(VideoRecyclerManager.getInstance().findPlayerByTag(getPlayTokenId()));
            afterRealAttach();
        }
    }

    @Override
    protected void listenPlayerEvent() {
        super.listenPlayerEvent();
        // Registers this view for all six player callbacks, which is how the relays and report
        // logic below receive events.
        INewMVMediaPlayer.OnSetBaseListener p = (INewMVMediaPlayer.OnSetBaseListener)
                getVideoPlayer();
        if (null != p) {
            p.setOnErrorListener(this);
            p.setOnInfoListener(this);
            p.setOnStartListener(this);
            p.setOnPauseListener(this);
            p.setOnCompletionListener(this);
            p.setOnFirstFrameAvailableListener(this);
        }
    }

    /**
     * The order matters: time is folded first, the complete heartbeat cancels the loop, the end
     * report goes out with the final progress, and only then is a new session id made and the
     * counters reset. Outside listeners are told last, after the state is already reset.
     */
    @Override
    public void onCompletion(INewMVMediaPlayer newMVMediaPlayer) {
        long now = System.currentTimeMillis();
        if (startVideoTime > 0) {
            duration = duration + now - startVideoTime;
            startVideoTime = now;
        }
        reportPlay(ReportPlayMo.ReportReason.ReportComplete);
        if (mReportData != null) {
            mReportData.loadingTime = CollectionUtils6.longToString(duration);
            mReportData.playSessionId = mSessionId;
            mReportData.isComplete = "1";
            mReportData.playProgress = CollectionUtils6.longToString(
                    getCurrentPosition());
        }
        // Only sent if a start report was made, since reportVideo drops an end report while
        // hasReportStart is false.
        reportVideo(1, false);
        // A fresh session id, so a replay after completion is reported as its own session.
        mSessionId = UUID.randomUUID().toString();
        if (mReportData != null) {
            mReportData.playSessionId = mSessionId;
            mReportData.loadingTime = "0";
            mReportData.playProgress = "0";
        }
        stop();
        startLoadingTime = 0;
        PlayStatsHelper.reset();

        hasReportStart = false;
        duration = 0;
        if (mOnCompletionListeners != null) {
            for (INewMVMediaPlayer.OnCompletionListener onCompletionListener : mOnCompletionListeners) {
                onCompletionListener.onCompletion((INewMVMediaPlayer) getVideoPlayer());
            }
        }
        Logger4.e(TAG, "onCompletion");
    }

    /**
     * Outside listeners hear the error first; then time is folded, the error code and progress go
     * into the report data, and the end report is sent with isError true so errCode survives.
     */
    @Override
    public boolean onError(INewMVMediaPlayer newMVMediaPlayer, int i) {
        if (mOnErrorListeners != null) {
            for (INewMVMediaPlayer.OnErrorListener onErrorListener : mOnErrorListeners) {
                onErrorListener.onError((INewMVMediaPlayer) getVideoPlayer(), i);
            }
        }
        Logger4.e(TAG, "onError");
        long now = System.currentTimeMillis();
        if (startVideoTime > 0) {
            duration = duration + now - startVideoTime;
            startVideoTime = now;
        }
        if (mReportData != null) {
            mReportData.errCode = StringConcat.concat(i, "");
            mReportData.playProgress = CollectionUtils6.longToString(
                    getCurrentPosition());
            mReportData.loadingTime = CollectionUtils6.longToString(duration);
            mReportData.playSessionId = mSessionId;
        }
        reportVideo(1, true);
        // Cleared before stop(true), so the traceEnd inside stop finds no open session and sends
        // no second end report.
        hasReportStart = false;
        stop(true);
        reportVideoError(i);
        //需要重新上报
        mSessionId = null;
        hasReportStart = false;
        return false;
    }

    /**
     * The first-frame heartbeat also starts the repeating timer inside reportPlay; watch time
     * starts counting from this moment.
     */
    @Override
    public void onFirstFrameAvailable(INewMVMediaPlayer newMVMediaPlayer) {
        reportPlay(ReportPlayMo.ReportReason.ReportFirstFrame);
        if (null != mOnFirstFrameAvailableListeners) {
            for (INewMVMediaPlayer.OnFirstFrameAvailableListener onFirstFrameAvailableListener : mOnFirstFrameAvailableListeners) {
                onFirstFrameAvailableListener.onFirstFrameAvailable((INewMVMediaPlayer) getVideoPlayer());
            }
        }
        startVideoTime = System.currentTimeMillis();
        Logger4.e(TAG, "onFirstFrameAvailable");
        // Loading time is the gap from traceStart to the first frame: startLoadingTime 1000 and
        // now 1800 give 800 ms. It is skipped when stop or release set startLoadingTime to 0.
        if (startLoadingTime > 0) {
            long now = System.currentTimeMillis();
            loading_time = now - startLoadingTime;
            if (mReportData != null) {
                mReportData.firstFrameLoadingTime = CollectionUtils6.longToString(loading_time);
                mReportData.isComplete = "0";
            }
        }
    }

    /**
     * Passes on the player it received rather than getVideoPlayer, and always returns false.
     */
    @Override
    public boolean onInfo(INewMVMediaPlayer newMVMediaPlayer, long l, Object o) {
        if (mOnInfoListeners != null) {
            for (INewMVMediaPlayer.OnInfoListener onInfoListener : mOnInfoListeners) {
                onInfoListener.onInfo(newMVMediaPlayer, l, o);
            }
        }
        return false;
    }

    /**
     * Folds the played span into duration; the pause heartbeat cancels any pending loop and does
     * not post a new one.
     */
    @Override
    public void onPause(INewMVMediaPlayer newMVMediaPlayer) {
        if (mOnPauseListeners != null) {
            for (INewMVMediaPlayer.OnPauseListener onPauseListener : mOnPauseListeners) {
                onPauseListener.onPause((INewMVMediaPlayer) getVideoPlayer());
            }
        }
        Logger4.e(TAG, "onPause");
        // 记录播放时间，会在上报逻辑中使用
        long now = System.currentTimeMillis();
        if (startVideoTime > 0) {
            duration = duration + now - startVideoTime;
            // startVideoTime stays at the pause moment, and onStart resets it on resume so that
            // paused time never enters duration.
            startVideoTime = now;
        }
        reportPlay(ReportPlayMo.ReportReason.ReportPause);
        if (mReportData != null) {
            mReportData.loadingTime = CollectionUtils6.longToString(duration);
        }
    }

    @Override
    public void onStart(INewMVMediaPlayer newMVMediaPlayer) {
        if (mOnStartListeners != null) {
            for (INewMVMediaPlayer.OnStartListener onStartListener : mOnStartListeners) {
                onStartListener.onStart((INewMVMediaPlayer) getVideoPlayer());
            }
        }
        Logger4.e(TAG, "onStart");
        // Moves the counting start to now only after a first frame has set it; before that it
        // stays 0, so time is counted from the first frame.
        if (startVideoTime > 0) {
            startVideoTime = System.currentTimeMillis();
        }
    }

    @Override
    public void registerOnBeforeMuteListener(IBaseVideoView.OnBeforeMutedListener onBeforeMutedListener) {
        // Listeners are stored in a plain list, so the same listener registered twice is called
        // twice.
        if (mOnMutedListeners == null) {
            mOnMutedListeners = new ArrayList<>();
        }
        mOnMutedListeners.add(onBeforeMutedListener);
    }

    @Override
    public void registerOnBeforeReportStartListener(IBaseVideoView.OnBeforeReportStartListener onBeforeReportStartListener) {
        if (mOnBeforeReportStartListeners == null) {
            mOnBeforeReportStartListeners = new ArrayList<>();
        }
        mOnBeforeReportStartListeners.add(onBeforeReportStartListener);
    }

    @Override
    public void registerOnBeforeStartListener(IBaseVideoView.OnBeforeStartListener onBeforeStartListener) {
        if (mOnBeforeStartListeners == null) {
            mOnBeforeStartListeners = new ArrayList<>();
        }
        mOnBeforeStartListeners.add(onBeforeStartListener);
    }

    @Override
    public void registerOnBeforeStoptListener(IBaseVideoView.OnBeforeDoStopListener onBeforeDoStopListener) {
        if (mOnBeforeDoStopListeners == null) {
            mOnBeforeDoStopListeners = new ArrayList<>();
        }
        mOnBeforeDoStopListeners.add(onBeforeDoStopListener);
    }

    @Override
    public void registerOnBeforeVideoPathChangeListener(IBaseVideoView.OnBeforeVideoPathChangeListener onBeforeVideoPathChangeListener) {
        if (mOnBeforeVideoPathChangeListeners == null) {
            mOnBeforeVideoPathChangeListeners = new ArrayList<>();
        }
        mOnBeforeVideoPathChangeListeners.add(onBeforeVideoPathChangeListener);
    }

    @Override
    public void registerOnCompletionListener(INewMVMediaPlayer.OnCompletionListener onCompletionListener) {
        if (mOnCompletionListeners == null) {
            mOnCompletionListeners = new ArrayList<>();
        }
        mOnCompletionListeners.add(onCompletionListener);
    }

    @Override
    public void registerOnErrorListener(INewMVMediaPlayer.OnErrorListener onErrorListener) {
        if (mOnErrorListeners == null) {
            mOnErrorListeners = new ArrayList<>();
        }
        mOnErrorListeners.add(onErrorListener);
    }

    @Override
    public void registerOnFirstFrameAvailableListener(INewMVMediaPlayer.OnFirstFrameAvailableListener onFirstFrameAvailableListener) {
        if (mOnFirstFrameAvailableListeners == null) {
            mOnFirstFrameAvailableListeners = new ArrayList<>();
        }
        mOnFirstFrameAvailableListeners.add(onFirstFrameAvailableListener);
    }

    @Override
    public void registerOnInfoListener(INewMVMediaPlayer.OnInfoListener onInfoListener) {
        if (mOnInfoListeners == null) {
            mOnInfoListeners = new ArrayList<>();
        }
        mOnInfoListeners.add(onInfoListener);
    }

    @Override
    public void registerOnPauseListener(INewMVMediaPlayer.OnPauseListener onPauseListener) {
        if (mOnPauseListeners == null) {
            mOnPauseListeners = new ArrayList<>();
        }
        mOnPauseListeners.add(onPauseListener);
    }

    @Override
    public void registerOnStartListener(INewMVMediaPlayer.OnStartListener onStartListener) {
        if (mOnStartListeners == null) {
            mOnStartListeners = new ArrayList<>();
        }
        mOnStartListeners.add(onStartListener);
    }

    /**
     * While the player is not yet released, a leave heartbeat (which cancels the loop) and a trace
     * end go out before the base release; the timing fields are reset either way.
     */
    @Override
    public void release(boolean isClearStatus) {
        // 停止上报
        if (!isRelease()) {
            reportPlay(ReportPlayMo.ReportReason.ReportLeave);
            traceEnd(isClearStatus);
        }
        Logger4.e(TAG, "release");
        release();
        startLoadingTime = 0;
        startVideoTime = 0;
        PlayStatsHelper.reset();
    }

    /**
     * actionType 0 is a start report and 1 an end report. A start is dropped if one was already
     * sent, an end is dropped if none was, and both leave hasReportStart true. An end report never
     * clears the flag itself, so two traceEnd(false) calls send two end reports.
     */
    @Override
    public void reportVideo(int actionType, boolean isError) {

        if (mReportData == null) {
            return;
        }
        // 非错误上报时把errCode进行清空
        if (!isError) {
            // errCode is cleared before the gates, so it is cleared even when the call then
            // returns without reporting.
            mReportData.errCode = null;
        }
        // 调用stop需要上报end，如果start都是未上报过，则直接忽略
        if (actionType == 0 && hasReportStart) {
            return;
        }
        if (actionType == 1 && !hasReportStart) {
            return;
        }
        hasReportStart = true;
        // 计算播放时长
        mReportData.loadingTime = CollectionUtils6.longToString(duration);
        if (mReportVideoListener != null && !TextUtils.isEmpty(mSessionId)) {
            mReportVideoListener.onReportVideo(actionType, mReportData);
        }
    }

    /**
     * Builds a monitor point with a fixed business code, the error code as its message and context
     * extras. Any exception is printed and swallowed, so the error path in onError still finishes.
     */
    public void reportVideoError(int errorCode) {
        try {
            TPPGeneralMonitorPoint point = new TPPGeneralMonitorPoint();
            point.setBizCode("2000004");
            point.setBizMsg(String.valueOf(errorCode));
            point.setBizScene("video");
            HashMap<String, String> extral = new HashMap<>();
            // 视频链接
            extral.put("videoSource", getVideoSrc());
            // 视频源类型
            extral.put("videoType", getVideoSrcType() != null ? getVideoSrcType().name() : "");
            // 当前页面名称
            if (MovieAppInfo.getInstance().getResumedActivity() instanceof IUTPageOperation) {
                extral.put("currentPage", ((IUTPageOperation) MovieAppInfo.getInstance().getResumedActivity()).getUTPageName());
            }
            // 播放器类型
            extral.put("playerType", getVideoPlayer() instanceof YoukuMediaPlayer ? "YOUKU" : "SYSTEM");
            point.setExtral(extral);
            point.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void seekTo(int seekTime) {
        super.seekTo(seekTime);
    }

    /**
     * Before-mute listeners get the new state before the base view applies it.
     */
    @Override
    public void setMuted(boolean isMuted) {
        if (mOnMutedListeners != null) {
            for (IBaseVideoView.OnBeforeMutedListener onBeforeMutedListener : mOnMutedListeners) {
                onBeforeMutedListener.onBeforeMuted(isMuted);
            }
        }
        super.setMuted(isMuted);
    }

    /**
     * Always returns null; this view produces no snapshot.
     */
    @Override
    public Bitmap capture() {
        return null;
    }

    /**
     * Any pending heartbeat is cancelled first, so at most one is ever queued. ReportLoop only
     * schedules the next beat and notifies no one. Every other reason notifies the listener, and
     * of those only FirstFrame restarts the timer, so pause, complete and leave end the heartbeat.
     */
    private void reportPlay(ReportPlayMo.ReportReason reason) {
        mHandler.removeCallbacks(mLoopingRunnable);
        if (reason == ReportPlayMo.ReportReason.ReportLoop) {
            mHandler.postDelayed(mLoopingRunnable, loopReportTime);
        } else {
            if (mReportPlayListener != null) {
                mReportPlayListener.onReportPlay(reason);
            }
            if (reason == ReportPlayMo.ReportReason.ReportFirstFrame) {
                // 首帧时机上报，开始启动循环上报定时器
                mHandler.postDelayed(mLoopingRunnable, loopReportTime);
            }
        }
    }

    @Override
    public void setNewReportPlayListener(ReportVideoUtils.OnNewReportPlayListener onNewReportPlayListener) {
        mReportPlayListener = onNewReportPlayListener;
    }

    @Override
    public void setReportVideoListener(ReportVideoUtils.OnNewReportVideoListener onNewReportVideoListener) {
        mReportVideoListener = onNewReportVideoListener;
    }

    /**
     * Maps the app source type onto the base view's type via mvSrcTypeToSourceType.
     */
    @Override
    public void setVideoSource(String source, MVSrcType srcType) {
        setVideoSource(source, mvSrcTypeToSourceType(srcType));
    }

    /**
     * With a player present, the interval is reset to 5 s and the first heartbeat is scheduled, so
     * a restart begins with short beats again.
     */
    @Override
    public void start() {
        super.start();
        if (getVideoPlayer() != null) {
            // 重置loopReportTime为SHORT_LOOP_TIME
            loopReportTime = SHORT_LOOP_TIME;
            reportPlay(ReportPlayMo.ReportReason.ReportLoop);
        }
    }

    /**
     * While not released, the order is leave heartbeat (cancels the loop), before-stop listeners,
     * then trace end, so listeners run before the final report data is built. The base stop and
     * the timing resets always run.
     */
    @Override
    public void stop(boolean isClearStatus) {
        // 停止上报
        if (!isRelease()) {
            reportPlay(ReportPlayMo.ReportReason.ReportLeave);
            if (mOnBeforeDoStopListeners != null) {
                for (IBaseVideoView.OnBeforeDoStopListener onBeforeDoStopListener : mOnBeforeDoStopListeners) {
                    onBeforeDoStopListener.onBeforeDoStop();
                }
            }
            traceEnd(isClearStatus);
        }
        Logger4.e(TAG, "stop");
        stop();
        startLoadingTime = 0;
        startVideoTime = 0;
        PlayStatsHelper.reset();
    }

    /**
     * With no INewMVMediaPlayer attached it returns at once: no end report is sent, and with
     * isClearStatus the session state is not cleared either.
     */
    @Override
    public void traceEnd(boolean isClearStatus) {
        // 处理播放时长逻辑
        INewMVMediaPlayer player = null;
        if (getVideoPlayer() instanceof INewMVMediaPlayer) {
            player = (INewMVMediaPlayer) getVideoPlayer();
        }
        if (null == player) {
            return;
        }
        // 计算播放时长
        long now = System.currentTimeMillis();
        // Time is folded only while playing; if playback was paused, onPause has already added
        // that span.
        if (isPlaying() && startVideoTime > 0) {
            duration = duration + now - startVideoTime;
            startVideoTime = now;
        }

        if (mReportData != null) {
            mReportData.playProgress = CollectionUtils6.longToString(getCurrentPosition());
            // A zero duration is sent as a null loadingTime rather than "0".
            if (duration > 0) {
                mReportData.loadingTime = CollectionUtils6.longToString(duration);
            } else {
                mReportData.loadingTime = null;
            }
            // The original address and the proxy flag are recorded only for URL sources with a
            // non-empty address.
            if (getVideoSrcType() == SourceType.VIDEO_URL) {
                if (!TextUtils.isEmpty(getVideoSrc())) {
                    //原始播放地址
                    mReportData.originalPlayUrl = getVideoSrc();
                    //是否使用本地代理
                    mReportData.isUsedLocalProxy = player.isUseLocalProxy() ? "1" : "0";
                }
            }
        }
        // 停止上报，设置stop行为
        reportVideo(1, false);
        // Clearing ends the session, so the next traceStart builds new report data and a new
        // session id; without clearing, a later traceStart keeps the same session and only
        // restarts the time count.
        if (isClearStatus) {
            hasReportStart = false;
            mSessionId = null;
            duration = 0;
        }
    }

    @Override
    public void traceStart() {
        // Set on every call, so loading time is measured from the most recent trace start.
        startLoadingTime = System.currentTimeMillis();
        // With no open session, the counters are reset, a new id and report data are made, and the
        // before-report-start listeners run.
        if (!hasReportStart) {
            startVideoTime = 0;
            duration = 0;
            mSessionId = UUID.randomUUID().toString();
            mReportData = new ReportVideoUtils.VideoReportData();
            INewMVMediaPlayer player = null;
            if (getVideoPlayer() instanceof INewMVMediaPlayer) {
                player = (INewMVMediaPlayer) getVideoPlayer();
            }
            if (null != player && getVideoSrcType() == SourceType.VIDEO_URL) {
                if (!TextUtils.isEmpty(getVideoSrc())) {
                    //原始播放地址
                    mReportData.originalPlayUrl = getVideoSrc();
                    //是否使用本地代理
                    mReportData.isUsedLocalProxy = player.isUseLocalProxy() ? "1" : "0";
                }
            }
            mReportData.playSessionId = mSessionId;
            if (mOnBeforeReportStartListeners != null) {
                for (IBaseVideoView.OnBeforeReportStartListener onBeforeReportStartListener : mOnBeforeReportStartListeners) {
                    onBeforeReportStartListener.onBeforeReportStart();
                }
            }
        } else {
            // Session already open, for example after traceEnd(false): counting restarts from now
            // on top of the kept duration.
            startVideoTime = System.currentTimeMillis();
        }
        if (mReportData != null) {
            mReportData.fileFormat = String.valueOf(ReportVideoUtils.getVideoType(getVideoSrc()));
        }

        // This sends nothing when the session's start report was already sent, because of the gate
        // in reportVideo.
        reportVideo(0, false);
        // 初始化上报任务成功后，开始生成播放心跳
        reportPlay(ReportPlayMo.ReportReason.ReportLoop);
    }

    /**
     * Mirrors listenPlayerEvent by setting each of the six callbacks to null.
     */
    @Override
    protected void unListenPlayerEvent() {
        super.unListenPlayerEvent();
        INewMVMediaPlayer.OnSetBaseListener p = (INewMVMediaPlayer.OnSetBaseListener)
                getVideoPlayer();
        if (null != p) {
            p.setOnErrorListener((INewMVMediaPlayer.OnErrorListener) null);
            p.setOnInfoListener((INewMVMediaPlayer.OnInfoListener) null);
            p.setOnStartListener((INewMVMediaPlayer.OnStartListener) null);
            p.setOnPauseListener((INewMVMediaPlayer.OnPauseListener) null);
            p.setOnCompletionListener((INewMVMediaPlayer.OnCompletionListener) null);
            p.setOnFirstFrameAvailableListener((INewMVMediaPlayer.OnFirstFrameAvailableListener) null);
        }
    }

    /**
     * List.remove drops only the first matching entry, so a listener registered twice needs two
     * unregister calls.
     */
    @Override
    public void unregisterOnBeforeMuteListener(IBaseVideoView.OnBeforeMutedListener onBeforeMutedListener) {
        if (mOnMutedListeners != null) {
            mOnMutedListeners.remove(onBeforeMutedListener);
        }
    }

    @Override
    public void unregisterOnBeforeReportStartListener(IBaseVideoView.OnBeforeReportStartListener onBeforeReportStartListener) {
        if (mOnBeforeReportStartListeners != null) {
            mOnBeforeReportStartListeners.remove(onBeforeReportStartListener);
        }
    }

    @Override
    public void unregisterOnBeforeStartListener(IBaseVideoView.OnBeforeStartListener onBeforeStartListener) {
        if (mOnBeforeStartListeners != null) {
            mOnBeforeStartListeners.remove(onBeforeStartListener);
        }
    }

    @Override
    public void unregisterOnBeforeStoptListener(IBaseVideoView.OnBeforeDoStopListener onBeforeDoStopListener) {
        if (mOnBeforeDoStopListeners != null) {
            mOnBeforeDoStopListeners.remove(onBeforeDoStopListener);
        }
    }

    @Override
    public void unregisterOnBeforeVideoPathChangeListener(IBaseVideoView.OnBeforeVideoPathChangeListener onBeforeVideoPathChangeListener) {
        if (mOnBeforeVideoPathChangeListeners != null) {
            mOnBeforeVideoPathChangeListeners.remove(onBeforeVideoPathChangeListener);
        }
    }

    @Override
    public void unregisterOnCompletionListener(INewMVMediaPlayer.OnCompletionListener onCompletionListener) {
        if (mOnCompletionListeners != null) {
            mOnCompletionListeners.remove(onCompletionListener);
        }
    }

    @Override
    public void unregisterOnErrorListener(INewMVMediaPlayer.OnErrorListener onErrorListener) {
        if (mOnErrorListeners != null) {
            mOnErrorListeners.remove(onErrorListener);
        }
    }

    @Override
    public void unregisterOnFirstFrameAvailableListener(INewMVMediaPlayer.OnFirstFrameAvailableListener onFirstFrameAvailableListener) {
        if (mOnFirstFrameAvailableListeners != null) {
            mOnFirstFrameAvailableListeners.remove(onFirstFrameAvailableListener);
        }
    }

    @Override
    public void unregisterOnInfoListener(INewMVMediaPlayer.OnInfoListener onInfoListener) {
        if (mOnInfoListeners != null) {
            mOnInfoListeners.remove(onInfoListener);
        }
    }

    @Override
    public void unregisterOnPauseListener(INewMVMediaPlayer.OnPauseListener onPauseListener) {
        if (mOnPauseListeners != null) {
            mOnPauseListeners.remove(onPauseListener);
        }
    }

    @Override
    public void unregisterOnStartListener(INewMVMediaPlayer.OnStartListener onStartListener) {
        if (mOnStartListeners != null) {
            mOnStartListeners.remove(onStartListener);
        }
    }

    /**
     * VIDEO_VID maps back to YOUKU_VID and everything else to TPP_URL, so an MVSrcType other than
     * YOUKU_VID or TPP_URL does not come back unchanged after a round trip through these two
     * helpers.
     */
    private MVSrcType sourceTypeToMVSrcType(SourceType sourceType) {
        if (sourceType == SourceType.VIDEO_VID) {
            return MVSrcType.YOUKU_VID;
        } else {
            return MVSrcType.TPP_URL;
        }
    }

    /**
     * Each run notifies the listener and then reposts itself. Once duration, as last folded in,
     * reaches 10000 ms the interval becomes 10 s: duration 12000 makes the next beat come 10000 ms
     * later. Only reportPlay's removeCallbacks stops the chain.
     */
    private final Runnable mLoopingRunnable = new Runnable() {
        @Override
        public void run() {
            if (mReportPlayListener != null) {
                mReportPlayListener.onReportPlay(ReportPlayMo.ReportReason.ReportLoop);
            }
            if (duration >= LONG_LOOP_TIME) {
                loopReportTime = LONG_LOOP_TIME;
            }
            mHandler.postDelayed(this, loopReportTime);
        }
    };
}
