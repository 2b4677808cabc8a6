/*
 * An abstract FrameLayout video view that drives a shared player adapter, which
 * VideoRecyclerManager looks up by this view's play token. It passes the adapter's callbacks on to
 * its own listener lists and produces two streams of playback reports. start() attaches the view
 * when needed, registers this view as the adapter's listener and pushes the source, aspect ratio
 * and mute state. stop, release and fakeStop undo this once, guarded by isRelease. traceStart
 * opens a report session and traceEnd closes it, while duration and startVideoTime add up the
 * milliseconds actually played across pause, error and completion. Most methods first offer the
 * call to a static ISurgeon hook, which can take it over and skip the body.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.ut.IUTPageOperation;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo;
import com.taobao.movie.android.integration.oscar.model.enums.MVSrcType;
import com.taobao.movie.android.sdk.infrastructure.monitor.TPPGeneralMonitorPoint;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer;
import com.taobao.movie.android.video.report.ReportVideoUtils;
import com.taobao.movie.android.video.utils.MVPowerManager;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import unnamed.ConcatHelper;

public abstract class BaseVideoView extends FrameLayout implements IBaseVideoView, IVideoUserTraceListener, INewMVMediaPlayer.OnErrorListener, INewMVMediaPlayer.OnInfoListener, INewMVMediaPlayer.OnStartListener, INewMVMediaPlayer.OnPreparedListener, INewMVMediaPlayer.OnPauseListener, INewMVMediaPlayer.OnCompletionListener, INewMVMediaPlayer.OnFirstFrameAvailableListener, INewMVMediaPlayer.OnRegisteBaseListener, INewMVMediaPlayer {
    /**
     * Static hook read at the top of most methods. When InstrumentAPI.support accepts the method's
     * id, surgeon$dispatch gets this and the arguments, its result is returned, and the rest of
     * the body does not run.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Delays in milliseconds between loop play reports: 5000 until the counted play time reaches
     * 10000, then 10000.
     */
    private static final int LONG_LOOP_TIME = 10000;
    private static final int SHORT_LOOP_TIME = 5000;
    private static final String TAG = "BaseVideoView";
    /**
     * Milliseconds actually played in the current session. It grows by now minus startVideoTime at
     * pause, completion, error, traceEnd and getTotalPlayTime. It is reset to 0 by traceStart on a
     * new session, by completion and by traceEnd(true).
     */
    protected long duration;
    /**
     * Time from traceStart to the first frame, set in onFirstFrameAvailable.
     */
    protected long loading_time;
    protected MVSrcType mMVSrcType;
    protected List<IBaseVideoView.OnBeforeDoStopListener> mOnBeforeDoStopListeners;
    protected List<IBaseVideoView.OnBeforeReportStartListener> mOnBeforeReportStartListeners;
    protected List<IBaseVideoView.OnBeforeStartListener> mOnBeforeStartListeners;
    protected List<IBaseVideoView.OnBeforeVideoPathChangeListener> mOnBeforeVideoPathChangeListeners;
    protected List<INewMVMediaPlayer.OnCompletionListener> mOnCompletionListeners;
    protected List<INewMVMediaPlayer.OnErrorListener> mOnErrorListeners;
    protected List<INewMVMediaPlayer.OnFirstFrameAvailableListener> mOnFirstFrameAvailableListeners;
    protected List<INewMVMediaPlayer.OnInfoListener> mOnInfoListeners;
    protected List<IBaseVideoView.OnBeforeMutedListener> mOnMutedListeners;
    protected List<INewMVMediaPlayer.OnPauseListener> mOnPauseListeners;
    protected List<INewMVMediaPlayer.OnPreparedListener> mOnPreparedListeners;
    protected List<INewMVMediaPlayer.OnStartListener> mOnStartListeners;
    /**
     * Key that every adapter lookup in this class passes to VideoRecyclerManager.getAdapter, so a
     * different token means a different adapter or none.
     */
    protected String mPlayTokenId;
    /**
     * Created fresh by traceStart for each new session and filled in by the callbacks. While it is
     * null, reportVideo returns at once.
     */
    protected ReportVideoUtils.ReportVideoNewData mReportData;
    protected ReportVideoUtils.OnNewReportPlayListener mReportPlayListener;
    protected ReportVideoUtils.OnNewReportVideoListener mReportVideoListener;
    /**
     * A new UUID per report session. reportVideo skips the listener call while it is null or
     * empty, which is the case after onError or traceEnd(true).
     */
    protected String mSessionId;
    protected String mVideoSource;
    /**
     * Wall-clock milliseconds set by traceStart. 0 means no load is being timed, so
     * onFirstFrameAvailable then skips the loading-time calculation.
     */
    protected long startLoadingTime;
    /**
     * Wall-clock start of the play interval not yet added to duration. 0 means play time is not
     * counted; it stays 0 until the first frame and is set to 0 again by stop and release.
     */
    protected long startVideoTime;
    /**
     * Current delay for the loop report. start() resets it to 5000 and the runnable can raise it
     * to 10000.
     */
    private int loopReportTime = 5000;
    /**
     * Starts true and is cleared by start(). stop, release, fakeStop and onCompletion set it back.
     * While it is true, those teardown methods skip the leave report, the trace end and the
     * adapter calls, and only reset fields.
     */
    protected boolean isRelease = true;
    /**
     * Kept so that start() can apply it to an adapter that did not exist when it was set.
     */
    protected int mVideoAspectRatio = 0;
    /**
     * -1 means no pending seek. seekTo stores a target here when there is no adapter yet, and
     * onStart applies it.
     */
    protected int mPendingSeekto = -1;
    /**
     * Last requested mute state, applied again by start() and by onStart.
     */
    protected boolean mPendingMute = false;
    /**
     * Bound to the main looper, so loop reports run on the UI thread. The same handler posts and
     * removes the runnable, which lets reportPlay cancel it.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * True once reportVideo has passed a start report for this session. It blocks a second start
     * report and allows the end report. traceStart uses it to decide whether to open a new session
     * or continue the current one.
     */
    protected boolean hasReportStart = false;
    /**
     * Sends a ReportLoop play report on each tick and posts itself again. reportPlay removes any
     * queued copy before posting, so only one tick is pending at a time.
     */
    private Runnable mLoopingRunnable = new Runnable() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void run() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            // The listener field is read again on each tick, so a listener set or cleared later is
            // used from the next tick on.
            ReportVideoUtils.OnNewReportPlayListener onNewReportPlayListener = BaseVideoView.this.mReportPlayListener;
            if (onNewReportPlayListener != null) {
                onNewReportPlayListener.onReportPlay(ReportPlayMo.ReportReason.ReportLoop);
            }
            // once the video has played long enough, report at the longer interval
            if (BaseVideoView.this.duration >= LONG_LOOP_TIME) {
                loopReportTime = LONG_LOOP_TIME;
            }
            // In this class, duration only grows at pause, error, completion, traceEnd or
            // getTotalPlayTime. The switch to the 10000 interval therefore waits for one of those
            // updates, not for wall-clock play alone.
            BaseVideoView.this.mHandler.postDelayed(this, loopReportTime);
        }
    };

    public BaseVideoView(@NonNull Context context) {
        super(context);
        // Every constructor ends in init, so each view has a play token before any adapter lookup.
        init();
    }

    /**
     * Called by start() right after the manager attaches this view under its token. This only
     * happens when the manager reported a different token, so subclasses can set up views around a
     * freshly attached player.
     */
    protected abstract void afterRealAttach();

    private void init() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // A random token per view instance, so each view maps to its own adapter entry in the
        // manager.
        this.mPlayTokenId = UUID.randomUUID().toString();
    }

    /**
     * Each call first cancels any queued loop tick. ReportLoop sends nothing now and only queues
     * the first tick after loopReportTime. ReportFirstFrame reports and also queues the loop. Any
     * other reason, such as Leave, Pause or Complete, reports and leaves the loop stopped.
     */
    private void reportPlay(ReportPlayMo.ReportReason reportReason) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "60")) {
            surgeon.surgeon$dispatch("60", new Object[]{this, reportReason});
            return;
        }
        // Removing before posting keeps at most one runnable queued, so repeated start or
        // traceStart calls do not multiply the loop reports.
        this.mHandler.removeCallbacks(this.mLoopingRunnable);
        if (reportReason == ReportPlayMo.ReportReason.ReportLoop) {
            this.mHandler.postDelayed(this.mLoopingRunnable, this.loopReportTime);
            return;
        }
        ReportVideoUtils.OnNewReportPlayListener onNewReportPlayListener = this.mReportPlayListener;
        if (onNewReportPlayListener != null) {
            onNewReportPlayListener.onReportPlay(reportReason);
        }
        if (reportReason == ReportPlayMo.ReportReason.ReportFirstFrame) {
            this.mHandler.postDelayed(this.mLoopingRunnable, this.loopReportTime);
        }
    }

    @Override
    public Bitmap capture() {
        ISurgeon surgeon = $surgeonFlag;
        // Returns null when no adapter is registered under this view's token.
        return InstrumentAPI.support(surgeon, "22") ? (Bitmap) surgeon.surgeon$dispatch("22", new Object[]{this}) : VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId) != null ? VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId).capture() : null;
    }

    @Deprecated
    public void fakeStop() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        if (!this.isRelease) {
            // The Leave report goes first, which also cancels the loop runnable before any
            // teardown.
            reportPlay(ReportPlayMo.ReportReason.ReportLeave);
            List<IBaseVideoView.OnBeforeDoStopListener> list = this.mOnBeforeDoStopListeners;
            if (list != null) {
                for (IBaseVideoView.OnBeforeDoStopListener onBeforeDoStopListener : list) {
                    onBeforeDoStopListener.onBeforeDoStop();
                }
            }
            // The trace is ended while the adapter is still playing, so the isPlaying check and
            // the current position in traceEnd reflect the real playback.
            traceEnd(true);
            LogUtil.log(TAG, "fakeStop");
            if (VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId) != null) {
                VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId).pause();
            }
            // After unregistering, adapter callbacks no longer reach this view, so a late pause or
            // completion from the paused adapter is not handled here.
            unregisterAllListerner();
        }
        this.startLoadingTime = 0L;
        // The power lock is released even when the view was already released, so calling it twice
        // is expected to be harmless.
        MVPowerManager.release();
        this.isRelease = true;
    }

    @Override
    public int getBufferPercentage() {
        ISurgeon surgeon = $surgeonFlag;
        // Returns 0 when there is no adapter. The width, height, position and duration getters
        // below fall back to 0 the same way.
        return InstrumentAPI.support(surgeon, "5") ? ((Number) surgeon.surgeon$dispatch("5", new Object[]{this})).intValue() : VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId) != null ? VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId).getBufferPercentage() : 0;
    }

    @Override
    public long getCurrentPosition() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "14") ? ((Number) surgeon.surgeon$dispatch("14", new Object[]{this})).longValue() : VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId) != null ? VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId).getCurrentPosition() : 0L;
    }

    @Override
    public long getDuration() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "17") ? ((Number) surgeon.surgeon$dispatch("17", new Object[]{this})).longValue() : VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId) != null ? VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId).getDuration() : 0L;
    }

    @Override
    public MVSrcType getMVSrcType() {
        ISurgeon surgeon = $surgeonFlag;
        return (MVSrcType) (InstrumentAPI.support(surgeon, "66") ? surgeon.surgeon$dispatch("66", new Object[]{this}) : this.mMVSrcType);
    }

    @Override
    public String getPlayTokenId() {
        ISurgeon surgeon = $surgeonFlag;
        return (String) (InstrumentAPI.support(surgeon, "64") ? surgeon.surgeon$dispatch("64", new Object[]{this}) : this.mPlayTokenId);
    }

    @Override
    public String getSessionId() {
        ISurgeon surgeon = $surgeonFlag;
        return (String) (InstrumentAPI.support(surgeon, "67") ? surgeon.surgeon$dispatch("67", new Object[]{this}) : this.mSessionId);
    }

    /**
     * Adds the running interval to duration while playing and moves startVideoTime up to now, so
     * repeated calls never count the same time twice. Example: start 1000 and a call at 4000 add
     * 3000; a later call at 5000 adds only 1000.
     */
    public long getTotalPlayTime() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "62")) {
            return ((Number) surgeon.surgeon$dispatch("62", new Object[]{this})).longValue();
        }
        long currentTimeMillis = System.currentTimeMillis();
        // When paused or not yet at the first frame, duration is returned unchanged, because
        // onPause has already added that interval.
        if (isPlaying() && this.startVideoTime > 0) {
            this.duration += currentTimeMillis - this.startVideoTime;
            this.startVideoTime = currentTimeMillis;
        }
        return this.duration;
    }

    public MNewVideoAdapter getVideoAdapter() {
        ISurgeon surgeon = $surgeonFlag;
        // May return null when the manager holds no adapter for this token.
        return (MNewVideoAdapter) (InstrumentAPI.support(surgeon, "7") ? surgeon.surgeon$dispatch("7", new Object[]{this}) : VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId));
    }

    @Override
    public int getVideoHeight() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "21") ? ((Number) surgeon.surgeon$dispatch("21", new Object[]{this})).intValue() : VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId) != null ? VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId).getVideoHeight() : 0;
    }

    @Override
    public String getVideoSrc() {
        ISurgeon surgeon = $surgeonFlag;
        return (String) (InstrumentAPI.support(surgeon, "65") ? surgeon.surgeon$dispatch("65", new Object[]{this}) : this.mVideoSource);
    }

    @Override
    public int getVideoWidth() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "20") ? ((Number) surgeon.surgeon$dispatch("20", new Object[]{this})).intValue() : VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId) != null ? VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId).getVideoWidth() : 0;
    }

    @Override
    @Deprecated
    public boolean isInPlayState() {
        ISurgeon surgeon = $surgeonFlag;
        // False when there is no adapter. isPaused and isPlaying below behave the same way.
        return InstrumentAPI.support(surgeon, "16") ? ((Boolean) surgeon.surgeon$dispatch("16", new Object[]{this})).booleanValue() : VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId) != null && VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId).isInPlayState();
    }

    @Override
    public boolean isPaused() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "18") ? ((Boolean) surgeon.surgeon$dispatch("18", new Object[]{this})).booleanValue() : VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId) != null && VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId).isPaused();
    }

    @Override
    public boolean isPlaying() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "15") ? ((Boolean) surgeon.surgeon$dispatch("15", new Object[]{this})).booleanValue() : VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId) != null && VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId).isPlaying();
    }

    public boolean isRelease() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "8") ? ((Boolean) surgeon.surgeon$dispatch("8", new Object[]{this})).booleanValue() : this.isRelease;
    }

    @Override
    public void onCompletion(INewMVMediaPlayer iNewMVMediaPlayer) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "47")) {
            surgeon.surgeon$dispatch("47", new Object[]{this, iNewMVMediaPlayer});
            return;
        }
        // Adds the last play interval to duration before it goes into the end report.
        long currentTimeMillis = System.currentTimeMillis();
        if (this.startVideoTime > 0) {
            this.duration += currentTimeMillis - this.startVideoTime;
            this.startVideoTime = currentTimeMillis;
        }
        // Complete reports and leaves the loop stopped.
        reportPlay(ReportPlayMo.ReportReason.ReportComplete);
        ReportVideoUtils.ReportVideoNewData reportVideoNewData = this.mReportData;
        if (reportVideoNewData != null) {
            reportVideoNewData.playDuration = DataUtil.longToString(this.duration);
            ReportVideoUtils.ReportVideoNewData reportVideoNewData2 = this.mReportData;
            reportVideoNewData2.sessionId = this.mSessionId;
            // completeFlag "1" marks this end report as a full play, unlike the "0" set at the
            // first frame.
            reportVideoNewData2.completeFlag = "1";
            reportVideoNewData2.currentPosition = DataUtil.longToString(getCurrentPosition());
        }
        // Sent only if a start report was passed for this session, since reportVideo ignores type
        // 1 otherwise.
        reportVideo(1, false);
        // A new session id, with play duration and position zeroed, so the same report object
        // starts clean if the video plays again.
        String uuid = UUID.randomUUID().toString();
        this.mSessionId = uuid;
        ReportVideoUtils.ReportVideoNewData reportVideoNewData3 = this.mReportData;
        if (reportVideoNewData3 != null) {
            reportVideoNewData3.sessionId = uuid;
            reportVideoNewData3.playDuration = "0";
            reportVideoNewData3.currentPosition = "0";
        }
        // A view that is already released does not stop the adapter a second time.
        if (!this.isRelease && VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId) != null) {
            VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId).stop(true);
        }
        this.startLoadingTime = 0L;
        MVPowerManager.release();
        this.isRelease = true;
        // Clearing hasReportStart and duration means the next traceStart opens a new session.
        // Completion listeners are called last, so they see the view already reset and released.
        this.hasReportStart = false;
        this.duration = 0L;
        List<INewMVMediaPlayer.OnCompletionListener> list = this.mOnCompletionListeners;
        if (list != null) {
            for (INewMVMediaPlayer.OnCompletionListener onCompletionListener : list) {
                onCompletionListener.onCompletion(iNewMVMediaPlayer);
            }
        }
        LogUtil.log(TAG, "onCompletion");
    }

    @Override
    public boolean onError(INewMVMediaPlayer iNewMVMediaPlayer, int errorCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "44")) {
            return ((Boolean) surgeon.surgeon$dispatch("44", new Object[]{this, iNewMVMediaPlayer, Integer.valueOf(errorCode)})).booleanValue();
        }
        // Error listeners are told first, before the view stops and resets its state.
        List<INewMVMediaPlayer.OnErrorListener> list = this.mOnErrorListeners;
        if (list != null) {
            for (INewMVMediaPlayer.OnErrorListener onErrorListener : list) {
                onErrorListener.onError(iNewMVMediaPlayer, errorCode);
            }
        }
        LogUtil.log(TAG, "onError");
        long currentTimeMillis = System.currentTimeMillis();
        if (this.startVideoTime > 0) {
            this.duration += currentTimeMillis - this.startVideoTime;
            this.startVideoTime = currentTimeMillis;
        }
        ReportVideoUtils.ReportVideoNewData reportVideoNewData = this.mReportData;
        if (reportVideoNewData != null) {
            // The error code is stored as text, for example 404 becomes "404".
            reportVideoNewData.errorCode = ConcatHelper.concat(errorCode, "");
            this.mReportData.currentPosition = DataUtil.longToString(getCurrentPosition());
            this.mReportData.playDuration = DataUtil.longToString(this.duration);
            this.mReportData.sessionId = this.mSessionId;
        }
        // The end report carries the error because isError is true, so errorCode is kept on the
        // report data.
        reportVideo(1, true);
        // Clearing this before stop(true) means the reportVideo(1, false) inside traceEnd finds no
        // start report and sends nothing, so only this error end report goes out. That call does
        // still set errorCode back to null on the report data.
        this.hasReportStart = false;
        stop(true);
        // Sent after stop, so the monitor point uses the source and type that are still stored.
        reportVideoError(errorCode);
        this.mSessionId = null;
        this.hasReportStart = false;
        // Always returns false, whatever the listeners returned.
        return false;
    }

    @Override
    public void onFirstFrameAvailable(INewMVMediaPlayer iNewMVMediaPlayer) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "49")) {
            surgeon.surgeon$dispatch("49", new Object[]{this, iNewMVMediaPlayer});
            return;
        }
        // Reports the first frame and starts the loop reports.
        reportPlay(ReportPlayMo.ReportReason.ReportFirstFrame);
        List<INewMVMediaPlayer.OnFirstFrameAvailableListener> list = this.mOnFirstFrameAvailableListeners;
        if (list != null) {
            for (INewMVMediaPlayer.OnFirstFrameAvailableListener onFirstFrameAvailableListener : list) {
                onFirstFrameAvailableListener.onFirstFrameAvailable(iNewMVMediaPlayer);
            }
        }
        // Play time starts counting here. Before this, startVideoTime is 0, so onStart and the
        // accumulators add nothing.
        this.startVideoTime = System.currentTimeMillis();
        LogUtil.log(TAG, "onFirstFrameAvailable");
        // Only computed when traceStart set a start time. Example: startLoadingTime 1000 and first
        // frame at 1800 give loading_time 800, stored as "800" with completeFlag "0".
        if (this.startLoadingTime > 0) {
            long loadingTime = System.currentTimeMillis() - this.startLoadingTime;
            this.loading_time = loadingTime;
            ReportVideoUtils.ReportVideoNewData reportVideoNewData = this.mReportData;
            if (reportVideoNewData != null) {
                reportVideoNewData.loadingTime = DataUtil.longToString(loadingTime);
                this.mReportData.completeFlag = "0";
            }
        }
    }

    @Override
    public boolean onInfo(INewMVMediaPlayer iNewMVMediaPlayer, long what, Object extra) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "43")) {
            return ((Boolean) surgeon.surgeon$dispatch("43", new Object[]{this, iNewMVMediaPlayer, Long.valueOf(what), extra})).booleanValue();
        }
        // Listeners are called in registration order; their return values are ignored and this
        // always returns false.
        List<INewMVMediaPlayer.OnInfoListener> list = this.mOnInfoListeners;
        if (list != null) {
            for (INewMVMediaPlayer.OnInfoListener onInfoListener : list) {
                onInfoListener.onInfo(iNewMVMediaPlayer, what, extra);
            }
        }
        return false;
    }

    @Override
    public void onPause(INewMVMediaPlayer iNewMVMediaPlayer) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "45")) {
            surgeon.surgeon$dispatch("45", new Object[]{this, iNewMVMediaPlayer});
            return;
        }
        List<INewMVMediaPlayer.OnPauseListener> list = this.mOnPauseListeners;
        if (list != null) {
            for (INewMVMediaPlayer.OnPauseListener onPauseListener : list) {
                onPauseListener.onPause(iNewMVMediaPlayer);
            }
        }
        LogUtil.log(TAG, "onPause");
        long currentTimeMillis = System.currentTimeMillis();
        // Closes the running interval. Example: startVideoTime 2000 and a pause at 9000 add 7000
        // to duration and move startVideoTime to 9000, which onStart later replaces.
        if (this.startVideoTime > 0) {
            this.duration += currentTimeMillis - this.startVideoTime;
            this.startVideoTime = currentTimeMillis;
        }
        // The pause report also cancels the loop runnable.
        reportPlay(ReportPlayMo.ReportReason.ReportPause);
        ReportVideoUtils.ReportVideoNewData reportVideoNewData = this.mReportData;
        if (reportVideoNewData != null) {
            reportVideoNewData.playDuration = DataUtil.longToString(this.duration);
        }
    }

    @Override
    public void onPrepared(INewMVMediaPlayer iNewMVMediaPlayer) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "48")) {
            surgeon.surgeon$dispatch("48", new Object[]{this, iNewMVMediaPlayer});
            return;
        }
        // Only passes the event on to the listeners; no state changes here.
        List<INewMVMediaPlayer.OnPreparedListener> list = this.mOnPreparedListeners;
        if (list != null) {
            for (INewMVMediaPlayer.OnPreparedListener onPreparedListener : list) {
                onPreparedListener.onPrepared(iNewMVMediaPlayer);
            }
        }
    }

    @Override
    public void onStart(INewMVMediaPlayer iNewMVMediaPlayer) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "46")) {
            surgeon.surgeon$dispatch("46", new Object[]{this, iNewMVMediaPlayer});
            return;
        }
        List<INewMVMediaPlayer.OnStartListener> list = this.mOnStartListeners;
        if (list != null) {
            for (INewMVMediaPlayer.OnStartListener onStartListener : list) {
                onStartListener.onStart(iNewMVMediaPlayer);
            }
        }
        LogUtil.log(TAG, "onStart");
        // startVideoTime is only refreshed once counting has begun, so the paused gap is left out.
        // Example: paused at 9000 and resumed at 15000 moves the start to 15000, and the 6000 ms
        // gap is never added. Before the first frame it stays 0.
        if (this.startVideoTime > 0) {
            this.startVideoTime = System.currentTimeMillis();
        }
        int pendingSeekto = this.mPendingSeekto;
        // Applies a seek stored while no adapter existed. seekTo with an adapter then sets
        // mPendingSeekto back to -1, so it is applied only once.
        if (pendingSeekto > 0) {
            seekTo(pendingSeekto);
        }
        // Applies the last requested mute state again on every start callback.
        setMuted(this.mPendingMute);
    }

    @Override
    public void pause() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
        } else if (VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId) != null) {
            // Does nothing when there is no adapter; the pause is not stored for later.
            VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId).pause();
        }
    }

    /**
     * Points all seven adapter callbacks at this view, which passes them on to its own lists.
     * Nothing happens when the manager holds no adapter for the token.
     */
    protected void registerAllListerner() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "41")) {
            surgeon.surgeon$dispatch("41", new Object[]{this});
        } else if (VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId) != null) {
            VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId).setOnErrorListener(this);
            VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId).setOnInfoListener(this);
            VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId).setOnStartListener(this);
            VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId).setOnPreparedListener(this);
            VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId).setOnPauseListener(this);
            VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId).setOnCompletionListener(this);
            VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId).setOnFirstFrameAvailableListener(this);
        }
    }

    @Override
    public void registerOnBeforeMuteListener(IBaseVideoView.OnBeforeMutedListener onBeforeMutedListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "37")) {
            surgeon.surgeon$dispatch("37", new Object[]{this, onBeforeMutedListener});
            return;
        }
        // The list is created on first use. ArrayList accepts duplicates, so a listener registered
        // twice is called twice. The listeners added here are called by setMuted before the
        // adapter changes its mute state.
        if (this.mOnMutedListeners == null) {
            this.mOnMutedListeners = new ArrayList<>();
        }
        this.mOnMutedListeners.add(onBeforeMutedListener);
    }

    @Override
    public void registerOnBeforeReportStartListener(IBaseVideoView.OnBeforeReportStartListener onBeforeReportStartListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "39")) {
            surgeon.surgeon$dispatch("39", new Object[]{this, onBeforeReportStartListener});
            return;
        }
        // The listeners in this list run in traceStart only when a new session opens, after the
        // report data is created and before the start report.
        if (this.mOnBeforeReportStartListeners == null) {
            this.mOnBeforeReportStartListeners = new ArrayList<>();
        }
        this.mOnBeforeReportStartListeners.add(onBeforeReportStartListener);
    }

    @Override
    public void registerOnBeforeStartListener(IBaseVideoView.OnBeforeStartListener onBeforeStartListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "52")) {
            surgeon.surgeon$dispatch("52", new Object[]{this, onBeforeStartListener});
            return;
        }
        if (this.mOnBeforeStartListeners == null) {
            this.mOnBeforeStartListeners = new ArrayList<>();
        }
        this.mOnBeforeStartListeners.add(onBeforeStartListener);
    }

    @Override
    public void registerOnBeforeStoptListener(IBaseVideoView.OnBeforeDoStopListener onBeforeDoStopListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "54")) {
            surgeon.surgeon$dispatch("54", new Object[]{this, onBeforeDoStopListener});
            return;
        }
        // The listeners in this list run in stop and fakeStop, before the trace ends, but not in
        // release.
        if (this.mOnBeforeDoStopListeners == null) {
            this.mOnBeforeDoStopListeners = new ArrayList<>();
        }
        this.mOnBeforeDoStopListeners.add(onBeforeDoStopListener);
    }

    @Override
    public void registerOnBeforeVideoPathChangeListener(IBaseVideoView.OnBeforeVideoPathChangeListener onBeforeVideoPathChangeListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "50")) {
            surgeon.surgeon$dispatch("50", new Object[]{this, onBeforeVideoPathChangeListener});
            return;
        }
        if (this.mOnBeforeVideoPathChangeListeners == null) {
            this.mOnBeforeVideoPathChangeListeners = new ArrayList<>();
        }
        this.mOnBeforeVideoPathChangeListeners.add(onBeforeVideoPathChangeListener);
    }

    @Override
    public void registerOnCompletionListener(INewMVMediaPlayer.OnCompletionListener onCompletionListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "27")) {
            surgeon.surgeon$dispatch("27", new Object[]{this, onCompletionListener});
            return;
        }
        // The listeners in this list run in onCompletion after the view has been reset and
        // released.
        if (this.mOnCompletionListeners == null) {
            this.mOnCompletionListeners = new ArrayList<>();
        }
        this.mOnCompletionListeners.add(onCompletionListener);
    }

    @Override
    public void registerOnErrorListener(INewMVMediaPlayer.OnErrorListener onErrorListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "29")) {
            surgeon.surgeon$dispatch("29", new Object[]{this, onErrorListener});
            return;
        }
        // The listeners in this list run at the start of onError, before the end report and stop.
        if (this.mOnErrorListeners == null) {
            this.mOnErrorListeners = new ArrayList<>();
        }
        this.mOnErrorListeners.add(onErrorListener);
    }

    @Override
    public void registerOnFirstFrameAvailableListener(INewMVMediaPlayer.OnFirstFrameAvailableListener onFirstFrameAvailableListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "35")) {
            surgeon.surgeon$dispatch("35", new Object[]{this, onFirstFrameAvailableListener});
            return;
        }
        if (this.mOnFirstFrameAvailableListeners == null) {
            this.mOnFirstFrameAvailableListeners = new ArrayList<>();
        }
        this.mOnFirstFrameAvailableListeners.add(onFirstFrameAvailableListener);
    }

    @Override
    public void registerOnInfoListener(INewMVMediaPlayer.OnInfoListener onInfoListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            surgeon.surgeon$dispatch("23", new Object[]{this, onInfoListener});
            return;
        }
        if (this.mOnInfoListeners == null) {
            this.mOnInfoListeners = new ArrayList<>();
        }
        this.mOnInfoListeners.add(onInfoListener);
    }

    @Override
    public void registerOnPauseListener(INewMVMediaPlayer.OnPauseListener onPauseListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "33")) {
            surgeon.surgeon$dispatch("33", new Object[]{this, onPauseListener});
            return;
        }
        if (this.mOnPauseListeners == null) {
            this.mOnPauseListeners = new ArrayList<>();
        }
        this.mOnPauseListeners.add(onPauseListener);
    }

    @Override
    public void registerOnPreparedListener(INewMVMediaPlayer.OnPreparedListener onPreparedListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "31")) {
            surgeon.surgeon$dispatch("31", new Object[]{this, onPreparedListener});
            return;
        }
        if (this.mOnPreparedListeners == null) {
            this.mOnPreparedListeners = new ArrayList<>();
        }
        this.mOnPreparedListeners.add(onPreparedListener);
    }

    @Override
    public void registerOnStartListener(INewMVMediaPlayer.OnStartListener onStartListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            surgeon.surgeon$dispatch("25", new Object[]{this, onStartListener});
            return;
        }
        if (this.mOnStartListeners == null) {
            this.mOnStartListeners = new ArrayList<>();
        }
        this.mOnStartListeners.add(onStartListener);
    }

    @Override
    public void release(boolean resetTrace) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, Boolean.valueOf(resetTrace)});
            return;
        }
        if (!this.isRelease) {
            reportPlay(ReportPlayMo.ReportReason.ReportLeave);
            // The trace is ended before the adapter is released, so the position and play state
            // can still be read.
            traceEnd(resetTrace);
            LogUtil.log(TAG, "release");
            if (VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId) != null) {
                VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId).release(resetTrace);
            }
            unregisterAllListerner();
        }
        this.startLoadingTime = 0L;
        // Play time stops counting, so a later onStart does not refresh startVideoTime until the
        // next first frame.
        this.startVideoTime = 0L;
        MVPowerManager.release();
        this.isRelease = true;
    }

    @Override
    public void reportVideo(int reportType, boolean isError) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "61")) {
            surgeon.surgeon$dispatch("61", new Object[]{this, Integer.valueOf(reportType), Boolean.valueOf(isError)});
            return;
        }
        // Nothing is sent until traceStart has created the report data.
        if (this.mReportData == null) {
            return;
        }
        if (!isError) {
            // Any non-error report clears a leftover error code, so it does not show up in later
            // reports.
            this.mReportData.errorCode = null;
        }
        // 0 reports the start once, 1 reports the end only after a start was reported
        if (reportType == 0 && this.hasReportStart) {
            return;
        }
        // Traced: type 0 when no start has been reported passes, sets the flag and reports. Type 1
        // with no start reported does nothing. Type 1 after a start reports and leaves the flag
        // true, so callers must reset it to end the session. The flag is set even when the
        // listener or session id is missing and nothing is sent.
        if (reportType != 1 || this.hasReportStart) {
            this.hasReportStart = true;
            this.mReportData.playDuration = DataUtil.longToString(this.duration);
            if (this.mReportVideoListener == null || TextUtils.isEmpty(this.mSessionId)) {
                return;
            }
            this.mReportVideoListener.onReportVideo(reportType, this.mReportData);
        }
    }

    public void reportVideoError(int errorCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "63")) {
            surgeon.surgeon$dispatch("63", new Object[]{this, Integer.valueOf(errorCode)});
            return;
        }
        // Builds a general monitor point with the error code as its message and the source, source
        // type and current page name as extra data. Any exception is printed and swallowed, so an
        // error report never breaks error handling.
        try {
            TPPGeneralMonitorPoint tPPGeneralMonitorPoint = new TPPGeneralMonitorPoint();
            tPPGeneralMonitorPoint.setBizCode("2000004");
            tPPGeneralMonitorPoint.setBizMsg(String.valueOf(errorCode));
            tPPGeneralMonitorPoint.setBizScene("video");
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("videoSource", this.mVideoSource);
            MVSrcType mVSrcType = this.mMVSrcType;
            // Uses an empty string when no source type is set, since name() cannot be called on
            // null.
            hashMap.put("videoType", mVSrcType != null ? mVSrcType.name() : "");
            // The page name is added only when the top activity implements IUTPageOperation.
            if (MovieAppInfo.getInstance().getTopActivity() instanceof IUTPageOperation) {
                hashMap.put("currentPage", ((IUTPageOperation) MovieAppInfo.getInstance().getTopActivity()).getUTPageName());
            }
            tPPGeneralMonitorPoint.setExtral(hashMap);
            tPPGeneralMonitorPoint.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void seekTo(int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon.surgeon$dispatch("19", new Object[]{this, Integer.valueOf(position)});
        } else if (VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId) != null) {
            VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId).seekTo(position);
            this.mPendingSeekto = -1;
        } else if (position > 5000) {
            this.mPendingSeekto = position;
        } else {
            this.mPendingSeekto = -1;
        }
    }

    @Override
    public void setMuted(boolean muted) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, Boolean.valueOf(muted)});
            return;
        }
        // Stored first, so start() and onStart can apply it to an adapter that appears later.
        this.mPendingMute = muted;
        List<IBaseVideoView.OnBeforeMutedListener> list = this.mOnMutedListeners;
        if (list != null) {
            // Listeners are told before the adapter changes, which gives them the new state ahead
            // of playback.
            for (IBaseVideoView.OnBeforeMutedListener onBeforeMutedListener : list) {
                onBeforeMutedListener.onBeforeMuted(muted);
            }
        }
        if (VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId) != null) {
            VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId).setMuted(muted);
        }
    }

    @Override
    public void setNewReportPlayListener(ReportVideoUtils.OnNewReportPlayListener onNewReportPlayListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "57")) {
            surgeon.surgeon$dispatch("57", new Object[]{this, onNewReportPlayListener});
        } else {
            // The listener stored here receives both the immediate and the looped play reports
            // from reportPlay.
            this.mReportPlayListener = onNewReportPlayListener;
        }
    }

    @Override
    public void setReportVideoListener(ReportVideoUtils.OnNewReportVideoListener onNewReportVideoListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "56")) {
            surgeon.surgeon$dispatch("56", new Object[]{this, onNewReportVideoListener});
        } else {
            this.mReportVideoListener = onNewReportVideoListener;
        }
    }

    @Override
    public void setVideoAspectRatio(int aspectRatio) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(aspectRatio)});
            return;
        }
        // Stored so that start() can pass the ratio to an adapter created later.
        this.mVideoAspectRatio = aspectRatio;
        if (VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId) != null) {
            VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId).setVideoAspectRatio(this.mVideoAspectRatio);
        }
    }

    @Override
    public void setVideoSource(String videoSource, MVSrcType mVSrcType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, videoSource, mVSrcType});
        } else {
            // Same as the three-argument form with refresh set to false.
            setVideoSource(videoSource, mVSrcType, false);
        }
    }

    @Override
    public void start() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        // The view counts as active even when the early return below fires for a missing source or
        // type. A later stop then runs its teardown with no adapter attached.
        this.isRelease = false;
        if (TextUtils.isEmpty(this.mVideoSource) || this.mMVSrcType == null) {
            return;
        }
        if (TextUtils.isEmpty(this.mPlayTokenId)) {
            // Creates a new token if the current one is empty, so the manager always gets a key to
            // attach under.
            this.mPlayTokenId = UUID.randomUUID().toString();
        }
        // The view is attached, and afterRealAttach runs, only when the manager reports a
        // different token. Restarting the view that is already attached reuses the same player.
        if (!this.mPlayTokenId.equals(VideoRecyclerManager.getInstance().getPlayTokenId())) {
            VideoRecyclerManager.getInstance().attachToLayout(this, this.mPlayTokenId);
            afterRealAttach();
        }
        INewMVMediaPlayer adapter = VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId);
        if (adapter != null) {
            // Listeners are registered before the adapter starts, so even the earliest callbacks
            // reach this view.
            registerAllListerner();
            adapter.setVideoSource(this.mVideoSource, this.mMVSrcType);
            adapter.setVideoAspectRatio(this.mVideoAspectRatio);
            adapter.setMuted(this.mPendingMute);
            adapter.start();
            if (adapter instanceof MSystemVideoAdapter) {
                LogUtil.log(TAG, "当前播放器是系统播放器");
            } else {
                LogUtil.log(TAG, "当前播放器是优酷播放器");
            }
            // Each start returns to the 5000 ms interval and queues the first loop tick; it does
            // not report immediately.
            this.loopReportTime = 5000;
            reportPlay(ReportPlayMo.ReportReason.ReportLoop);
        }
    }

    @Override
    public void stop(boolean resetTrace) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, Boolean.valueOf(resetTrace)});
            return;
        }
        if (!this.isRelease) {
            reportPlay(ReportPlayMo.ReportReason.ReportLeave);
            List<IBaseVideoView.OnBeforeDoStopListener> list = this.mOnBeforeDoStopListeners;
            if (list != null) {
                for (IBaseVideoView.OnBeforeDoStopListener onBeforeDoStopListener : list) {
                    onBeforeDoStopListener.onBeforeDoStop();
                }
            }
            traceEnd(resetTrace);
            LogUtil.log(TAG, "stop");
            if (VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId) != null) {
                VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId).stop(resetTrace);
            }
            unregisterAllListerner();
        }
        this.startLoadingTime = 0L;
        this.startVideoTime = 0L;
        MVPowerManager.release();
        this.isRelease = true;
    }

    @Override
    public void traceEnd(boolean resetTrace) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "59")) {
            surgeon.surgeon$dispatch("59", new Object[]{this, Boolean.valueOf(resetTrace)});
        } else if (VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId) != null) {
            long currentTimeMillis = System.currentTimeMillis();
            // Only a playing adapter adds time; a paused one already added its interval in
            // onPause.
            if (isPlaying() && this.startVideoTime > 0) {
                this.duration += currentTimeMillis - this.startVideoTime;
                this.startVideoTime = currentTimeMillis;
            }
            ReportVideoUtils.ReportVideoNewData reportVideoNewData = this.mReportData;
            if (reportVideoNewData != null) {
                reportVideoNewData.currentPosition = DataUtil.longToString(getCurrentPosition());
                // A session with no counted play time reports null playDuration instead of "0".
                if (this.duration > 0) {
                    this.mReportData.playDuration = DataUtil.longToString(this.duration);
                } else {
                    this.mReportData.playDuration = null;
                }
                // Video URL and cache flag are filled in only for TPP_URL sources with a non-empty
                // source, which matches traceStart.
                if (this.mMVSrcType == MVSrcType.TPP_URL && !TextUtils.isEmpty(this.mVideoSource)) {
                    ReportVideoUtils.ReportVideoNewData reportVideoNewData2 = this.mReportData;
                    reportVideoNewData2.videoUrl = this.mVideoSource;
                    reportVideoNewData2.cacheFlag = VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId).isCached() ? "1" : "0";
                }
            }
            // The end report, which reportVideo sends only if a start was reported.
            reportVideo(1, false);
            // With resetTrace true, the next traceStart opens a new session. With false, it sees
            // hasReportStart still true and continues the same session and report data.
            if (resetTrace) {
                this.hasReportStart = false;
                this.mSessionId = null;
                this.duration = 0L;
            }
        }
    }

    @Override
    public void traceStart() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "58")) {
            surgeon.surgeon$dispatch("58", new Object[]{this});
            return;
        }
        // Starts timing the load, which onFirstFrameAvailable reads.
        this.startLoadingTime = System.currentTimeMillis();
        // A new session starts only when no start report is pending. It gets a new session id,
        // zeroed counters, new report data and a before-report-start notice.
        if (!this.hasReportStart) {
            this.mSessionId = UUID.randomUUID().toString();
            this.startVideoTime = 0L;
            this.duration = 0L;
            this.mReportData = new ReportVideoUtils.ReportVideoNewData();
            if (VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId) != null && this.mMVSrcType == MVSrcType.TPP_URL && !TextUtils.isEmpty(this.mVideoSource)) {
                ReportVideoUtils.ReportVideoNewData reportVideoNewData = this.mReportData;
                reportVideoNewData.videoUrl = this.mVideoSource;
                reportVideoNewData.cacheFlag = VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId).isCached() ? "1" : "0";
            }
            this.mReportData.sessionId = this.mSessionId;
            List<IBaseVideoView.OnBeforeReportStartListener> list = this.mOnBeforeReportStartListeners;
            if (list != null) {
                for (IBaseVideoView.OnBeforeReportStartListener onBeforeReportStartListener : list) {
                    onBeforeReportStartListener.onBeforeReportStart();
                }
            }
        } else {
            // Continues the current session by counting play time from now, without waiting for a
            // first frame.
            this.startVideoTime = System.currentTimeMillis();
        }
        ReportVideoUtils.ReportVideoNewData reportVideoNewData2 = this.mReportData;
        if (reportVideoNewData2 != null) {
            // The source tag is set on every call, new session or continued.
            reportVideoNewData2.sourceTag = "" + ReportVideoUtils.getSourceTag(this.mVideoSource);
        }
        // Sent only once per session, then the first loop tick is queued.
        reportVideo(0, false);
        reportPlay(ReportPlayMo.ReportReason.ReportLoop);
    }

    /**
     * Clears all seven adapter callbacks so they stop reaching this view. Nothing happens when
     * there is no adapter for the token.
     */
    protected void unregisterAllListerner() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "42")) {
            surgeon.surgeon$dispatch("42", new Object[]{this});
        } else if (VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId) != null) {
            VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId).setOnErrorListener(null);
            VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId).setOnInfoListener(null);
            VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId).setOnStartListener(null);
            VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId).setOnPreparedListener(null);
            VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId).setOnPauseListener(null);
            VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId).setOnCompletionListener(null);
            VideoRecyclerManager.getInstance().getAdapter(this.mPlayTokenId).setOnFirstFrameAvailableListener(null);
        }
    }

    @Override
    public void unregisterOnBeforeMuteListener(IBaseVideoView.OnBeforeMutedListener onBeforeMutedListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "38")) {
            surgeon.surgeon$dispatch("38", new Object[]{this, onBeforeMutedListener});
            return;
        }
        // List.remove takes out only the first matching entry, so a listener registered twice
        // needs two calls. A list that was never created is left as it is. The other unregister
        // methods below work the same way.
        List<IBaseVideoView.OnBeforeMutedListener> list = this.mOnMutedListeners;
        if (list != null) {
            list.remove(onBeforeMutedListener);
        }
    }

    @Override
    public void unregisterOnBeforeReportStartListener(IBaseVideoView.OnBeforeReportStartListener onBeforeReportStartListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "40")) {
            surgeon.surgeon$dispatch("40", new Object[]{this, onBeforeReportStartListener});
            return;
        }
        List<IBaseVideoView.OnBeforeReportStartListener> list = this.mOnBeforeReportStartListeners;
        if (list != null) {
            list.remove(onBeforeReportStartListener);
        }
    }

    @Override
    public void unregisterOnBeforeStartListener(IBaseVideoView.OnBeforeStartListener onBeforeStartListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "53")) {
            surgeon.surgeon$dispatch("53", new Object[]{this, onBeforeStartListener});
            return;
        }
        List<IBaseVideoView.OnBeforeStartListener> list = this.mOnBeforeStartListeners;
        if (list != null) {
            list.remove(onBeforeStartListener);
        }
    }

    @Override
    public void unregisterOnBeforeStoptListener(IBaseVideoView.OnBeforeDoStopListener onBeforeDoStopListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "55")) {
            surgeon.surgeon$dispatch("55", new Object[]{this, onBeforeDoStopListener});
            return;
        }
        List<IBaseVideoView.OnBeforeDoStopListener> list = this.mOnBeforeDoStopListeners;
        if (list != null) {
            list.remove(onBeforeDoStopListener);
        }
    }

    @Override
    public void unregisterOnBeforeVideoPathChangeListener(IBaseVideoView.OnBeforeVideoPathChangeListener onBeforeVideoPathChangeListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "51")) {
            surgeon.surgeon$dispatch("51", new Object[]{this, onBeforeVideoPathChangeListener});
            return;
        }
        List<IBaseVideoView.OnBeforeVideoPathChangeListener> list = this.mOnBeforeVideoPathChangeListeners;
        if (list != null) {
            list.remove(onBeforeVideoPathChangeListener);
        }
    }

    @Override
    public void unregisterOnCompletionListener(INewMVMediaPlayer.OnCompletionListener onCompletionListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "28")) {
            surgeon.surgeon$dispatch("28", new Object[]{this, onCompletionListener});
            return;
        }
        List<INewMVMediaPlayer.OnCompletionListener> list = this.mOnCompletionListeners;
        if (list != null) {
            list.remove(onCompletionListener);
        }
    }

    @Override
    public void unregisterOnErrorListener(INewMVMediaPlayer.OnErrorListener onErrorListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "30")) {
            surgeon.surgeon$dispatch("30", new Object[]{this, onErrorListener});
            return;
        }
        List<INewMVMediaPlayer.OnErrorListener> list = this.mOnErrorListeners;
        if (list != null) {
            list.remove(onErrorListener);
        }
    }

    @Override
    public void unregisterOnFirstFrameAvailableListener(INewMVMediaPlayer.OnFirstFrameAvailableListener onFirstFrameAvailableListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "36")) {
            surgeon.surgeon$dispatch("36", new Object[]{this, onFirstFrameAvailableListener});
            return;
        }
        List<INewMVMediaPlayer.OnFirstFrameAvailableListener> list = this.mOnFirstFrameAvailableListeners;
        if (list != null) {
            list.remove(onFirstFrameAvailableListener);
        }
    }

    @Override
    public void unregisterOnInfoListener(INewMVMediaPlayer.OnInfoListener onInfoListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            surgeon.surgeon$dispatch("24", new Object[]{this, onInfoListener});
            return;
        }
        List<INewMVMediaPlayer.OnInfoListener> list = this.mOnInfoListeners;
        if (list != null) {
            list.remove(onInfoListener);
        }
    }

    @Override
    public void unregisterOnPauseListener(INewMVMediaPlayer.OnPauseListener onPauseListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "34")) {
            surgeon.surgeon$dispatch("34", new Object[]{this, onPauseListener});
            return;
        }
        List<INewMVMediaPlayer.OnPauseListener> list = this.mOnPauseListeners;
        if (list != null) {
            list.remove(onPauseListener);
        }
    }

    @Override
    public void unregisterOnPreparedListener(INewMVMediaPlayer.OnPreparedListener onPreparedListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "32")) {
            surgeon.surgeon$dispatch("32", new Object[]{this, onPreparedListener});
            return;
        }
        List<INewMVMediaPlayer.OnPreparedListener> list = this.mOnPreparedListeners;
        if (list != null) {
            list.remove(onPreparedListener);
        }
    }

    @Override
    public void unregisterOnStartListener(INewMVMediaPlayer.OnStartListener onStartListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "26")) {
            surgeon.surgeon$dispatch("26", new Object[]{this, onStartListener});
            return;
        }
        List<INewMVMediaPlayer.OnStartListener> list = this.mOnStartListeners;
        if (list != null) {
            list.remove(onStartListener);
        }
    }

    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }

    @Override
    public void setVideoSource(String videoSource, MVSrcType mVSrcType, boolean refresh) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, videoSource, mVSrcType, Boolean.valueOf(refresh)});
            return;
        }
        this.mVideoSource = videoSource;
        this.mMVSrcType = mVSrcType;
    }
}
