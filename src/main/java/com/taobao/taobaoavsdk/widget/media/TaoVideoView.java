/*
 * Android view that plays a path through an IjkMediaPlayer shown on a replaceable IRenderView,
 * exposing MediaController.MediaPlayerControl. Two fields drive it: currentState tracks the player
 * and targetState what the client asked for, and the listener classes TaoVideoView$1 to $7 update
 * them as player and surface events arrive. start() with no player opens one through initMonitor
 * and openVideo, which needs both a path and a surface holder. Playback begins once preparation
 * finishes and the surface fits. release and stopPlayback tear down the player, StatisticThread
 * and report runnable.
 */
package com.taobao.taobaoavsdk.widget.media;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.Dimension;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.Measure;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.pnf.dex2jar2;
import com.taobao.orange.OrangeConfig;
import com.taobao.taobaoavsdk.util.Logger;
import com.taobao.taobaoavsdk.util.PathUtils;
import com.taobao.taobaoavsdk.util.VideoDeviceWrapper;
import com.taobao.tlog.adapter.AdapterForTLog;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class TaoVideoView extends FrameLayout implements MediaController.MediaPlayerControl {
    /**
     * Cycled by toggleAspectRatio; currentAspectRatio starts at 1, the entry at index 0.
     */
    private static final int[] ASPECT_RATIOS = {1, 0, 3};
    IMediaPlayer.OnInfoListener onInfoListener;
    /**
     * Milliseconds requested by seekTo before the player could seek; onPrepared or
     * onSurfaceChanged applies it later, which resets it to 0.
     */
    int seekWhenPrepared;
    private Context appContext;
    IRenderView renderView;
    int videoSarNum;
    int videoSarDen;
    OnSurfaceCreatedListener surfaceCreatedListener;
    OnSurfaceDestroyListener surfaceDestroyListener;
    String videoTitle, streamName;
    String videoPath;
    // All the stuff we need for playing and showing a video
    int videoWidth;
    int videoHeight;
    /**
     * Last size reported by onSurfaceChanged, compared with the video size before playback may
     * start.
     */
    int surfaceWidth;
    int surfaceHeight;
    int videoRotation;
    IMediaPlayer.OnCompletionListener completionListener;
    IMediaPlayer.OnPreparedListener preparedListener;
    int bufferPercentage;
    IMediaPlayer.OnErrorListener errorListener;
    String logTag = "TaoVideoView";
    String monitorModule = "TBMediaPlayerBundle-android";
    Logger logger = Logger.getLogger(logTag);
    /**
     * Replaced in openVideo by the configured values; a parsed value of zero or less falls back to
     * these same defaults.
     */
    private int bufferLoadIntervalMs = 15 * 1000;
    private int bufferLoadCountLimit = 3;
    Handler handler = null;
    Runnable reportRunnable = null;
    long audio_packets_ = 0;
    long video_packets_ = 0;
    float avdiff_ = 0;
    /**
     * Delay between report runs; openVideo overwrites it, so the first post in start() uses 5
     * unless a player was opened before.
     */
    int reportIntervalSeconds = 5;
    // settable by the client
    private int playerType = 0;
    StatisticThread statisticThread = null;
    /**
     * Set to 1 after prepareAsync, 2 in onPrepared, 3 by start, 4 by pause, 5 on completion, -1 on
     * error and 0 on release; targetState holds the value the client last asked for.
     */
    int currentState = 0;
    int targetState = 0;
    IRenderView.ISurfaceHolder surfaceHolder = null;
    /**
     * Null until openVideo creates a player and again after release or stopPlayback.
     */
    IjkMediaPlayer mediaPlayer = null;
    private boolean canPause = true;
    private boolean canSeekBackward = true;
    private boolean canSeekForward = true;
    long firstFrameStartTime = 0;
    long bufferingStartTime = 0, bufferingEndTime = 0;
    private boolean muted = false;
    /**
     * Listener objects are created once per view and installed on every new player in openVideo.
     */
    IMediaPlayer.OnVideoSizeChangedListener mSizeChangedListener = new TaoVideoView$1(this);
    IMediaPlayer.OnPreparedListener mPreparedListener = new TaoVideoView$2(this);
    private IMediaPlayer.OnCompletionListener completionListenerInternal = new TaoVideoView$3(this);
    String ptsText = new String();
    private IMediaPlayer.OnInfoListener infoListenerInternal = new TaoVideoView$4(this);
    private IMediaPlayer.OnErrorListener errorListenerInternal = new TaoVideoView$5(this);
    private IMediaPlayer.OnBufferingUpdateListener bufferingUpdateListenerInternal = new TaoVideoView$6(this);
    IRenderView.IRenderCallback mSHCallback = new TaoVideoView$7(this);
    private int aspectRatioIndex = 0;
    private int currentAspectRatio = 1;

    public TaoVideoView(Context context) {
        super(context);
        init(context);
    }

    public TaoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TaoVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        appContext = context.getApplicationContext();

        // The default render view registers mSHCallback, so surface events arrive before any video
        // is opened.
        setRenderView(new TextureRenderView(getContext()));

        videoWidth = 0;
        videoHeight = 0;

        // make sure we have focus for key presses
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        currentState = 0;
        targetState = 0;
    }

    /**
     * Swaps the render view: detaches the player's display and the callback from the old view,
     * then gives the new one the aspect ratio and any known size, sample ratio and rotation. It is
     * added centered with WRAP_CONTENT, and null simply removes the current view. The field is set
     * before the callback is added, so TaoVideoView$7 matches events from the new view.
     */
    public void setRenderView(IRenderView renderView) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (this.renderView != null) {
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(null);
            }

            View renderUIView = this.renderView.getView();
            this.renderView.removeRenderCallback(mSHCallback);
            this.renderView = null;
            removeView(renderUIView);
        }

        if (renderView == null) {
            return;
        }

        this.renderView = renderView;
        renderView.setAspectRatio(currentAspectRatio);
        // Size and ratio are pushed only when both parts are positive, so a view swapped in during
        // playback matches the video at once.
        if (videoWidth > 0 && videoHeight > 0) {
            renderView.setVideoSize(videoWidth, videoHeight);
        }
        if (videoSarNum > 0 && videoSarDen > 0) {
            renderView.setVideoSampleAspectRatio(videoSarNum, videoSarDen);
        }

        View renderUIView = this.renderView.getView();
        renderUIView.setLayoutParams(new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        addView(renderUIView);

        this.renderView.addRenderCallback(mSHCallback);
        this.renderView.setVideoRotation(videoRotation);
    }

    public void setVideoPath(String videopath) {
        videoPath = videopath;
    }

    /**
     * Called only from start() when no player exists. Clearing seekWhenPrepared drops any seekTo
     * made before that first start(). It builds the first_frame_render and buffering_diff measure
     * sets, each with a start and a diff measure ranged 0 to Double.MAX_VALUE, passes them with
     * the player_type dimension to AppMonitor.a, then opens the video.
     */
    private void initMonitor() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        seekWhenPrepared = 0;
        DimensionSet dimensionSET = DimensionSet.create();
        dimensionSET.addDimension(new Dimension("player_type", "ijkplayer"));


        MeasureSet fristFrameMeasureSet = MeasureSet.create();
        Measure diffMeasure = new Measure("first_frame_render");
        diffMeasure.setRange(0.0, Double.MAX_VALUE);
        Measure startMeasure = new Measure("first_frame_start");
        startMeasure.setRange(0.0, Double.MAX_VALUE);

        fristFrameMeasureSet.addMeasure(diffMeasure);
        fristFrameMeasureSet.addMeasure(startMeasure);


        AppMonitor.a(monitorModule, "first_frame_render",
            fristFrameMeasureSet, dimensionSET);

        MeasureSet bufferingAMeasureSet = MeasureSet.create();
        diffMeasure = new Measure("buffering_diff");
        diffMeasure.setRange(0.0, Double.MAX_VALUE);
        startMeasure = new Measure("buffering_start");
        startMeasure.setRange(0.0, Double.MAX_VALUE);

        bufferingAMeasureSet.addMeasure(diffMeasure);
        bufferingAMeasureSet.addMeasure(startMeasure);


        AppMonitor.a(monitorModule, "buffering_diff",
                bufferingAMeasureSet, dimensionSET);

        openVideo();
        requestLayout();
        invalidate();
    }

    /**
     * Stops the player but keeps it and leaves both states, the statistics thread and the report
     * runnable untouched; stopPlayback does the full teardown.
     */
    public void stop() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (mediaPlayer != null) {
            AdapterForTLog.c(logTag, "ijkplayer stop begin");
            mediaPlayer.stop();
            AdapterForTLog.c(logTag, "ijkplayer stop end");
        }

    }

    /**
     * Teardown order: stop the statistics thread, waiting up to 500 ms; cancel the pending report;
     * then stop and release the player, reset both states to 0 and abandon audio focus. Unlike
     * release, it calls stop rather than reset and always clears targetState.
     */
    public void stopPlayback() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (statisticThread != null) {
            statisticThread.stopRunning();
            try {
                // If the join is interrupted, the field keeps the old thread, which has already
                // been told to stop.
                statisticThread.join(500);
                statisticThread = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
        if (handler != null && reportRunnable != null) {
            handler.removeCallbacks(reportRunnable);
            handler = null;
            reportRunnable = null;
        }
        if (mediaPlayer != null) {

            AdapterForTLog.c(logTag, "ijkplayer stop begin");
            mediaPlayer.stop();
            AdapterForTLog.c(logTag, "ijkplayer stop end");
            AdapterForTLog.c(logTag, "ijkplayer release begin");
            mediaPlayer.release();
            AdapterForTLog.c(logTag, "ijkplayer release end");
            mediaPlayer = null;
            currentState = 0;
            targetState = 0;
            AudioManager am = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
            am.abandonAudioFocus(null);
        }
    }

    /**
     * Builds and prepares a new player for videoPath on the current surface, returning at once
     * without a path or holder; start() retries while no player exists. It releases any old player
     * but keeps targetState. It requests audio focus, installs the internal listeners and binds
     * the surface. Then it applies the values fetched through OrangeConfig and calls prepareAsync;
     * onPrepared continues from there.
     */
    private void openVideo() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        AdapterForTLog.c(logTag, "openVideo url: " + videoPath
                + ", mSurfaceHolder: " + surfaceHolder);
        if (videoPath == null || TextUtils.isEmpty(videoPath) || surfaceHolder == null) {
            // not ready for playback just yet, will try again later
            return;
        }
        // we shouldn't clear the target state, because somebody might have
        // called start() previously
        release(false);
        AudioManager am = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        try {

            mediaPlayer = new IjkMediaPlayer();
            mediaPlayer.seFastLoad(true);
            mediaPlayer.setPlayer(playerType);
            mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "timeout",
                    5000000);


            mediaPlayer.setOnPreparedListener(mPreparedListener);
            mediaPlayer.setOnVideoSizeChangedListener(mSizeChangedListener);
            mediaPlayer.setOnCompletionListener(completionListenerInternal);
            mediaPlayer.setOnErrorListener(errorListenerInternal);
            mediaPlayer.setOnInfoListener(infoListenerInternal);
            mediaPlayer.setOnBufferingUpdateListener(bufferingUpdateListenerInternal);
            bufferPercentage = 0;
            AdapterForTLog.c(logTag, "ijkplayer setDataSource: " + videoPath);
            mediaPlayer.setDataSource(videoPath);
            // Start point of the first-frame measurement in TaoVideoView$4, taken after
            // setDataSource returns.
            firstFrameStartTime = System.currentTimeMillis();
            bindSurface(mediaPlayer, surfaceHolder);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);
            String fast_loading_ = OrangeConfig.a()
                    .a("tblive", "fast_loading", "false");
            String networkTrafficReportTrigger = OrangeConfig.a()
                    .a("tblive", "NetworkTrafficReportTrigger", "2000000");
            // parseBoolean and parseLong yield false and 0 for null or unparsable text, e.g. "abc"
            // gives a trigger of 0.
            boolean fastLoading = parseBoolean(fast_loading_);
            long trigger = parseLong(networkTrafficReportTrigger);
            mediaPlayer.setFirstRendOpt(fastLoading ? 1 : 0);
            mediaPlayer.setNetworkTrafficReportTrigger(trigger);
            String report_duraton = OrangeConfig.a()
                    .a("tblive", "LogReportIntervalSeconds", "5");
            // There is no fallback here: unparsable text throws NumberFormatException, a subclass
            // of IllegalArgumentException, so it lands in the error catch below.
            reportIntervalSeconds = Integer.parseInt(report_duraton);

            String av_diff_ = "1";
            float avdiff = 1;
            // Each speed value is fetched under a different name for playerType 0 or 1; any other
            // type keeps 1, and unparsable text becomes 0.
            if (playerType == 0) {
                av_diff_ = OrangeConfig.a().a("tblive", "AccelerateSpeed", "1.1");
                avdiff = parseFloat(av_diff_);
            } else if (playerType == 1) {
                av_diff_ = OrangeConfig.a().a("tblive", "AudioAccelerateSpeedLink", "1.1");
                avdiff = parseFloat(av_diff_);
            }
            mediaPlayer.setAccelerate(avdiff);


            av_diff_ = "1";
            avdiff = 1;
            if (playerType == 0) {
                av_diff_ = OrangeConfig.a().a("tblive", "AudioSlowSpeed", "0.9");
                avdiff = parseFloat(av_diff_);
            } else if (playerType == 1) {
                av_diff_ = OrangeConfig.a().a("tblive", "AudioSlowSpeedLink", "0.9");
                avdiff = parseFloat(av_diff_);
            }
            mediaPlayer.setSlowSpeed(avdiff);

            boolean newHevc = parseBoolean(OrangeConfig.a().a("tblive", "UseNewHEVC", "true"));
            String newHevcLogMsg = "**** orange taolive :" + newHevc;
            mediaPlayer.setUseNewHevc(newHevc);
            mediaPlayer.setMuted(muted);
            String bufferLoadIntervalMilliseconds = OrangeConfig.a()
                    .a("tblive", "BufferLoadCountTimeIntervalMilliseconds", "5");
            // A value of 0 or less falls back to 15000, e.g. "-1" gives 15000, while "5" stays 5.
            bufferLoadIntervalMs = Integer.parseInt(bufferLoadIntervalMilliseconds);
            if (bufferLoadIntervalMs <= 0) {
                bufferLoadIntervalMs = 15 * 1000;
            }
            String bufferLoadCountLimit = OrangeConfig.a()
                    .a("tblive", "BufferLoadCountLimit", "5");
            this.bufferLoadCountLimit = Integer.parseInt(bufferLoadCountLimit);
            if (this.bufferLoadCountLimit <= 0) {
                this.bufferLoadCountLimit = 3;
            }
            AdapterForTLog.c(logTag, "ijkplayer prepareAsync start, report_duraton: " + reportIntervalSeconds);
            AdapterForTLog.c(logTag, "ijkplayer prepareAsync start");
            mediaPlayer.prepareAsync();
            AdapterForTLog.c(logTag, "ijkplayer prepareAsync end");

            // Set only after prepareAsync returns; isInPlaybackState still rejects state 1, so
            // seekTo calls are stored until onPrepared.
            currentState = 1;
        } catch (IOException ex) {
            currentState = -1;
            targetState = -1;
            errorListenerInternal.onError(mediaPlayer, IjkMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        } catch (IllegalArgumentException ex) {
            currentState = -1;
            targetState = -1;
            errorListenerInternal.onError(mediaPlayer, IjkMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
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
        onInfoListener = l;
    }

    /**
     * A null holder detaches the display; otherwise any Surface the holder returns is released
     * before the holder binds itself to the player. Used by openVideo and onSurfaceCreated.
     */
    final void bindSurface(IMediaPlayer player, IRenderView.ISurfaceHolder surfacHolder) {
        if (player == null) {
            return;
        }

        if (surfacHolder == null) {
            player.setDisplay(null);
        } else {
            releaseSurface(surfacHolder);
            surfacHolder.bindToMediaPlayer(player);
        }
    }

    /**
     * Releases only the holder's Surface; the caller clears its own reference to the holder.
     */
    void releaseSurface(IRenderView.ISurfaceHolder surfacHolder) {
        if (surfacHolder != null) {
            if (surfacHolder.getSurface() != null) {
                surfacHolder.getSurface().release();
            }

        }
    }

    /**
     * Only detaches the display; the player object, both states and the monitoring stay as they
     * are.
     */
    public void releaseWithoutStop() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }

    /**
     * Same teardown as stopPlayback, except that the player is reset rather than stopped before
     * release and targetState is cleared only on request. openVideo and suspend pass false, so an
     * earlier start() request survives a reopen.
     */
    public void release(boolean clearTargetState) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (statisticThread != null) {
            statisticThread.stopRunning();
            try {
                statisticThread.join(500);
                statisticThread = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (handler != null && reportRunnable != null) {
            handler.removeCallbacks(reportRunnable);
            handler = null;
            reportRunnable = null;
        }
        if (mediaPlayer != null) {
            AdapterForTLog.c(logTag, "ijkplayer reset begin");
            mediaPlayer.reset();
            AdapterForTLog.c(logTag, "ijkplayer reset end");
            AdapterForTLog.c(logTag, "ijkplayer release begin");
            mediaPlayer.release();
            AdapterForTLog.c(logTag, "ijkplayer relase end");
            mediaPlayer = null;
            currentState = 0;
            if (clearTargetState) {
                targetState = 0;
            }
            AudioManager am = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
            am.abandonAudioFocus(null);
        }
    }

    @Override
    public void start() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        AdapterForTLog.c(logTag, "ijkplayer start,mMediaPlayer :" + mediaPlayer);
        AdapterForTLog.c(logTag, "ijkplayer start,mCurrentState: " + currentState);
        if (handler == null) {
            handler = new Handler();
        }
        if (reportRunnable == null) {
            reportRunnable = new TaoVideoView$8(this);
            if (handler != null) {
                handler.postDelayed(reportRunnable, reportIntervalSeconds * 1000);
            }
        }

        if (mediaPlayer == null) {
            AdapterForTLog.c(logTag, "ijkplayer start init");
            // Set before initMonitor so onPrepared sees the request when the asynchronous
            // preparation completes.
            targetState = 3;
            initMonitor();
        } else {
            if (isInPlaybackState()) {
                AdapterForTLog.c(logTag, "ijkplayer start begin");
                mediaPlayer.start();
                AdapterForTLog.c(logTag, "ijkplayer start end");
                currentState = 3;
            }
            targetState = 3;
        }
    }

    @Override
    public void pause() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (isInPlaybackState()) {
            if (mediaPlayer.isPlaying()) {
                AdapterForTLog.c(logTag, "ijkplayer pause begin");
                mediaPlayer.pause();
                AdapterForTLog.c(logTag, "ijkplayer pause end");
                currentState = 4;
            }
        }
        targetState = 4;
    }

    /**
     * Tears down the player but keeps targetState; resume() reopens the same path, and onPrepared
     * starts again if it was 3 and the size fits.
     */
    public void suspend() {
        release(false);
    }

    public void resume() {
        openVideo();
    }

    /**
     * -1 until a player is prepared; otherwise the player's long duration is cast to int.
     */
    @Override
    public int getDuration() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (isInPlaybackState()) {
            return (int) mediaPlayer.getDuration();
        }

        return -1;
    }

    @Override
    public int getCurrentPosition() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (isInPlaybackState()) {
            return (int) mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Before preparation, or with no player, the position is stored for onPrepared or
     * onSurfaceChanged; a direct seek clears any stored value.
     */
    @Override
    public void seekTo(int msec) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (isInPlaybackState()) {
            AdapterForTLog.c(logTag, "ijkplayer seekTo begin: " + msec);
            mediaPlayer.seekTo(msec);
            AdapterForTLog.c(logTag, "ijkplayer seekTo end: " + msec);
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = msec;
        }
    }

    /**
     * Overrides the first-render setting that openVideo applied from fast_loading; it does nothing
     * without a player, and the next openVideo applies the fetched value again.
     */
    public void openFasterFrameRender() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (mediaPlayer != null) {
            mediaPlayer.setFirstRendOpt(1);
        }
    }

    public void closeFasterFrameRender() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (mediaPlayer != null) {
            mediaPlayer.setFirstRendOpt(0);
        }
    }

    @Override
    public boolean isPlaying() {
        return (isInPlaybackState() && mediaPlayer.isPlaying());
    }

    @Override
    public int getBufferPercentage() {
        if (mediaPlayer != null) {
            return bufferPercentage;
        }
        return 0;
    }

    /**
     * True once a player exists and currentState is past 1 without an error, which is states 2 to
     * 5; e.g. after completion it still returns true.
     */
    private boolean isInPlaybackState() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        return (mediaPlayer != null && currentState != -1 && currentState != 0 && currentState != 1);
    }

    @Override
    public boolean canPause() {
        return canPause;
    }

    @Override
    public boolean canSeekBackward() {
        return canSeekBackward;
    }

    @Override
    public boolean canSeekForward() {
        return canSeekForward;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    /**
     * Steps cyclically through ASPECT_RATIOS: starting from 1, successive calls yield 0, 3, then 1
     * again. The value is kept so setRenderView applies it to later render views.
     */
    public int toggleAspectRatio() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        aspectRatioIndex++;
        aspectRatioIndex %= ASPECT_RATIOS.length;

        currentAspectRatio = ASPECT_RATIOS[aspectRatioIndex];
        if (renderView != null) {
            renderView.setAspectRatio(currentAspectRatio);
        }
        return currentAspectRatio;
    }

    /**
     * Builds a configured player for the current path without storing or preparing it, and returns
     * null for a null or empty path. Network paths get packet-buffering off, reconnect and a fixed
     * user agent. Local paths get the MediaCodec options unless VideoDeviceWrapper disables them.
     * Any other path gets an unconfigured player.
     */
    public IjkMediaPlayer createPlayer() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        IjkMediaPlayer ijkMediaPlayer = null;
        if (this.videoPath == null || TextUtils.isEmpty(this.videoPath)) {
            return null;
        }
        ijkMediaPlayer = new IjkMediaPlayer();
        if (PathUtils.isNetworkPath(this.videoPath)) {
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "safe", 0);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzeduration", "50000000");
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probsize", "4096");
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "timeout",
                    5000000);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect", 1);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "user_agent",
                    "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/34.0.1847.116 Safari/537.36");
        } else if (PathUtils.isLocalPath(this.videoPath)) {
            if (!VideoDeviceWrapper.isMediaCodecDisabled()) {
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);
            }
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzeduration", "50000000");
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probsize", "4096");
        }
        return ijkMediaPlayer;
    }

    public void setOnSurfaceCreatedListener(OnSurfaceCreatedListener surfaceCreatedListener) {
        this.surfaceCreatedListener = surfaceCreatedListener;
    }

    public void setOnSurfaceDestroyListener(
            OnSurfaceDestroyListener surfaceDestroyListener) {
        this.surfaceDestroyListener = surfaceDestroyListener;
    }

    /**
     * False for null; Boolean.parseBoolean is true only for "true" in any letter case, e.g. "TRUE"
     * gives true and "yes" gives false.
     */
    private boolean parseBoolean(String str) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        boolean retBoolen = false;
        if (str != null) {
            try {
                retBoolen = Boolean.parseBoolean(str);
            } catch (NumberFormatException nfe) {
            }
        }
        return retBoolen;
    }

    /**
     * 0 for null or for text Long.parseLong rejects, e.g. "2e6".
     */
    private long parseLong(String str) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        long l = 0;
        if (str != null) {
            try {
                l = Long.parseLong(str);
            } catch (NumberFormatException nfe) {
            }
        }
        return l;
    }

    /**
     * 0 for null or unparsable text, so a bad speed value reaches setAccelerate or setSlowSpeed as
     * 0.
     */
    private float parseFloat(String str) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        float f = 0;
        if (str != null) {
            try {
                f = Float.parseFloat(str);
            } catch (NumberFormatException nfe) {
            }
        }
        return f;
    }

    /**
     * Read only by openVideo, so it affects the next opened player, including which names are used
     * to fetch the speed values.
     */
    public void setType(int type) {
        this.playerType = type;
    }

    /**
     * Remembered so every player openVideo creates later starts with the same setting.
     */
    public void setMuted(boolean isMuted) {
        this.muted = isMuted;
        if (mediaPlayer != null) {
            mediaPlayer.setMuted(isMuted);
        }
    }

    /**
     * Spaces are stripped first, e.g. "TB Live" becomes "TBLive" and keeps the default module. Any
     * other non-empty id gives "TBMediaPlayerBundle-" plus the id, and an empty one leaves
     * monitorModule unchanged. A null id throws at replaceAll.
     */
    public void setBusinessID(String businessId) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        businessId = businessId.replaceAll(" ", "");
        if (businessId.equals("TBLive")) {
            monitorModule = "TBMediaPlayerBundle-android";
        } else if (!businessId.equals("")) {
            monitorModule = "TBMediaPlayerBundle-" + businessId;
        }
        Log.e(logTag, "AppMonitor_Module = " + monitorModule);
    }


    public interface OnSurfaceCreatedListener {

    }

    public interface OnSurfaceDestroyListener {

    }

    /**
     * Loop started by onPrepared. While running is true and a player exists, it builds one line of
     * decode, render and queue statistics every 5 seconds for AdapterForTLog.c and
     * AppMonitor.Alarm.a. stopRunning only clears the flag, so the loop ends after its current
     * sleep, up to 5 s later. release and stopPlayback wait at most 500 ms for it.
     */
    class StatisticThread extends Thread {
        /**
         * volatile so the loop sees a stopRunning call made from another thread.
         */
        private volatile boolean running = true;

        public void stopRunning() {
            running = false;
        }

        @Override
        public void run() {
            dex2jar2.b(dex2jar2.a() ? 1 : 0);
            String logMsg = new String();
            while (running) {
                if (mediaPlayer != null) {
                    IjkMediaPlayer meplayer = mediaPlayer;
                    if (meplayer == null) {
                        return;
                    }
                    logMsg = ("ijkplayer=> v_dec_fps: " + meplayer.getVideoDecodeFramesPerSecond() + ", v_render_fps: " + meplayer.getVideoOutputFramesPerSecond()
                            + ", sw_dec_diff: " + meplayer.getAVCodecDecodeTime() + ", v_pkt_que_pkts: " + meplayer.getVideoCachedPackets()
                            + ", v_pkt_cache_time: " + meplayer.getVideoCachedDuration() + ", a_pkt_que_pkts: " + meplayer.getAudioCachedPackets()
                            + ", a_pkt_cache_time: " + meplayer.getAudioCachedDuration() + ", v_frame_que: " + meplayer.getVideoCachedFrames()
                            + ", a_frame_que: " + meplayer.getAudioCachedFrames() + ", AV_diff: " + meplayer.getAVDiff());
                    AdapterForTLog.c(logTag, logMsg);
                    AppMonitor.Alarm.a(monitorModule, "commit_each_5s", logMsg);
                }
                try {
                    // An interrupt is printed and the loop goes on; only the running flag ends it.
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
