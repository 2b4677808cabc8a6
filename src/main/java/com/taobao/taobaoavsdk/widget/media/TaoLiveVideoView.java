/*
 * A FrameLayout that hosts a SurfaceRenderView and drives an IjkMediaPlayer through a small state
 * machine to play the URL given by setVideoPath. currentState holds what the player has reached
 * and targetState what the caller asked for. A player is built only once both a URL and a surface
 * from surfaceCreated exist, and start() with no player goes through initPlayer and openVideo.
 * Player callbacks update the shared fields, forward to the caller's listeners and start playback
 * once preparation is done and the surface size fits. A StatisticThread samples player counters
 * every 5 s until release or stopPlayback stops it.
 */
package com.taobao.taobaoavsdk.widget.media;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.Dimension;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.Measure;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;
import com.taobao.tlog.adapter.AdapterForTLog;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaMeta;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.MediaInfo;

/**
 * 直播播放器的view实现
 */
public class TaoLiveVideoView extends FrameLayout implements SurfaceHolder.Callback {
    static final String TAG = TaoLiveVideoView.class.getSimpleName();

    // 播放器状态
    private static final int STATE_ERROR = -1;
    /**
     * isInPlaybackState treats PREPARED, PLAYING, PAUSED and COMPLETED as playable, and ERROR,
     * IDLE and PREPARING as not.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_COMPLETED = 5;

    private Context appContext;
    /**
     * The state the player has actually reached, set by the player callbacks and by start, pause,
     * release and stopPlayback.
     */
    int currentState;
    /**
     * The state the caller asked for. onPrepared and surfaceChanged call start() only when it is
     * STATE_PLAYING, so a start() made while preparing is carried out later rather than lost.
     */
    int targetState;
    SurfaceRenderView renderView;
    /**
     * Set only in surfaceCreated. openVideo returns early while it is null, so no player is built
     * before a surface exists.
     */
    private SurfaceHolder surfaceHolder;
    /**
     * Video size from the player, 0 until known. While either value is 0 the render view is not
     * given a size and onPrepared skips the surface-size check.
     */
    int videoWidth;
    int videoHeight;
    /**
     * The last size seen in surfaceChanged, compared with the video size when the render view asks
     * to wait for a resize.
     */
    int surfaceWidth;
    int surfaceHeight;
    int videoRotation;
    /**
     * Sample aspect ratio as numerator and denominator, passed on to the render view together with
     * the size.
     */
    int videoSarNum, videoSarDen;

    IMediaPlayer.OnCompletionListener completionListener;
    IMediaPlayer.OnPreparedListener preparedListener;
    IMediaPlayer.OnErrorListener errorListener;
    IMediaPlayer.OnInfoListener infoListener;
    /**
     * Position in ms kept by seekTo while the player is not playable, and replayed by onPrepared
     * or surfaceChanged. 0 means no pending seek, so a deferred seek to 0 is not replayed.
     */
    int seekWhenPrepared;
    int bufferPercent;

    /**
     * Only read in this class; nothing here changes them from true.
     */
    private boolean canPauseFlag = true;
    private boolean canSeekBackwardFlag = true;
    private boolean canSeekForwardFlag = true;


    private OnSurfaceCreatedListener surfaceCreatedListener;
    String playUrl;
    /**
     * Null before the first openVideo and after release or stopPlayback. start() uses this to
     * choose between building a player and starting one.
     */
    IjkMediaPlayer mediaPlayer;
    /**
     * Passed as the first argument of every AppMonitor call in this class.
     */
    String monitorModule = "TBMediaPlayerBundle-android";

    /**
     * Taken right after setDataSource. The first-frame event subtracts it from the current time,
     * so a prepare at 1000 ms and a first frame at 1800 ms give 800.
     */
    long prepareStartTime = 0;
    long bufferingStartTime = 0;
    long bufferingEndTime = 0;

    // 统计信息刷新线程
    StatisticThread statisticThread = null;

    /**
     * Keeps the cached size and sample aspect ratio in step with the player. A 0 width or height
     * is stored but not passed to the render view, and no layout pass is requested.
     */
    IMediaPlayer.OnVideoSizeChangedListener mSizeChangedListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
            String sizeChanged = "onVideoSizeChanged---width = " + width + " height = " + height + " sarNum = " + sarNum + " sarDen = " + sarDen;
            AdapterForTLog.c(TAG, "ijkplayer onVideoSizeChanged, width: " + width + " height: " + height + " sarNum: " + sarNum + " sarDen: " + sarDen);
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            videoSarNum = mp.getVideoSarNum();
            videoSarDen = mp.getVideoSarDen();

            if (videoWidth != 0 && videoHeight != 0) {
                if (renderView != null) {
                    renderView.setVideoSize(videoWidth, videoHeight);
                    renderView.setVideoSampleAspectRatio(videoSarNum, videoSarDen);
                }
                requestLayout();
            }
        }
    };

    /**
     * Moving both states to COMPLETED keeps isInPlaybackState true, so a later start() calls the
     * player's start directly instead of building a new player.
     */
    private IMediaPlayer.OnCompletionListener internalCompletionListener = new IMediaPlayer.OnCompletionListener() {
        public void onCompletion(IMediaPlayer mp) {
            AdapterForTLog.c(TAG, "ijkplayer onCompletion");
            currentState = STATE_COMPLETED;
            targetState = STATE_COMPLETED;
            // Passes the view's mediaPlayer field to the caller, not the mp argument.
            if (completionListener != null)
                completionListener.onCompletion(mediaPlayer);
        }
    };

    private IMediaPlayer.OnInfoListener internalInfoListener = new IMediaPlayer.OnInfoListener() {

        // Every event goes to the caller's listener first, then the codes marked below are handled
        // here. The result is true for every code.
        public boolean onInfo(IMediaPlayer mp, int arg1, int arg2) {
            AdapterForTLog.c(TAG, "ijkplayer onInfo, arg1: " + arg1 + " arg2: " + arg2);
            String commitMsg = new String();

            if (infoListener != null)
                infoListener.onInfo(mp, arg1, arg2);

            switch (arg1) {
                case 3:
                    // 首帧渲染
                    long firstRenderDiff = System.currentTimeMillis() - prepareStartTime;

                    // The keys match the first_frame_render layout registered in initPlayer, with
                    // the current playUrl as live_url.
                    DimensionValueSet dimension = DimensionValueSet.create();
                    dimension.setValue("player_type", "ijkplayer");
                    dimension.setValue("live_url", playUrl);

                    MeasureValueSet measure = MeasureValueSet.create();
                    measure.setValue("first_frame_render", firstRenderDiff);
                    measure.setValue("first_frame_start", prepareStartTime);

                    AppMonitor.Stat.a(monitorModule, "first_frame_render", dimension, measure);
                    break;
                case 300:
                    break;
                case 301:
                    break;
                case 701:
                    // 缓冲开始
                    bufferingStartTime = System.currentTimeMillis();
                    break;
                // The duration is this end time minus the last recorded start, so a start at 5000
                // ms and an end at 5600 ms give buffering_diff 600.
                case 702:
                    // 缓冲结束
                    bufferingEndTime = System.currentTimeMillis();

                    dimension = DimensionValueSet.create();
                    dimension.setValue("player_type", "ijkplayer");

                    measure = MeasureValueSet.create();
                    measure.setValue("buffering_start", bufferingStartTime);
                    measure.setValue("buffering_diff", bufferingEndTime - bufferingStartTime);

                    AppMonitor.Stat.a(monitorModule, "buffering_diff", dimension, measure);
                    break;
                case 704:
                    // 记录关键帧pts
                    String pts = "pts:" + arg2;
                    AppMonitor.Alarm.a(monitorModule, "key_frame_pts", pts);
                    break;
                case 10001:
                    // 这里需要按照角度去调整sufaceview的角度
                    videoRotation = arg2;
                    if (renderView != null)
                        renderView.setVideoRotation(arg2);
                    break;
                case 10002:
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    private IMediaPlayer.OnErrorListener internalErrorListener = new IMediaPlayer.OnErrorListener() {
        // Both states go to ERROR, so isInPlaybackState becomes false. start, pause, seekTo and
        // getDuration then leave the player alone until openVideo builds a new one. openVideo also
        // calls this directly with the codes (1, 0) when setup throws.
        public boolean onError(IMediaPlayer mp, int frameworkErr, int implErr) {
            String error = new StringBuffer().append("ijkplayer onError, framework_err: ").append(frameworkErr).append(", impl_err: ").append(implErr).toString();
            AdapterForTLog.e(TAG, error);

            //监控报错
            AppMonitor.Alarm.a(monitorModule, "play_error", error, error);

            currentState = STATE_ERROR;
            targetState = STATE_ERROR;

            /* Notify the supplied error handler, if any. */
            if (errorListener != null) {
                // The caller's return value is not used; this listener returns true either way.
                if (errorListener.onError(mediaPlayer, frameworkErr, implErr)) {
                }
            }

            return true;
        }
    };


    private IMediaPlayer.OnBufferingUpdateListener internalBufferingListener = new IMediaPlayer.OnBufferingUpdateListener() {
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            // The latest percent from the player, read back by getBufferPercentage.
            bufferPercent = percent;
        }
    };

    private IMediaPlayer.OnPreparedListener internalPreparedListener = new IMediaPlayer.OnPreparedListener() {

        // Runs when prepareAsync finishes. It builds an info string, starts the statistics thread
        // and notifies the caller. It then applies any deferred seek and starts playback if play
        // was requested and the surface fits.
        public void onPrepared(IMediaPlayer mp) {
            // Set first so that seekTo and start below find a playable state.
            currentState = STATE_PREPARED;

            AdapterForTLog.c(TAG, "ijkplayer onPrepared");
            MediaInfo mediaInfo = mp.getMediaInfo();

            String mediaInfoString = new String();
            String metaInfoString = new String();
            IjkMediaMeta metaMeta = null;
            // mediaInfo and its meta may each be null, and the matching parts are then left out of
            // the string.
            if (mediaInfo != null) {
                mediaInfoString += "ijkplayer MediaPlayerName: " + mediaInfo.mMediaPlayerName + "," +
                        "VideoDecoder: " + mediaInfo.mVideoDecoder + "," +
                        "mVideoDecoderImpl: " + mediaInfo.mVideoDecoderImpl + "," +
                        "mAudioDecoder: " + mediaInfo.mAudioDecoder + "," +
                        "mAudioDecoderImpl: " + mediaInfo.mAudioDecoderImpl;

                metaMeta = mediaInfo.mMeta;
            }
            AdapterForTLog.c(TAG, mediaInfoString);
            if (metaMeta != null) {
                metaInfoString += "ijkplayer format: " + metaMeta.getString("format") + "," +
                        "duration_us: " + metaMeta.getDurationInline() + "," +
                        "start_us: " + metaMeta.getString("start_us");
                if (metaMeta.mVideoStream != null) {
                    metaInfoString += "," + "video_bitrate: " + metaMeta.mVideoStream.getBitrateInline() + "," +
                            "video_codec: " + metaMeta.mVideoStream.getCodecShortNameInline() + "," +
                            "width: " + metaMeta.mVideoStream.getString("width") + "," +
                            "height: " + metaMeta.mVideoStream.getString("height") + "," +
                            "fps: " + metaMeta.mVideoStream.getFpsInline();
                }

                if (metaMeta.mAudioStream != null) {
                    metaInfoString += "," + "audio_codec: " + metaMeta.mAudioStream.getCodecShortNameInline() + "," +
                            "audio_bitrate: " + metaMeta.mAudioStream.getBitrateInline() + "," +
                            "sample_rate: " + metaMeta.mAudioStream.getSampleRateInline() + "," +
                            "channel_layout: " + metaMeta.mAudioStream.getChannelLayoutInline();
                }


                AdapterForTLog.c(TAG, metaInfoString);
                mediaInfoString += metaInfoString;
            }

            mediaInfoString += "playUrl: " + playUrl;
            AppMonitor.Alarm.a(monitorModule, "onPrepared", mediaInfoString);

            // Guarded so that a thread already started by start() is not doubled.
            if (statisticThread == null) {
                // 每5s提交一次统计数据
                statisticThread = new StatisticThread();
                statisticThread.start();
            }

            // The caller's listener runs before the deferred seek and the auto-start, so it sees
            // PREPARED with no seek applied yet.
            if (preparedListener != null) {
                preparedListener.onPrepared(mediaPlayer);
            }
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();

            int seekToPosition = seekWhenPrepared;
            // With currentState now PREPARED, seekTo seeks directly and clears seekWhenPrepared.
            if (seekToPosition != 0) {
                seekTo(seekToPosition);
            }

            String onprepared = "onPrepared --- mVideoWidth = " + videoWidth + " mVideoHeight = " + videoHeight;

            if (videoWidth != 0 && videoHeight != 0){
                if (renderView != null) {
                    renderView.setVideoSize(videoWidth, videoHeight);
                    renderView.setVideoSampleAspectRatio(videoSarNum, videoSarDen);
                    // Starts if the render view does not wait for a resize, or if the last surface
                    // size already equals the video size. Otherwise surfaceChanged starts playback
                    // once a matching size arrives. For a 1280x720 video, a 1080x608 surface waits
                    // and a 1280x720 surface starts.
                    if (!renderView.shouldWaitForResize() || surfaceWidth == videoWidth && surfaceHeight == videoHeight) {
                        if (targetState == STATE_PLAYING) {
                            start();
                        }
                    }
                }
            } else {
                // With no known video size, start is not held back for the surface.
                if (targetState == STATE_PLAYING){
                    start();
                }
            }
        }
    };

    public TaoLiveVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public TaoLiveVideoView(Context context) {
        // Chains to the three-argument constructor, so init runs on each construction path.
        this(context, null);
    }

    public TaoLiveVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Adds the render view to fill this layout, centred, and registers this view for its surface
     * callbacks. No player is made here.
     */
    private void init(Context context) {
        appContext = context.getApplicationContext();
        renderView = new SurfaceRenderView(getContext());
        SurfaceHolder holder = renderView.getHolder();
        holder.addCallback(this);
        renderView.setAspectRatio(3);
        if (videoWidth > 0 && videoHeight > 0)
            renderView.setVideoSize(videoWidth, videoHeight);
        if (videoSarNum > 0 && videoSarDen > 0)
            renderView.setVideoSampleAspectRatio(videoSarNum, videoSarDen);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        this.addView(renderView, lp);

        videoWidth = 0;
        videoHeight = 0;
        currentState = STATE_IDLE;
        targetState = STATE_IDLE;
    }

    /**
     * Registers the first_frame_render and buffering_diff layouts that the info listener fills
     * later, then opens the stream. The registration is repeated on every call.
     */
    private void initPlayer() {
        // Drops any deferred seek before opening, so a seekTo made before the first start() is
        // lost.
        seekWhenPrepared = 0;

        DimensionSet dimension = DimensionSet.create();
        Dimension playerType = new Dimension("player_type", "ijkplayer");
        Dimension liveUrl = new Dimension("live_url", "");
        dimension.addDimension(playerType);
        dimension.addDimension(liveUrl);

        MeasureSet measure = MeasureSet.create();
        Measure firstFrameRender = new Measure("first_frame_render");
        // Each measure accepts any value from 0 up to Double.MAX_VALUE.
        firstFrameRender.setRange(0.0, Double.MAX_VALUE);
        Measure firstFrameStart = new Measure("first_frame_start");
        firstFrameStart.setRange(0.0, Double.MAX_VALUE);
        measure.addMeasure(firstFrameRender);
        measure.addMeasure(firstFrameStart);

        AppMonitor.a(monitorModule, "first_frame_render", measure, dimension);

        measure = MeasureSet.create();
        Measure bufferingDiff = new Measure("buffering_diff");
        bufferingDiff.setRange(0.0, Double.MAX_VALUE);
        Measure bufferingStart = new Measure("buffering_start");
        bufferingStart.setRange(0.0, Double.MAX_VALUE);
        measure.addMeasure(bufferingDiff);
        measure.addMeasure(bufferingStart);

        AppMonitor.a(monitorModule, "buffering_diff", measure, dimension);

        openVideo();

        requestLayout();
        invalidate();
    }

    /**
     * Stops the statistics thread, then resets and releases the player and gives up audio focus.
     * With cleartargetstate false, targetState survives, so the next player auto-starts in
     * onPrepared if play was requested.
     */
    public void release(boolean cleartargetstate) {
        String releaseString = "release " + "cleartargetstate = " + cleartargetstate;
        if (statisticThread != null) {
            statisticThread.stopThread();
            try {
                // Waits at most 500 ms, but the thread only checks its flag after a 5 s sleep, so
                // it may still be alive here. The field is cleared unless the join is interrupted,
                // in which case the old thread stays referenced and blocks new ones.
                statisticThread.join(500);
                statisticThread = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (this.mediaPlayer != null) {
            AdapterForTLog.c(TAG, "ijkplayer reset begin");
            this.mediaPlayer.reset();
            AdapterForTLog.c(TAG, "ijkplayer reset end");
            AdapterForTLog.c(TAG, "ijkplayer release begin");
            this.mediaPlayer.release();
            AdapterForTLog.c(TAG, "ijkplayer relase end");
            this.mediaPlayer = null;
            // States change only when a player existed; with none, both are left as they were.
            currentState = STATE_IDLE;

            if (cleartargetstate) {
                targetState = STATE_IDLE;
            }

            AudioManager am = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
            // Gives up the focus that openVideo requested with the same null listener.
            am.abandonAudioFocus(null);
        }
    }

    public int getVideoWidth() {
        // Asks the live player rather than the cached field, and returns 0 with no player.
        return mediaPlayer != null ? mediaPlayer.getVideoWidth() : 0;
    }

    public int getVideoHeight() {
        return mediaPlayer != null ? mediaPlayer.getVideoHeight() : 0;
    }

    /**
     * Builds a fresh player for playUrl on the current surface and starts async preparation. It
     * does nothing if the URL is null or empty or there is no surface yet.
     */
    private void openVideo() {
        AdapterForTLog.a(TAG, "openVideo url: " + playUrl, ", mSurfaceHolder: " + surfaceHolder);
        String openVideo = "openVideo----mPlayUrl = " + playUrl;
        if (playUrl == null || TextUtils.isEmpty(playUrl) || surfaceHolder == null)
            return;

        // Tears down any earlier player but keeps targetState, so a pending play request carries
        // over to the new player.
        release(false);
        AudioManager am = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        try {
            mediaPlayer = new IjkMediaPlayer();
            // All listeners are set before setDataSource and prepareAsync, so callbacks raised
            // during preparation reach this view.
            mediaPlayer.setOnPreparedListener(internalPreparedListener);
            mediaPlayer.setOnVideoSizeChangedListener(mSizeChangedListener);
            mediaPlayer.setOnCompletionListener(internalCompletionListener);
            mediaPlayer.setOnErrorListener(internalErrorListener);
            mediaPlayer.setOnInfoListener(internalInfoListener);
            mediaPlayer.setOnBufferingUpdateListener(internalBufferingListener);
            // Each new player starts at 0 percent buffered.
            bufferPercent = 0;


            AdapterForTLog.c(TAG, "ijkplayer setDataSource: " + playUrl);
            mediaPlayer.setDataSource(playUrl);

            prepareStartTime = System.currentTimeMillis();

            if (surfaceHolder != null)
                mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);

            AdapterForTLog.c(TAG, "ijkplayer prepareAsync start");
            mediaPlayer.prepareAsync();
            AdapterForTLog.c(TAG, "ijkplayer prepareAsync end");
            currentState = STATE_PREPARING;
        } catch (IOException ex) {
            // On failure the states go to ERROR and the internal error listener is called as a
            // player error would call it. The half-built player stays in mediaPlayer.
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            internalErrorListener.onError(mediaPlayer, 1, 0);
        } catch (IllegalArgumentException ex) {
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            internalErrorListener.onError(mediaPlayer, 1, 0);
        }
    }

    private boolean isInPlaybackState() {
        return (mediaPlayer != null &&
                currentState != STATE_ERROR &&
                currentState != STATE_IDLE &&
                currentState != STATE_PREPARING);
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        preparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        completionListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        errorListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        infoListener = l;
    }

    /**
     * Only stores the URL. It takes effect at the next openVideo, reached through start() with no
     * player or through resume().
     */
    public void setVideoPath(String path) {
        playUrl = path;
    }

    /**
     * Either builds the player or starts it, and in both cases records the play request so that
     * onPrepared or surfaceChanged can finish it later.
     */
    public void start() {
        String startString = "start---" + "mMediaPlayer = " + mediaPlayer;
        AdapterForTLog.c(TAG, "ijkplayer start," + "mMediaPlayer :" + mediaPlayer);
        AdapterForTLog.c(TAG, "ijkplayer start," + "mCurrentState: " + String.valueOf(currentState));
        // The first call builds the player and begins async preparation; it also records the
        // request to play in targetState. Nothing happens if playUrl is empty or no surface exists
        // yet, because openVideo returns early.
        if (mediaPlayer == null) {
            AdapterForTLog.c(TAG, "ijkplayer start init");
            targetState = STATE_PLAYING;
            initPlayer();
        } else {
            String seekWhenPrepareString = "start---" + "isInPlayBackState = " + isInPlaybackState();
            // While preparing, only targetState is updated, and onPrepared calls start again when
            // preparation ends.
            if (isInPlaybackState()) {
                AdapterForTLog.c(TAG, "ijkplayer start begin");
                mediaPlayer.start();
                AdapterForTLog.c(TAG, "ijkplayer start end");
                currentState = STATE_PLAYING;

                // Restarts sampling if an earlier release left no thread.
                if (statisticThread == null) {
                    statisticThread = new StatisticThread();
                    statisticThread.start();
                }
            }
            targetState = STATE_PLAYING;
        }
    }

    /**
     * Pauses only a playing player. PAUSED is always set as the target, so a later onPrepared or
     * surfaceChanged does not auto-start.
     */
    public void pause() {
        if (isInPlaybackState()) {
            if (mediaPlayer.isPlaying()) {
                AdapterForTLog.c(TAG, "ijkplayer pause begin");
                mediaPlayer.pause();
                AdapterForTLog.c(TAG, "ijkplayer pause end");
                currentState = STATE_PAUSED;
            }
        }
        targetState = STATE_PAUSED;
    }

    /**
     * Releases the player but keeps targetState, so resume() can rebuild and auto-start.
     */
    public void suspend() {
        release(false);
    }

    /**
     * Rebuilds through openVideo, which needs a surface and a URL. Unlike initPlayer, it does not
     * clear a deferred seek.
     */
    public void resume() {
        openVideo();
    }

    public int getDuration() {
        // Returns -1 when the player is not playable.
        if (isInPlaybackState()) {
            return (int) mediaPlayer.getDuration();
        }
        return -1;
    }

    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            return (int) mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Seeks at once when the player is playable. Otherwise the position is kept for onPrepared or
     * surfaceChanged, and a later call replaces it.
     */
    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            AdapterForTLog.c(TAG, "ijkplayer seekTo begin: " + msec);
            mediaPlayer.seekTo(msec);
            AdapterForTLog.c(TAG, "ijkplayer seekTo end: " + msec);
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = msec;
        }
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    public int getBufferPercentage() {
        // bufferPercent is reset for each new player in openVideo, and 0 is returned when no
        // player exists.
        if (mediaPlayer != null) {
            return (int) bufferPercent;
        }
        return 0;
    }

    public boolean canPause() {
        return canPauseFlag;
    }

    public boolean canSeekBackward() {
        return canSeekBackwardFlag;
    }

    public boolean canSeekForward() {
        return canSeekForwardFlag;
    }

    public void setOnSurfaceCreatedListener(OnSurfaceCreatedListener listener) {
        surfaceCreatedListener = listener;
    }

    public interface OnSurfaceCreatedListener {
        public void onSurfaceCreated();
    }

    /** Told when the view's surface is made or gone; only its creation is reported here. */
    public interface SurfaceListener {
        void onSurfaceCreated();

        void onSurfaceDestroyed();
    }

    public void setSurfaceListener(final SurfaceListener listener) {
        // A null listener clears the stored callback; otherwise only the creation method is kept.
        setOnSurfaceCreatedListener(listener == null ? null : listener::onSurfaceCreated);
    }

    /** The host's config, log and monitor hooks and the player set-up: this player reads none of them. */
    public void setConfigAdapter(Object adapter) {
    }

    public void setLogAdapter(Object adapter) {
    }

    public void setMonitorAdapter(Object adapter) {
    }

    public void initConfig(TaoLiveVideoViewConfig config) {
    }

    /** The kind of stream shown (live, replay, ...): this player plays each the same way. */
    public void setType(int type) {
    }

    /**
     * A full release that also resets targetState to IDLE, so nothing auto-starts afterwards.
     */
    public void release() {
        release(true);
    }

    /**
     * The same teardown as release(true), except the player is stopped rather than reset before it
     * is released.
     */
    public void stopPlayback() {
        if (statisticThread != null) {
            statisticThread.stopThread();
            try {
                statisticThread.join(500);
                statisticThread = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (this.mediaPlayer != null) {
            AdapterForTLog.c(TAG, "ijkplayer stop begin");
            mediaPlayer.stop();
            AdapterForTLog.c(TAG, "ijkplayer stop end");

            AdapterForTLog.c(TAG, "ijkplayer release begin");
            mediaPlayer.release();
            AdapterForTLog.c(TAG, "ijkplayer release end");
            mediaPlayer = null;
            currentState = STATE_IDLE;
            targetState = STATE_IDLE;

            AudioManager am = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
            am.abandonAudioFocus(null);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        String surfaceCreated = "surfaceCreated----" + "holder = " + holder;

        this.surfaceHolder = holder;
        // A player that is paused or still preparing is not given the new holder here.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.setDisplay(holder);
        } else if (surfaceCreatedListener != null) {
            AdapterForTLog.e(TAG, "onSurfaceCreated: unmatched render callback\n");
            surfaceCreatedListener.onSurfaceCreated();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        String surfaceChanged = "surfaceChanged----" + "holder = " + holder + "width = " + w + " height = " + h;
        AdapterForTLog.e(TAG, "onSurfaceChanged: unmatched render callback\n");
        this.surfaceWidth = w;
        this.surfaceHeight = h;
        boolean isValidState = (targetState == STATE_PLAYING);
        boolean hasValidSize = (!renderView.shouldWaitForResize() || videoWidth == w && videoHeight == h);
        if (mediaPlayer != null && isValidState && hasValidSize) {
            // If the player is still preparing, seekTo only stores the position again and start()
            // only sets the target.
            if (seekWhenPrepared != 0) {
                seekTo(seekWhenPrepared);
            }
            start();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        String surfaceDestroyed = "surfaceDestroyed----" + "holder = " + holder;
        AdapterForTLog.e(TAG, "onSurfaceDestroyed: unmatched render callback\n");
    }

    /**
     * Samples player counters every 5 s until stopThread is called. It reads the outer mediaPlayer
     * field, so it keeps looping without sampling while that field is null.
     */
    class StatisticThread extends Thread {
        /**
         * volatile so that the loop sees the write made by stopThread from another thread.
         */
        private volatile boolean running = true;

        public void stopThread() {
            running = false;
        }

        public void run() {
            String commitMsg = new String();
            while (running) {
                if (mediaPlayer != null) {
                    // Copied to a local so that every read in one sample uses the same player,
                    // even if the field is cleared meanwhile.
                    IjkMediaPlayer ijkPlayer = mediaPlayer;
                    if (ijkPlayer == null)
                        return;

                    commitMsg = "ijkplayer=> " +
                            "v_dec_fps: " + ijkPlayer.getVideoDecodeFramesPerSecond() + ", " +
                            "v_render_fps: " + ijkPlayer.getVideoOutputFramesPerSecond() + ", " +
                            "sw_dec_diff: " + ijkPlayer.getAVCodecDecodeTime() + ", " +
                            "v_pkt_que_pkts: " + ijkPlayer.getVideoCachedPackets() + ", " +
                            "v_pkt_cache_time: " + ijkPlayer.getVideoCachedDuration() + ", " +
                            "a_pkt_que_pkts: " + ijkPlayer.getAudioCachedPackets() + ", " +
                            "a_pkt_cache_time: " + ijkPlayer.getAudioCachedDuration() + ", " +
                            "v_frame_que: " + ijkPlayer.getVideoCachedFrames() + ", " +
                            "a_frame_que: " + ijkPlayer.getAudioCachedFrames() + ", " +
                            "AV_diff: " + ijkPlayer.getAVDiff();

                    AdapterForTLog.c(TAG, commitMsg);
                    AppMonitor.Alarm.a(monitorModule, "commit_each_5s", commitMsg);
                }

                try {
                    // The stop flag is only checked after the sleep, so the thread can run up to 5
                    // s past a stop request.
                    sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
