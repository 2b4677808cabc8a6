/*
 * Wraps an adaptive video view with per-session playback bookkeeping for reporting. setVideoSource
 * opens a session with a random id when the URL changes. Listeners registered on each adapter then
 * add watched time into duration, measured from the moving mark startVideoTime, and record loading
 * time at the first frame. play and the stop, release, completion and error paths fill the shared
 * mReportData and call reportVideo. reportVideo lets one start and one stop through per session.
 * Start requests go through authPlay, which subclasses can override to put a step before play.
 * Before-start listeners can veto play, and further listener lists are told about mute and path
 * changes and about the first play of a session.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.taobao.movie.android.app.oscar.ui.util.ReportVideoUtils;
import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoView;

import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import unnamed.AppLogger;
import unnamed.ScreenWakeLock;
import unnamed.TaoLiveVideoViewAdapter;
import unnamed.TimeUtils;
import unnamed.VideoViewAdapter2;
import unnamed.YoukuVideoViewAdapter;

public abstract class MVTPPBaseVideoView<C, V> extends AdaptiveVideoView<C, V> {
    protected String mSource;
    protected String mSessionId;
    /**
     * The mark from which the next watched stretch is measured. Each listener and each stop or
     * release path adds now minus this mark to duration, then moves the mark to now.
     */
    protected long startVideoTime;
    protected long duration;
    protected long loading_time;
    /**
     * Set once the first allowed play of a session has reported its start and told the first-start
     * listeners. A new source, completion, an error or clearTarget clears it.
     */
    protected boolean isFisrtVideoBeforeStart = false;
    private List<MutedListener> mutedListeners;
    protected List<BeforeStartListener> mOnBeforeStartListeners;
    protected List<VideoPathChangeListener> mOnVideoPathChangeListeners;
    protected List<FirstBeforeStartListener> mOnFirstVideoBeforeStartListeners;

    protected ReportVideoUtils.PlayEventListener mReportVideoListener;
    /**
     * Pairs reports: a start is sent only while this is false, and a stop only while it is true.
     */
    protected boolean hasReportStart = false;
    /**
     * Set by release and the error path, and cleared when play begins.
     */
    protected boolean isRelease;

    /**
     * Example: with the mark at 10000 and a pause at 13000, duration grows by 3000 and the mark
     * moves to 13000. A later stop adds nothing while paused because it checks isPlaying.
     */
    protected IMVMediaPlayer.PauseListener mBusOnPauseListener = new IMVMediaPlayer.PauseListener() {
        @Override
        public void onPause(IMVMediaPlayer mp) {
            long startTime = System.currentTimeMillis();
            duration += (startTime - startVideoTime);
            startVideoTime = startTime;
            if (mReportData != null) {
                mReportData.duration = TimeUtils.formatMillis(duration);
            }
        }
    };

    protected IMVMediaPlayer.CompletionListener mBusOnCompletionListener = new IMVMediaPlayer.CompletionListener() {
        @Override
        public void onCompletion(IMVMediaPlayer mp) {
            long startTime = System.currentTimeMillis();
            duration += (startTime - startVideoTime);
            startVideoTime = startTime;
            if (mReportData != null) {
                mReportData.errCode = null;
                mReportData.duration = TimeUtils.formatMillis(duration);
                mReportData.playSessionId = mSessionId;
                mReportData.playProgress = TimeUtils.formatMillis(getCurrentPosition());
            }
            // Reports the stop, then opens a fresh session id and resets the counters. A replay of
            // the same source therefore counts as a new session with its own start report.
            reportVideo(1, false);
            createSessionId();
            isFisrtVideoBeforeStart = false;
            hasReportStart = false;
            duration = 0;
            mReportData.duration = "0";
            mReportData.playProgress = "0";
        }
    };

    protected IMVMediaPlayer.FirstFrameAvailableListener mBusOnFirstFrameAvailableListener = new IMVMediaPlayer.FirstFrameAvailableListener() {
        @Override
        public void onFirstFrameAvailable(IMVMediaPlayer mp) {
            // Time from the last mark to the first frame becomes the loading time. Then the mark
            // resets, so loading time is not counted as watched time.
            loading_time = System.currentTimeMillis() - startVideoTime;
            startVideoTime =System.currentTimeMillis();
            if (mReportData != null) {
                mReportData.loadingTime = TimeUtils.formatMillis(loading_time);
            }
        }
    };
    protected IMVMediaPlayer.StartListener mBusOnStartListener = new IMVMediaPlayer.StartListener() {
        @Override
        public void onStart(IMVMediaPlayer mp) {
            startVideoTime = System.currentTimeMillis();
        }
    };
    protected IMVMediaPlayer.ErrorListener mBusOnErrorListener = new IMVMediaPlayer.ErrorListener() {

        @Override
        public boolean onError(IMVMediaPlayer mp, int what) {
            // Calls the grandparent release directly, which skips this class's release and its
            // stop report. The error path reports for itself below, with isError true so the error
            // code stays on the record.
            ScreenWakeLock.release();
            isRelease = true;
            MVTPPBaseVideoView.super.release(true);
            long startTime = System.currentTimeMillis();
            duration += (startTime - startVideoTime);
            startVideoTime = startTime;
            if (mReportData != null) {
                mReportData.errCode = what + "";
                mReportData.playProgress = TimeUtils.formatMillis(getCurrentPosition());
                mReportData.duration = TimeUtils.formatMillis(duration);
                mReportData.playSessionId = mSessionId;
            }
            reportVideo(1,true);
            // Clearing source and session means the next setVideoSource opens a new session, even
            // with the same URL, and a later start can be reported again.
            mSessionId = null;
            mSource = null;
            hasReportStart = false;
            return false;
        }
    };
    protected IMVMediaPlayer.InfoListener mBusOnInfoListener = new IMVMediaPlayer.InfoListener() {
        @Override
        public boolean onInfo(IMVMediaPlayer mp, long what, Object extra) {
            return false;
        }
    };

    public interface PlayCallback {
        void onPlayResult(boolean success);
    }

    public interface MutedListener {
        void onMutedChanged(boolean muted);
    }

    /**
     * Any single listener returning false vetoes play.
     */
    public interface BeforeStartListener {
        boolean canStart();
    }

    public interface VideoPathChangeListener {
        void onVideoPathChanged(String oldPath,String newPath);
    }

    public interface FirstBeforeStartListener {
        void onFirstVideoBeforeStart();
    }

    /**
     * One record reused across sessions. The listeners and stop paths overwrite its fields before
     * each report.
     */
    protected ReportVideoUtils.VideoPlayInfo mReportData = new ReportVideoUtils.VideoPlayInfo();

    public MVTPPBaseVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MVTPPBaseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MVTPPBaseVideoView(Context context) {
        this(context, null);
    }


    /**
     * Each new adapter gets the bookkeeping listeners right after the base stores it, so timing
     * follows whichever adapter is current.
     */
    @Override
    public void setVideoViewAdapter(@NonNull VideoViewAdapter2 adapter) {
        super.setVideoViewAdapter(adapter);
        registerOnStartListener(mBusOnStartListener);
        registerOnPauseListener(mBusOnPauseListener);
        registerOnCompletionListener(mBusOnCompletionListener);
        registerOnErrorListener(mBusOnErrorListener);
        registerOnFirstFrameAvailableListener(mBusOnFirstFrameAvailableListener);
        registerOnInfoListener(mBusOnInfoListener);
    }

    /**
     * Both start variants go through authPlay, so a subclass can put an authorisation step in
     * front of play.
     */
    @Override
    public void start() {
        authPlay(null);
    }

    public void start(PlayCallback callback) {
        authPlay(callback);
    }

    public void setReportVideoListener(ReportVideoUtils.PlayEventListener reportVideoListener) {
        this.mReportVideoListener = reportVideoListener;
    }


    public void setVideoSource(String videoUrl, MVSrcType type) {
        setVideoSource(videoUrl, type, false);
    }

    /**
     * Example: setting URL A twice keeps the first session id. Switching to B with continuePlaying
     * false makes a new UUID and zeroes duration. With continuePlaying true it keeps the session
     * and duration but still records B.
     */
    @Override
    public void setVideoSource(String videoUrl, MVSrcType type, boolean continuePlaying) {
        if ((TextUtils.isEmpty(videoUrl) || type == null)) {
            mSource = null;
            mSessionId = null;
            isFisrtVideoBeforeStart = false;
            hasReportStart = false;
        } else {

            if (!videoUrl.equals(mSource) && !continuePlaying) {
                mSessionId = UUID.randomUUID().toString();
                startVideoTime = System.currentTimeMillis();
                isFisrtVideoBeforeStart = false;
                duration = 0;
                mReportData.playSessionId = mSessionId;
                hasReportStart = false;
            }
            mSource = videoUrl;
        }
    }

    /**
     * Also copies the id onto the report record, so the next report carries it.
     */
    protected void createSessionId() {
        mSessionId = UUID.randomUUID().toString();
        mReportData.playSessionId = mSessionId;
    }

    // reportStatus 0 marks the start of playback, 1 its stop; a stop is only reported after a start
    protected void reportVideo(int reportStatus,boolean isError){
        // Reports that are not errors clear any error code left on the shared record.
        if(!isError){
            if(mReportData != null){
                mReportData.errCode = null;
            }
        }
        // A start gets through once per session and a stop only after a start. A report that gets
        // through sets hasReportStart, and the session-ending paths reset it.
        if((reportStatus == 0 && hasReportStart)||(reportStatus == 1)&&!hasReportStart){
            return;
        }else{
            hasReportStart = true;
        }
        mReportData.duration = TimeUtils.formatMillis(duration);
        if(mReportVideoListener != null){
            // Nothing is sent without a session id, for example after an error or clearTarget has
            // nulled it.
            if(!TextUtils.isEmpty(mSessionId)){
                mReportVideoListener.onPlayEvent(reportStatus,mReportData);
            }
        }
    }

    @Override
    public boolean isInPlayState() {
        return mVideoViewAdapter.isInPlayState();
    }

    /**
     * The && short-circuits, so once one listener returns false the remaining canStart calls are
     * skipped. The callback always receives the verdict, even when play is vetoed.
     */
    protected void play(PlayCallback callback) {
        isRelease = false;
        boolean startAllowed = true;
        if (mOnBeforeStartListeners != null) {
            for (BeforeStartListener startListener : mOnBeforeStartListeners) {
                if (startListener != null) {
                    startAllowed = startAllowed && startListener.canStart();
                }
            }
        }
        if (startAllowed) {
            // Only the first allowed play of a session reports a start and tells the first-start
            // listeners. Later plays, such as a resume after pause, skip this block.
            if (!isFisrtVideoBeforeStart) {
                reportVideo(0,false);
                if (mOnFirstVideoBeforeStartListeners != null) {
                    for (FirstBeforeStartListener beforeStartListener : mOnFirstVideoBeforeStartListeners) {
                        beforeStartListener.onFirstVideoBeforeStart();
                    }
                }
                isFisrtVideoBeforeStart = true;
            }
        }
        if (startAllowed) {
            // Held while playing, and released by pause, release and the error listener.
            ScreenWakeLock.acquire();
            startVideoTime = System.currentTimeMillis();
            super.start();

        }
        if (callback != null) {
            callback.onPlayResult(startAllowed);
        }
    }

    /**
     * The default has no auth step. The mark is reset after play returns, so measuring starts from
     * here.
     */
    protected void authPlay(PlayCallback callback) {
        play(callback);
        startVideoTime = System.currentTimeMillis();
    }

    @Override
    public void pause() {
        ScreenWakeLock.release();
        super.pause();
    }

    @Override
    public void stop() {
        // Nothing is measured or reported unless an adapter with a view exists and is in a play
        // state. The base stop still runs either way.
        if (mVideoViewAdapter == null || mVideoViewAdapter.getVideoView() == null || !isInPlayState()) {
            super.stop();
            return;
        }
        long startTime = System.currentTimeMillis();
        // Counts time only while actually playing. If paused, the pause listener has already added
        // time up to the pause.
        if(mVideoViewAdapter.isPlaying()) {
            duration += (startTime - startVideoTime);
        }
        startVideoTime = startTime;
        mReportData.playProgress = TimeUtils.formatMillis(getCurrentPosition());
        mReportData.duration = TimeUtils.formatMillis(duration);
        reportVideo(1,false);
        super.stop();
    }

    /**
     * Works like stop. clearTarget also ends the session, so a later setVideoSource opens a new
     * one even with the same URL.
     */
    public void stop(boolean clearTarget){
        if (mVideoViewAdapter == null || mVideoViewAdapter.getVideoView() == null || !isInPlayState()) {
            super.stop();
            return;
        }
        long startTime = System.currentTimeMillis();
        if(mVideoViewAdapter.isPlaying()) {
            duration += (startTime - startVideoTime);
        }
        startVideoTime = startTime;
        mReportData.playProgress = TimeUtils.formatMillis(getCurrentPosition());
        mReportData.duration = TimeUtils.formatMillis(duration);
        reportVideo(1,false);
        if(clearTarget){
            isFisrtVideoBeforeStart = false;
            hasReportStart = false;
            mSource = null;
            mSessionId = null;
            duration = 0;
        }
        super.stop();
    }

    /**
     * On both paths isRelease is set and the wake lock released before the base release runs. Any
     * exception from the base release is logged and swallowed.
     */
    @Override
    public void release(boolean clearTarget) {
        if (mVideoViewAdapter == null || mVideoViewAdapter.getVideoView() == null || !isInPlayState()) {
            ScreenWakeLock.release();
            isRelease = true;
            try{
                super.release(clearTarget);
            }catch (Exception e){
                AppLogger.logException(e);
            }
            return;
        }
        long startTime = System.currentTimeMillis();
        if(mVideoViewAdapter.isPlaying()) {
            duration += (startTime - startVideoTime);
        }
        startVideoTime = startTime;
        mReportData.playProgress = TimeUtils.formatMillis(getCurrentPosition());
        mReportData.duration = TimeUtils.formatMillis(duration);
        reportVideo(1,false);
        if (clearTarget) {
            isFisrtVideoBeforeStart = false;
            hasReportStart = false;
            mSource = null;
            mSessionId = null;
            duration = 0;
        }
        ScreenWakeLock.release();
        isRelease = true;
        try{
            super.release(clearTarget);
        }catch (Exception e){
            AppLogger.logException(e);
        }
    }

    public boolean isRelease() {
        return isRelease;
    }

    /**
     * Listeners are told before the base applies the change. Null entries are skipped.
     */
    @Override
    public void setMuted(boolean muted) {
        if (mutedListeners != null) {
            for (MutedListener mutedListener : mutedListeners) {
                if (mutedListener != null) {
                    mutedListener.onMutedChanged(muted);
                }
            }
        }
        super.setMuted(muted);
    }

    /**
     * Lists are created on first use. The same listener can be added more than once.
     */
    public void registerOnMutedListener(MutedListener listener) {
        if (mutedListeners == null) {
            mutedListeners = new LinkedList<>();
        }
        mutedListeners.add(listener);
    }

    public void unregisterOnMutedListener(MutedListener listener) {
        if (mutedListeners != null) {
            mutedListeners.remove(listener);
        }
    }

    public void registerOnBeforeStartListener(BeforeStartListener listener) {
        if (mOnBeforeStartListeners == null) {
            mOnBeforeStartListeners = new LinkedList<>();
        }
        mOnBeforeStartListeners.add(listener);
    }

    public void unregisterOnBeforeStartListener(BeforeStartListener listener) {
        if (mOnBeforeStartListeners != null) {
            mOnBeforeStartListeners.remove(listener);
        }
    }

    public void registerOnVideoPathChangeListener(VideoPathChangeListener listener) {
        if (mOnVideoPathChangeListeners == null) {
            mOnVideoPathChangeListeners = new LinkedList<>();
        }
        mOnVideoPathChangeListeners.add(listener);
    }

    /**
     * A null listener or a list that was never created is simply ignored.
     */
    public void unregisterOnVideoPathChangeListener(VideoPathChangeListener listener) {
        if (mOnVideoPathChangeListeners == null || listener == null) {
            return;
        }
        mOnVideoPathChangeListeners.remove(listener);
    }

    public void registerOnFirstVideoBeforeStartListener(FirstBeforeStartListener listener) {
        if (mOnFirstVideoBeforeStartListeners == null) {
            mOnFirstVideoBeforeStartListeners = new LinkedList<>();
        }
        mOnFirstVideoBeforeStartListeners.add(listener);
    }

    public void unregisterOnFirstVideoBeforeStartListener(FirstBeforeStartListener listener) {
        if (mOnFirstVideoBeforeStartListeners != null) {
            mOnFirstVideoBeforeStartListeners.remove(listener);
        }
    }


    /**
     * Returns 1 when no TaoLive adapter is installed; otherwise returns the view's own state
     * value.
     */
    public int getCurrentState() {
        return mVideoViewAdapter == null || !(mVideoViewAdapter instanceof TaoLiveVideoViewAdapter) ? 1 : ((TaoLiveVideoView) ((TaoLiveVideoViewAdapter) mVideoViewAdapter).getVideoView()).getCurrentState();
    }

    /**
     * Returns -1 when the adapter is neither of the two known types.
     */
    public int getBufferPercentage() {
        if (mVideoViewAdapter != null && (mVideoViewAdapter instanceof TaoLiveVideoViewAdapter)) {
            return ((TaoLiveVideoView) ((TaoLiveVideoViewAdapter) mVideoViewAdapter).getVideoView()).getBufferPercentage();
        } else if (mVideoViewAdapter != null && (mVideoViewAdapter instanceof YoukuVideoViewAdapter)) {
            return ((YoukuVideoViewAdapter) mVideoViewAdapter).getBufferPercentage();
        } else {
            return -1;
        }
    }

    /**
     * Passes completion on to whichever known adapter type is installed, and does nothing for
     * others.
     */
    public void onCompletion() {
        if (mVideoViewAdapter != null) {
            if (mVideoViewAdapter instanceof TaoLiveVideoViewAdapter) {
                ((TaoLiveVideoView) ((TaoLiveVideoViewAdapter) mVideoViewAdapter).getVideoView()).onCompletion();
            }
            if (mVideoViewAdapter instanceof YoukuVideoViewAdapter) {
                ((YoukuVideoViewAdapter) mVideoViewAdapter).handleCompletion();
            }
        }
    }

    /**
     * Returns an empty string when there is no adapter or this view is neither known subclass.
     */
    public String getVideoSource() {
        if (mVideoViewAdapter != null) {
            if (this instanceof MVTBCoreVideoView) {
                return ((MVTBCoreVideoView) this).getVideoPath();
            }
            if (this instanceof MVYoukuVideoView) {
                return ((MVYoukuVideoView) this).getVideoSrc();
            }
        }
        return "";
    }
}
