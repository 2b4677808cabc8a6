/*
 * Wraps a MediaPlayerProxy in a state machine whose player work runs on a private HandlerThread.
 * Public calls such as start, pause, seekTo, stop2 and release2 record intent and post small
 * numbered messages. handleMessage dispatches those messages to the internal methods. Starting
 * fetches a URL (message 8), prepares the proxy with it (message 6), waits for the prepared
 * callback, and then plays (message 0). A one-second TIMER message drives heartbeats, position
 * updates and stall detection while playing. Loading, timeout and error results go back to
 * listeners on the main looper. Other callbacks pass through internal wrappers that drop events
 * once the player is idle or stopped.
 */
package com.alipay.playerservice.base;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import com.alipay.mobile.beehive.utils.LogUtils;
import com.alipay.nativeplayer.Profile;
import com.alipay.playerservice.PlayerConfig;
import com.alipay.playerservice.data.SdkVideoInfo;
import com.alipay.playerservice.statistics.PlayTimeTrack;
import com.alipay.playerservice.util.PlayerUtil;
import com.alipay.playerservice.util.TLogUtil;
import com.alipay.uplayer.MediaPlayerProxy;
import com.youku.uplayer.OnADCountListener;
import com.youku.uplayer.OnADPlayListener;
import com.youku.uplayer.OnBufferPercentUpdateListener;
import com.youku.uplayer.OnCdnSwitchListener;
import com.youku.uplayer.OnCombineVideoListener;
import com.youku.uplayer.OnConnectDelayListener;
import com.youku.uplayer.OnCpuUsageListener;
import com.youku.uplayer.OnCurrentPositionUpdateListener;
import com.youku.uplayer.OnDropVideoFramesListener;
import com.youku.uplayer.OnHttp302DelayListener;
import com.youku.uplayer.OnHwDecodeErrorListener;
import com.youku.uplayer.OnInfoListener;
import com.youku.uplayer.OnIsInitialListener;
import com.youku.uplayer.OnLoadingStatusListener;
import com.youku.uplayer.OnLoadingStatusListenerNoTrack;
import com.youku.uplayer.OnMidADPlayListener;
import com.youku.uplayer.OnNativeShotDownListener;
import com.youku.uplayer.OnNetworkErrorListener;
import com.youku.uplayer.OnNetworkSpeedListener;
import com.youku.uplayer.OnNetworkSpeedPerMinute;
import com.youku.uplayer.OnPostADPlayListener;
import com.alipay.uplayer.OnPreLoadPlayListener;
import com.alipay.uplayer.OnPreparedListener;
import com.alipay.uplayer.OnQualityChangeListener;
import com.alipay.uplayer.OnRealVideoCompletionListener;
import com.alipay.uplayer.OnRealVideoStartListener;
import com.alipay.uplayer.OnScreenShotFinishListener;
import com.alipay.uplayer.OnSeekListener;
import com.alipay.uplayer.OnSliceUpdateListener;
import com.alipay.uplayer.OnSubtitleListener;
import com.alipay.uplayer.OnTimeoutListener;
import com.alipay.uplayer.OnUplayerPreparedListener;
import com.alipay.uplayer.OnVideoCurrentIndexUpdateListener;
import com.alipay.uplayer.OnVideoIndexUpdateListener;
import com.alipay.uplayer.OnVideoRealIpUpdateListener;

import java.util.Map;

public class BaseMediaPlayer {
    private static final String  TAG = "BaseMediaPlayer";
    /**
     * Counts errors reported by the proxy through handleError; nothing in this class resets it, so
     * it keeps counting across prepares and releases.
     */
    protected int                errorCount = 0;
    /**
     * The live proxy. It is null until the first preparePlayer and again after internalRelease2.
     * It is read from the caller's thread, the handler thread and proxy callbacks, hence volatile.
     */
    public volatile MediaPlayerProxy mCurrentPlayer = null;
    /**
     * A requested state to apply once an asynchronous step finishes. Only PAUSE is acted on, after
     * a prepare or a seek completes, and it is cleared to null once applied.
     */
    protected volatile STATE     targetState;
    /**
     * The main state machine. Nearly every decision about whether to start, seek, ignore a
     * callback or count a stall reads this field.
     */
    protected volatile STATE     currentState;
    /**
     * Set by resetToIdle on the first start message, and cleared by stop2 and release2. The next
     * start therefore goes through the full fetch-URL-and-prepare path again.
     */
    protected boolean            started = false;
    /**
     * True only while internalRelease2 runs. getDuration avoids the proxy during this window, and
     * prepareLooper uses it to detect a release already in progress.
     */
    private boolean              releasing;
    /**
     * A seek position stored while the player is not ready. handlePrepared uses it once, when the
     * value is above 0, and then sets it back to 0.
     */
    protected int                seekPosition = 0;
    private int                  streamType;
    protected int                videoWidth = 0, videoHeight = 0;
    /**
     * Feeds the stall detector in onProgressTick. currentPosition is compared with lastPosition
     * each tick, and stuckCount counts the consecutive ticks without progress.
     */
    protected int                lastPosition = 0, currentPosition = 0, stuckCount = 0;
    /**
     * Stored so a crop mode chosen before the player exists is applied in preparePlayer.
     */
    RenderCutParams              renderCut = new RenderCutParams();

    /**
     * A cutMode of -1 means no crop mode has been set, and preparePlayer then skips
     * setVideoRendCutMode.
     */
    private static final class RenderCutParams {
        int   cutMode = -1;
        float cutX;
        float cutY;

    }

    /**
     * Heartbeat callbacks fired from onProgressTick. onHlsHeart fires every 20 ticks when HLS is
     * enabled, and onHeart fires every 60 ticks otherwise.
     */
    public interface OnPlayHeartListener {
        void onHeart();

        void onHlsHeart();
    }

    /**
     * PREPARE means a URL fetch or prepare is in flight. SEEK_TO means a seek has been issued and
     * not yet completed. STOP and IDLE make the internal listeners drop proxy callbacks.
     */
    protected enum STATE {
                          PLAY, PAUSE, PREPARE, PREPARED, SEEK_TO, STOP, IDLE
    }

    /**
     * A coarser state updated only when a prepare is started and when a seek is issued. Control
     * decisions use currentState instead.
     */
    protected volatile STATE     playerState;
    private HandlerThread        handlerThread;
    /**
     * Bound to the HandlerThread's looper by prepareLooper. After internalRelease2 quits the
     * thread, this field still points at the old handler until the next prepareLooper replaces it.
     */
    protected volatile Handler   handler;
    public SdkVideoInfo videoInfo;
    /**
     * Supplies the playback URL for videoInfo. It must be set before start, because internalGetUrl
     * calls it without a null check.
     */
    private IDataSourceProcessor dataSourceProcessor;
    private PlayTimeTrack        playTimeTrack;

    /**
     * 设置视频信息
     * 
     * @param videoInfo
     */
    public final void setVideoInfo(SdkVideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    /**
     * 设置数据源处理器
     * 
     * @param dataSourceProcessor
     */
    public final void setDataSourceProcessor(IDataSourceProcessor dataSourceProcessor) {
        this.dataSourceProcessor = dataSourceProcessor;
    }

    public final IDataSourceProcessor getDataSourceProcessor() {
        return dataSourceProcessor;
    }

    private Surface surface;
    private Object mediaCodecObj;

    /**
     * 设置播放器渲染用的surface，播放器已创建时立即生效，否则在preparePlayer时设置
     * 
     * @param pSurface
     * @param pMediaCodecObj
     */
    public final void setPlayerSurface(Surface pSurface, Object pMediaCodecObj) {
        LogUtils.d(TAG, "[SurfaceTexture]setPlayerSurface, surface=" + pSurface + ", mediaCodecObj="
                        + pMediaCodecObj);
        this.surface = pSurface;
        this.mediaCodecObj = pMediaCodecObj;
        // The surface is applied right away only to a proxy that exists and has not been released.
        // Otherwise the stored surface is applied later, in preparePlayer.
        if (mCurrentPlayer != null && !mCurrentPlayer.isReleased()) {
            mCurrentPlayer.setTextureViewSurface(pSurface, pMediaCodecObj);
        }

        LogUtils.d(TAG, "[SurfaceTexture]setPlayerSurface finished");
    }

    private boolean useSystemPlayer;

    private boolean hlsEnabled;
    private boolean localStorageEnabled;
    private boolean drmEnabled;
    private boolean extraFlag;
    private int     positionFrequency;
    private String hevcDecodeCore = "hevc";

    /**
     * The system-player flag is always forced to false here, whatever the caller passes.
     */
    private void setUseHLS(boolean hls, boolean drm, boolean extra) {

        this.hlsEnabled = hls;
        this.drmEnabled = drm;
        this.useSystemPlayer = false;
        // Profile.USE_SYSTEM_PLAYER is a static field, so this write is seen by every player
        // instance, not only this one.
        Profile.USE_SYSTEM_PLAYER = this.useSystemPlayer;
        this.extraFlag = extra;
    }

    /**
     * Call this before start. The HLS and DRM flags and the stream type are read when
     * preparePlayer builds or configures the proxy.
     */
    public final void configure(boolean useHLS, boolean drm, boolean extra, int streamType) {

        setUseHLS(useHLS, drm, extra);
        this.streamType = streamType;

    }

    // 在Handler线程中执行seek
    private void internalSeekTo(int position) {
        TLogUtil.log("internalSeekTo, msec=" + position);
        try {
            if (currentState != STATE.PLAY && currentState != STATE.PAUSE) {
                // From IDLE or STOP, the order of these two steps matters. internalPlay resets
                // seekPosition to 0 as it begins preparing, so the position has to be stored after
                // that call. For example, seekTo(30000) from IDLE ends with seekPosition = 30000
                // and state PREPARE.
                if (currentState == STATE.IDLE || currentState == STATE.STOP) {
                    TLogUtil.log("internalSeekTo  STATE.IDLE");
                    internalPlay();
                    seekPosition = position;
                } else if (currentState == STATE.PREPARE) {
                    this.seekPosition = position;
                } else if (currentState == STATE.SEEK_TO) {
                    mCurrentPlayer.seekTo(position);
                    currentState = STATE.SEEK_TO;
                    playerState = STATE.SEEK_TO;
                }
            } else {
                TLogUtil.log("internalSeekTo");
                mCurrentPlayer.seekTo(position);
                currentState = STATE.SEEK_TO;
                playerState = STATE.SEEK_TO;
            }
        } catch (Exception e) {
            LogUtils.a(TAG, e);
        }
    }

    /**
     * Returns 0 when there is no proxy or when the proxy throws, so onProgressTick can treat a
     * failed read like a stalled position.
     */
    private int  readCurrentPosition() {
        int position = 0;
        if (mCurrentPlayer != null) {
            try {
                position = mCurrentPlayer.getCurrentPosition();
            } catch (Exception e) {
                LogUtils.a(TAG, e);
            }
        }
        return position;
    }

    /**
     * The first start message goes through here. From IDLE, internalPlay falls into its prepare
     * branch, which moves the state to PREPARE and queues a URL fetch.
     */
    private void resetToIdle() {
        currentState = STATE.IDLE;

        internalPlay();
        started = true;

    }

    /**
     * @param internalMp
     */
    protected final void handlePrepared(MediaPlayerProxy internalMp) {
        TLogUtil.log("onPrepared ");
        LogUtils.d("[BaseMediaPlayer-Handler]", "onPrepared， mp=" + internalMp + ", mCurrentPlayer="
                                                + internalMp);
        mCurrentPlayer = internalMp;
        // 如果在播放器还没有准备好之前，就已经要求pause
        if (pausePending) {
            pause();
        }
        else {
            currentState = STATE.PREPARED;
            // A seek stored during preparation is applied here instead of starting normally. When
            // the seek completes, internalSeekCompleteListener calls internalPlay to move from
            // SEEK_TO to PLAY. For example, seekPosition 30000 leads to seekTo(30000) and then a
            // reset to 0.
            if (seekPosition > 0) { // 修改状态为seekto状态
                // On the UMediaplayer path, the proxy is started before the seek is issued.
                if (MediaPlayerProxy.isUplayerSupported()) {
                    mCurrentPlayer.start();
                }
                currentState = STATE.SEEK_TO;
                mCurrentPlayer.seekTo(seekPosition);
                seekPosition = 0;
            }
            else if (targetState == STATE.PAUSE) {
                currentState = STATE.PAUSE;
                targetState = null;
            }
            else {
                // Message 0 runs internalStart, which finds started true and state PREPARED and
                // calls internalPlay to begin playback.
                if (handler != null) {
                    handler.sendEmptyMessage(0);
                }

                // 调用开始播放真实视频监听器
                if (!isUsingUMediaPlayer() && realVideoStartListener != null) {
                    realVideoStartListener.onRealVideoStart(0, 0);
                }
            }
        }
        // Cleared on every path. The pause branch has already queued its own pause message, so the
        // flag is no longer needed.
        pausePending = false;
    }

    private boolean isUsingUMediaPlayer() {
        return mCurrentPlayer != null && mCurrentPlayer.isUsingUMediaplayer();
    }

    /**
     * Always reports the error as handled, and delivers it to errorListener on the main thread
     * through postError.
     */
    protected final boolean handleError(int what, int extra) {
        errorCount += 1;
        postError(what, extra);
        return true;
    }

    /**
     * Marks the state PAUSE even when no proxy exists yet. A pause during preparation is then held
     * until handlePrepared sees pausePending.
     */
    private void internalPause() {
        LogUtils.b(TAG, "BaseMediaPlayer internalPause,mCurrentPlayer=" + mCurrentPlayer);
        try {
            TLogUtil.log("internalPause");
            if (mCurrentPlayer != null) {
                mCurrentPlayer.pause();
            }
            currentState = STATE.PAUSE;
        } catch (Exception e) {
            LogUtils.a(TAG, e);
        }
    }

    /**
     * Runs on the handler thread inside internalGetUrl, so a slow processor delays every later
     * queued message.
     */
    private String getDataSource() {
        return dataSourceProcessor.getDataSource(videoInfo);
    }


    /**
     * Reports a prepare failure to errorListener on the main thread, with the fixed what code
     * -100001, extra 1 and a null player.
     */
    private void postErrorCallback() {
        mainHandler.post(new Runnable() {
            private final int errorCode = -100001;

            @Override
            public void run() {
                if (errorListener != null) {
                    errorListener.onError(null, errorCode, 1);
                }
            }
        });
    }

    public final boolean isLive() {
        return isLive;
    }

    /**
     * Builds and configures the proxy on the handler thread, then starts an asynchronous prepare.
     * The listeners are bound only when the proxy is first created. Later prepares reuse the same
     * proxy and its original listener bindings. Per-prepare settings such as properties, volume,
     * DRM key, subtitles and the data source are applied on every call.
     */
    private void preparePlayer(String url) {
        LogUtils.b(TAG, "BaseMediaPlayer preparePlayer");

        if (playTimeTrack != null) {
            playTimeTrack.onPrepareStart();
        }

        // A proxy kept after stop2 is reused here. Only release2 nulls it, which makes the next
        // prepare build and bind a fresh one.
        if (mCurrentPlayer == null) {
            mCurrentPlayer = new MediaPlayerProxy(isLive);
            bindPlayerListeners(mCurrentPlayer);
            
            // Values below 100 keep the proxy's default. Otherwise the value is multiplied by 1000
            // and passed as text, so 200 becomes "200000".
            if (positionFrequency >= 100) {
                mCurrentPlayer.setPositionFrequency(String.valueOf(positionFrequency * 1000));
            }
            mCurrentPlayer.setPlayerTimeoutProperty(playerTimeoutProperties);
            mCurrentPlayer.setUseAliPlayer(true);
            mCurrentPlayer.setEnableLocalStorage(localStorageEnabled);
            mCurrentPlayer.setHevcDecodeCore(hevcDecodeCore);
            
            if(mPursueType != -1)
                mCurrentPlayer.setPursueVideoFrameType(mPursueType);
            
            LogUtils.b(TAG, "preparePlayer ---> buffertime_before_play :" + buffertime_before_play + " / buffertime_playing :" + buffertime_playing);
           
            // Live buffer times are applied only if both strings are non-empty. release2 resets
            // both to empty.
            if(mCurrentPlayer != null  && !TextUtils.isEmpty(buffertime_before_play) && !TextUtils.isEmpty(buffertime_playing) ){
                mCurrentPlayer.setLiveBufferProperty(buffertime_before_play, buffertime_playing);
            }

            mCurrentPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mCurrentPlayer.setScreenOnWhilePlaying(true);
            mCurrentPlayer.setStremType(streamType);
            LogUtils.d("[BaseMediaPlayer-Handler]", "preparePlayer, new a player, mCurrentPlayer="
                                                    + mCurrentPlayer);
        }
        // Volume is applied on every prepare, so a setVolume or setMute call made before any proxy
        // existed still takes effect.
        mCurrentPlayer.setPropertyMap(propertyMap);
        mCurrentPlayer.enableVoice(volume);
        //DRM
        if (videoInfo != null && videoInfo.getDrmEncrypt() != null) {
            String drmEncrpt = videoInfo.getDrmEncrypt();
            LogUtils.b("drm", "传给播放器内核层的drmEncrpt:" + drmEncrpt);
            if (!TextUtils.isEmpty(drmEncrpt)) {
                mCurrentPlayer.setCopyright_key_client(drmEncrpt);
            }
        }

        // 第一个字幕
        if (videoInfo != null && videoInfo.getFirstSubtitleUrl() != null) {
            mCurrentPlayer.setFirstSubtitleUrl(videoInfo.getFirstSubtitleUrl());
        }

        // 第二个字幕
        if (videoInfo != null && videoInfo.getSecondSubtitleUrl() != null) {
            mCurrentPlayer.setSecondSubtitleUrl(videoInfo.getSecondSubtitleUrl());
        }

        try {
            // With an empty URL, the error (1006, 28001) is posted and the method returns. The
            // state stays PREPARE with no prepare running, and the TIMER stall count later leads
            // to a timeout.
            if (TextUtils.isEmpty(url)) {
                LogUtils.d(TAG, "设置播放地址--> null");
                TLogUtil.log("设置播放地址--> null");
                postError(1006, 28001);
                return;
            } else {
                // Windows-style CRLF line breaks are turned into LF before the URL is logged and
                // handed to the proxy.
                String playUrl = url.replaceAll("\r\n", "\n");
                LogUtils.d(TAG, "设置播放地址-->\n" + playUrl);
                TLogUtil.log("设置播放地址-->" + playUrl);

                // HLS, DRM and hardware decode settings are applied only to non-live streams.
                if (!isLive) {
                    mCurrentPlayer.setHLS(hlsEnabled);
                    mCurrentPlayer.setDRM(drmEnabled);

                    applyHardwareDecode();

                    LogUtils.b(TAG, "usingHardwareDecode:" + isUsingHardwareDecode);
                }
                LogUtils.b(TAG, "preparePlayer ---> mPursueType :" + mPursueType);
                LogUtils.b(TAG, "setMidADDataSource"+midADUrl);
                // The mid-ad source has to be set before the main data source. It is prepared
                // after prepareAsync and then set back to null, so each mid-ad URL is used for
                // only one prepare.
                if(midADUrl != null) {
                    setMidAdDataSource(midADUrl);
                }
                try {
                    mCurrentPlayer.setDataSource(playUrl);
                } catch (Exception e) {
                    LogUtils.a(TAG, e);
                    postErrorCallback();
                    return;
                }

                // Restores a crop mode chosen before the proxy existed.
                if (renderCut != null && renderCut.cutMode != -1) {
                    mCurrentPlayer.setVideoRendCutMode(renderCut.cutMode, renderCut.cutX,
                        renderCut.cutY);
                }

                // A laifengTsMode of -1 means unset. Otherwise 1 turns the mode on and any other
                // value turns it off.
                if (laifengTsMode != -1) {
                    mCurrentPlayer.setLaifengTSMode(laifengTsMode == 1);
                }

                if (loopPlay) {
                    mCurrentPlayer.setIsLoopPlay(loopPlay);
                }

                addPostAd();

                if (playTimeTrack != null) {
                    playTimeTrack.onDataSourceSet();
                }

                // The surface is checked again under surfaceLock, and the proxy must not be
                // released before it is handed over.
                if (surface != null) {
                    synchronized (surfaceLock) {
                        if (surface != null && mCurrentPlayer != null
                            && !mCurrentPlayer.isReleased()) {
                            LogUtils.d(TAG, "[SurfaceTexture]call setTextureViewSurface in preparePlayer, surface="
                                            + surface);
                            mCurrentPlayer.setTextureViewSurface(surface, mediaCodecObj);
                        }
                    }
                }
                // Preparation is asynchronous and finishes in internalPreparedListener. Loop play
                // is set both before and after this call.
                mCurrentPlayer.prepareAsync();
                if (loopPlay) {
                    mCurrentPlayer.setIsLoopPlay(loopPlay);
                }
                if(midADUrl != null) {
                    prepareMidAd();
                    midADUrl=null;
                }
                playerState = STATE.PREPARE;
            }
        } catch (Exception t) {
            LogUtils.d(TAG, Log.getStackTraceString(t));
            TLogUtil.log("MEDIA_ERROR_UNKNOWN:" + Log.getStackTraceString(t));
            postErrorCallback();
        }

        LogUtils.b(TAG, "BaseMediaPlayer preparePlayer done");
    }

    /**
     * The post-ad URL is attached only when non-empty. Any exception is printed and otherwise
     * ignored, so playback of the main video goes on.
     */
    private void addPostAd() {
        if (!TextUtils.isEmpty(postAdUrl)) {
            try {
                mCurrentPlayer.addPostADUrl(postAdUrl, postAdStartTime, postAdEndTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Message codes for the progress timer and for release. The other codes are literal numbers in
     * handleMessage.
     */
    private static final int TIMER = 1;
    private static final int STOP = 2;

    
    /**
     * Dispatches the handler thread's message codes. 0 starts, 1 ticks, 2 releases, 3 seeks to
     * arg1, 4 pauses, 5 stops, 6 prepares the URL in obj, 7 switches to the URL in obj, and 8
     * fetches the URL.
     */
    private void handleMessage(Message msg) {
        // Once internalRelease2 has set looperStopped, messages still queued are dropped without
        // any effect.
        if (!looperStopped) {
            switch (msg.what) {
                case 0:
                    internalStart();
                    break;
                case TIMER:
                    onProgressTick();

                    break;
                case STOP:
                    internalRelease2();
                    break;
                case 3:
                    internalSeekTo(msg.arg1);
                    break;
                case 4:
                    internalPause();
                    break;
                case 5:
                    internalStop2();
                    break;
                case 6:
                    preparePlayer((String) msg.obj);
                    break;
                case 7:
                   internalSwitchDataSource((String) msg.obj);
                    break;
                case 8:
                    internalGetUrl();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Fetches the URL and then queues the prepare as a separate message (6), so a release or stop
     * posted in the meantime can win.
     */
    private void internalGetUrl() {
        LogUtils.d(TAG, "BaseMediaPlayer internalGetUrl");
        String dataSource = getDataSource();
        LogUtils.b(TAG, "getDataSource, dataSource=" + dataSource);
        if (handler != null) {
            // A pending release (STOP) or stop (5) means the player is being torn down, so the
            // fetched URL is discarded instead of preparing a new player.
            if (handler.hasMessages(STOP) || handler.hasMessages(5)) {
                LogUtils.d(TAG, "mHandler has release message, return");
            } else {
                handler.sendMessage(handler.obtainMessage(6, dataSource));
            }
        }
    }

    /**
     * tickCount counts one-second timer ticks toward the next heartbeat. tickThreshold is the tick
     * count needed for one.
     */
    private int tickCount     = 0;
    private int tickThreshold = 60;

    /**
     * Runs once per second on the handler thread and re-queues itself after 1000 ms on most paths.
     * It fires heartbeats, forwards position updates and detects stalls. A stall leads to
     * loading-start callbacks, then quality-change hints, and finally a timeout that ends the
     * timer chain.
     */
    private void onProgressTick() {
        tickCount++;

        if (videoInfo != null) {
            // Recomputed only while videoInfo is set, giving a heartbeat every 20 ticks for HLS
            // and every 60 ticks otherwise.
            tickThreshold = (hlsEnabled) ? 20 : 60;
        }

        // For example, with HLS enabled the 20th tick resets the counter and calls onHlsHeart,
        // which is about every 20 seconds.
        if (tickCount >= tickThreshold) {
            tickCount = 0;
            if (playHeartListener != null) {
                if (hlsEnabled) {
                    playHeartListener.onHlsHeart();
                }
                else {
                    playHeartListener.onHeart();
                }
            }
        }

        // The heartbeat above still fires on this path. When the proxy uses UMediaplayer, stall
        // detection and position reporting are skipped, and the timer is simply re-queued.
        if (!useSystemPlayer && isUsingUMediaPlayer()) {
            if (handler != null) {
                handler.sendEmptyMessageDelayed(TIMER, 1000);
            }
            return;
        }

        // While paused, or while a pause is requested, no progress is expected. The stall count is
        // cleared and any loading indicator is ended.
        if (currentState == STATE.PAUSE || targetState == STATE.PAUSE) {
            stuckCount = 0;
            postLoadingEnd();
            if (handler != null) {
                handler.sendEmptyMessageDelayed(TIMER, 1000);
            }
            return;
        }

        try {
            // The position is read only in PLAY or SEEK_TO. In PREPARE it stays at its last value,
            // so a slow prepare counts as stalled ticks.
            if (currentState == STATE.PLAY || currentState == STATE.SEEK_TO) {
                currentPosition = readCurrentPosition();
            }
        } catch (Exception e) {
            LogUtils.a(TAG, e);
        }

        // In IDLE the timer keeps running but does no stall counting.
        if (currentState == STATE.IDLE && handler != null) {
            handler.sendEmptyMessageDelayed(TIMER, 1000);
            return;
        }

        // Any forward movement counts as progress. It clears the stall count and ends the loading
        // indicator.
        if (currentState != STATE.IDLE && currentPosition > lastPosition) {

            stuckCount = 0;
            postLoadingEnd();

            // A jump larger than 2000 ms, or any move during a seek, is not forwarded. For
            // example, 5000 to 5900 is reported with node type 16, but 5000 to 9000 is not.
            if (currentState != STATE.SEEK_TO && currentPosition - lastPosition <= 2000) {
                if (currentPositionListener != null) {
                    int nodeType = 16;

                    currentPositionListener.onCurrentPositionUpdate(currentPosition, nodeType);
                }
            }
        } else {
            // The position did not move this tick. In PREPARE this happens every tick, because the
            // position is not read there.
            stuckCount += 1;
            // From the 10th stalled tick on, a quality-change hint is sent on every further
            // stalled tick, except while preparing.
            if (stuckCount >= 10 && currentState != STATE.PREPARE) {
                notifyVideoQualityChange();
            }

            // At 20 stalled ticks, about 20 seconds, a timeout is posted and the method returns
            // without re-queuing TIMER. Ticks stop until start queues TIMER again.
            if (stuckCount >= 20) {
                postTimeout();
                return;
            } else if (stuckCount > 0) {
                postLoadingStart();
            }
        }

        // Saved as the baseline that the next tick's position is compared against.
        lastPosition = currentPosition;
        if (handler != null) {
            handler.sendEmptyMessageDelayed(TIMER, 1000);
        }
    }

    /**
     * Runs on the handler thread, not the main thread, unlike the posted loading and timeout
     * callbacks.
     */
    private void notifyVideoQualityChange() {
        if (timeoutListener != null) {
            timeoutListener.onNotifyChangeVideoQuality();
        }
    }

    /**
     * Delivers the error on the main looper with a null MediaPlayer, because the real player is a
     * MediaPlayerProxy and not a MediaPlayer.
     */
    private void postError(final int what, final int extra) {
        mainHandler.post(new Runnable() {
            private final MediaPlayer mp = null;

            @Override
            public void run() {
                if (errorListener != null) {
                    errorListener.onError(mp, what, extra);
                }
            }
        });
    }

    /**
     * Handles message 0, both from start() and from handlePrepared. A first start (started false)
     * begins preparing. A prepared or paused player plays. Any other state only records PLAY as
     * the target.
     */
    private void internalStart() {
        if (!started) {
            resetToIdle();
        } else {
            if (currentState == STATE.PAUSE || currentState == STATE.PREPARED) {
                internalPlay();
            } else {
                targetState = STATE.PLAY;
            }
        }
    }

    /**
     * Post-ad timing passed to addPostADUrl along with postAdUrl. release2 resets only the start
     * time.
     */
    private double  postAdStartTime;

    private int     postAdEndTime;

    /**
     * Set to true only by setPlayFlags and read when the proxy is created. Nothing shown here sets
     * it back to false.
     */
    private boolean isLive = false;

    private boolean loopPlay;

    public final void setSubtitleListener(OnSubtitleListener subtitleListener) {
        this.subtitleListener = subtitleListener;
    }

    private MediaPlayer.OnCompletionListener   completionListener;
    private OnRealVideoCompletionListener      realVideoCompletionListener;
    private MediaPlayer.OnBufferingUpdateListener bufferingUpdateListener;
    MediaPlayer.OnSeekCompleteListener            seekCompleteListener;
    MediaPlayer.OnPreparedListener                preparedListener;
    private MediaPlayer.OnVideoSizeChangedListener videoSizeChangedListener;
    protected MediaPlayer.OnErrorListener           errorListener;
    /**
     * Errors after stop, while idle, or with no proxy are reported as handled and never reach
     * errorListener.
     */
    private MediaPlayer.OnErrorListener             internalErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public final boolean onError(MediaPlayer mp, int what, int extra) {
            if (mCurrentPlayer == null || currentState == STATE.IDLE
                || currentState == STATE.STOP) {
                return true;
            }
            return handleError(what, extra);
        }
    };
    private OnSubtitleListener              subtitleListener;
    OnLoadingStatusListener                 loadingStatusListener;
    /**
     * Passes loading events on only while a proxy exists and the player is neither idle nor
     * stopped.
     */
    private OnLoadingStatusListener         internalLoadingStatusListener = new OnLoadingStatusListener() {

                                                                              @Override
                                                                              public void onStartLoading() {
                                                                                  if (mCurrentPlayer == null
                                                                                      || currentState == STATE.IDLE
                                                                                      || currentState == STATE.STOP
                                                                                      || loadingStatusListener == null) {
                                                                                      return;
                                                                                  }
                                                                                  loadingStatusListener.onStartLoading();
                                                                              }

                                                                              @Override
                                                                              public void onEndLoading(
                                                                                                       Object mp) {
                                                                                  if (mCurrentPlayer == null
                                                                                      || currentState == STATE.IDLE
                                                                                      || currentState == STATE.STOP
                                                                                      || loadingStatusListener == null) {
                                                                                      return;
                                                                                  }
                                                                                  loadingStatusListener.onEndLoading(mp);
                                                                              }
                                                                          };
    OnUplayerPreparedListener               uplayerPreparedListener;
    /**
     * Runs when the proxy finishes prepareAsync. The external listeners are notified first, and
     * then handlePrepared decides whether to pause, seek or start.
     */
    private OnPreparedListener              internalPreparedListener      = new OnPreparedListener() {
        @Override
        public final void onPrepared(final MediaPlayerProxy mp) {
            LogUtils.b(TAG, "BaseMediaPlayer onPrepared");
            // 播放器已经stop了
            if (currentState == STATE.IDLE || currentState == STATE.STOP) {
                TLogUtil.log("onPrepared in wrong state:" + currentState);
                return;
            }

            // The external listener receives null, because the proxy is not a MediaPlayer.
            if (preparedListener != null) {
                preparedListener.onPrepared(null);
            }

            if (isUplayerAvailable() && uplayerPreparedListener != null) {
                uplayerPreparedListener.OnUplayerPrepared();
            }
            handlePrepared(mp);
            LogUtils.b(TAG, "BaseMediaPlayer onPrepared done");
        }
    };
    private OnSeekListener                  seekListener;
    private OnDropVideoFramesListener       dropVideoFramesListener;
    private OnInfoListener                  infoListener;

    /**
     * Turns a finished seek into a resume. It stays paused if a pause was requested, and otherwise
     * calls internalPlay, which moves the state from SEEK_TO to PLAY.
     */
    private MediaPlayer.OnSeekCompleteListener internalSeekCompleteListener = new MediaPlayer.OnSeekCompleteListener() {
        @Override
        public final void onSeekComplete(final MediaPlayer mp) {
            // While preparing, idle or stopped, the completion is only logged and no listener is
            // called.
            if (!isActive()) {
                TLogUtil.log("onSeekComplete mCurrentState:" + currentState);
            } else {
                if (seekCompleteListener != null) {
                    seekCompleteListener.onSeekComplete(mp);
                }
                TLogUtil.log("BaseMediaPlayer onSeekComplete, mCurrentState=" + currentState
                           + ", mTargetState=" + targetState);
                if (targetState == STATE.PAUSE) {
                    currentState = STATE.PAUSE;
                    targetState = null;
                } else {
                    TLogUtil.log("BaseMediaPlayer onSeekComplete, call play");
                    internalPlay();
                    // A positive pendingSeek is queued as a new seek message once play resumes,
                    // and then set back to 0.
                    if (pendingSeek > 0) {
                        seekTo(pendingSeek);
                        pendingSeek = 0;
                    }
                }
            }
        }
    };

    OnRealVideoStartListener                realVideoStartListener;
    /**
     * Drops real-video-start events once stopped or idle, with the same guard as the other
     * internal wrappers.
     */
    private OnRealVideoStartListener        internalRealVideoStartListener = new OnRealVideoStartListener() {
        @Override
        public void onRealVideoStart(int paramInt1, int paramInt2) {
            if (mCurrentPlayer == null || currentState == STATE.IDLE || currentState == STATE.STOP) {
                return;
            }

            if (realVideoStartListener != null) {
                realVideoStartListener.onRealVideoStart(paramInt1, paramInt2);
            }
        }
    };
    OnCurrentPositionUpdateListener         currentPositionListener;
    /**
     * Position updates from the proxy are forwarded only while isActive is true.
     */
    private OnCurrentPositionUpdateListener internalCurrentPositionListener = new OnCurrentPositionUpdateListener() {

                                                                                 @Override
                                                                                 public void onCurrentPositionUpdate(
                                                                                                                     int pos,
                                                                                                                     int nodetype) {
                                                                                     if (!isActive()) {
                                                                                         return;
                                                                                     }
                                                                                     if (currentPositionListener != null) {
                                                                                         currentPositionListener.onCurrentPositionUpdate(
                                                                                             pos,
                                                                                             nodetype);
                                                                                     }
                                                                                 }
                                                                             };
    /**
     * Set by pause() on the caller's thread and cleared by internalPlay and handlePrepared. It
     * lets a pause made before preparation finished override auto-start.
     */
    private boolean                         pausePending                  = false;
    /**
     * A seek queued by the seek-complete listener after it resumes play. It is package-visible, so
     * other classes in this package can set it.
     */
    int                                     pendingSeek                   = 0;
    /**
     * Starts true so the first prepareLooper creates the thread. internalRelease2 sets it again
     * after quitting the thread, which makes handleMessage drop leftovers.
     */
    private boolean                         looperStopped                 = true;
    /**
     * Set when start arrives while a release is pending or running. internalRelease2 then keeps
     * the thread alive and clears the flag.
     */
    private boolean                         cancelQuitLooper              = false;

    /**
     * Listener callbacks posted by postError, postLoadingStart, postLoadingEnd and postTimeout run
     * on the app's main thread.
     */
    private Handler                         mainHandler                   = new Handler(
                                                                              Looper.getMainLooper());

    private OnSliceUpdateListener           sliceUpdateListener;

    private PlayerConfig    playerConfig;

    private OnScreenShotFinishListener      screenShotFinishListener;

    private OnCombineVideoListener          combineVideoListener;

    private OnADPlayListener                adPlayListener;

    private OnPostADPlayListener            postAdPlayListener;

    private OnMidADPlayListener 			midAdPlayListener;

    private OnNetworkErrorListener          networkErrorListener;

    private OnADCountListener               adCountListener;

    private OnNetworkSpeedListener          networkSpeedListener;

    private OnNetworkSpeedPerMinute         networkSpeedPerMinuteListener;

    private OnBufferPercentUpdateListener   bufferPercentUpdateListener;
    private OnLoadingStatusListenerNoTrack  loadingStatusListenerNoTrack;
    private OnIsInitialListener             isInitialListener;
    private OnVideoIndexUpdateListener      videoIndexUpdateListener;
    private OnVideoCurrentIndexUpdateListener videoCurrentIndexUpdateListener;
    private OnVideoRealIpUpdateListener     videoRealIpUpdateListener;
    OnTimeoutListener                       timeoutListener;

    private OnCdnSwitchListener             cdnSwitchListener;
    private Map<Integer, String>            playerTimeoutProperties;
    private OnPreLoadPlayListener           preLoadPlayListener;

    private OnHwDecodeErrorListener         hwDecodeErrorListener;

    private OnConnectDelayListener          connectDelayListener;

    private OnHttp302DelayListener          http302DelayListener;

    private OnQualityChangeListener         qualityChangeListener;

    private OnCpuUsageListener              cpuUsageListener;

    /**
     * -1 means unset. release2 resets it, as it does mPursueType.
     */
    private int                             laifengTsMode                 = -1;

    private OnNativeShotDownListener        nativeShotDownListener;

    private int                             mPursueType                   = -1;

    /**
     * A handle passed to closePreloadDataSource on stop or release, where -1 means none. Nothing
     * in this class sets it to another value.
     */
    private int                             preloadHandle                 = -1;

    private String                          midADUrl                      = null;

    /**
     * Flag 1 marks live, 3 enables loop play, 2 does both, and any other value changes nothing.
     * The flags are never cleared here, so they must be set before the proxy is first built.
     */
    public final void setPlayFlags(int flags) {

        if (flags == 1) {
            markLive();
        } else if (flags == 3) {
            enableLoopPlay();
        } else if (flags == 2) {
            markLive();
            enableLoopPlay();
        }
    }

    private void markLive() {
        this.isLive = true;
    }

    private void enableLoopPlay() {
        this.loopPlay = true;
    }

    private String postAdUrl = null;
    private int volume = 1;

    private Map<Integer, String> propertyMap;


    
    /**
     * Guards the surface hand-off in preparePlayer.
     */
    private Object surfaceLock = new Object();

    /**
     * Resets counters, state and per-play settings at once on the caller's thread. The proxy
     * release and thread shutdown are then left to message STOP on the handler thread.
     */
    public final void release2() {
        LogUtils.b(TAG, "BaseMediaPlayer, release, mHandler=" + handler);

        TLogUtil.log("BaseMediaPlayer release() mHandler:" + (handler == null));
        
        // All counters go back to 0, so the stall detector and heartbeat start fresh on the next
        // play.
        currentPosition = lastPosition = stuckCount = tickCount = seekPosition = 0;
        playerState = STATE.IDLE;
        currentState = STATE.IDLE;
        started = false;
        stuckCount = 0;
        postAdUrl = "";
        postAdStartTime = 0;

        laifengTsMode = -1;
        mPursueType  = -1;
        buffertime_before_play = "";
        buffertime_playing = "";
        try {
            if (handler != null) {
                // Everything queued is removed first, including TIMER ticks, seeks and prepares,
                // so only the release runs. A start() called right after this can still keep the
                // thread through prepareLooper.
                handler.removeCallbacksAndMessages(null);
                LogUtils.b(TAG, "BaseMediaPlayer, send RELEASE message");
                handler.sendEmptyMessage(STOP);
            }
        } catch (Exception e) {
            TLogUtil.log("BaseMediaPlayer release() error " + PlayerUtil.getErrorString(e));
        }
        LogUtils.b(TAG, "BaseMediaPlayer, release finished");
    }

    public final int getVideoWidth() {

        return this.videoWidth;
    }

    public final int getVideoHeight() {

        return this.videoHeight;
    }

    public final String getHlsVariantList() {

        return (mCurrentPlayer != null) ? mCurrentPlayer.getHLSVariantList() : "";
    }

    public final void setVideoSize(int h, int w) {
        this.videoWidth = w;
        this.videoHeight = h;
    }

    /**
     * Shares the instance lock with internalRelease2's blocks that set releasing. While a release
     * is running, or when there is no proxy, the duration comes from videoInfo. An
     * IllegalStateException from the proxy gives 0.
     */
    public final synchronized int getDuration() {

        if (mCurrentPlayer != null && !releasing) {
            try {
                return mCurrentPlayer.getDuration();
            } catch (IllegalStateException e) {
                LogUtils.d(TAG, Log.getStackTraceString(e));
            }
        } else if (videoInfo != null) {
            return videoInfo.getDuration();
        }

        return 0;
    }

    public final void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        this.completionListener = listener;
    }

    public final void setRealVideoCompletionListener(OnRealVideoCompletionListener listener) {
        this.realVideoCompletionListener = listener;
    }

    public final void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener listener) {
        this.bufferingUpdateListener = listener;
    }

    public final void setOnSeekCompleteListener(
                                                MediaPlayer.OnSeekCompleteListener seekCompleteListener) {
        this.seekCompleteListener = seekCompleteListener;
    }

    public final void setOnPreparedListener(MediaPlayer.OnPreparedListener onPreparedListener) {
        this.preparedListener = onPreparedListener;
    }

    public final void setOnVideoSizeChangedListener(
                                                    MediaPlayer.OnVideoSizeChangedListener videoSizeChangedListener) {
        this.videoSizeChangedListener = videoSizeChangedListener;
    }

    public final void setOnErrorListener(MediaPlayer.OnErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    protected OnPlayHeartListener playHeartListener;

    public final void setPlayHeartListener(OnPlayHeartListener playHeartListener) {
        this.playHeartListener = playHeartListener;
    }

    public final void setCurrentPositionListener(OnCurrentPositionUpdateListener listener) {
        this.currentPositionListener = listener;
    }

    public final void setTimeoutListener(OnTimeoutListener timeoutListener) {
        this.timeoutListener = timeoutListener;
    }

    public final void setPreLoadPlayListener(OnPreLoadPlayListener preLoadPlayListener) {
        this.preLoadPlayListener = preLoadPlayListener;
    }

    /**
     * With a proxy, its live position is returned, or 0 if it throws. The cached currentPosition
     * from the last tick is used only when no proxy exists.
     */
    public final int getCurrentPosition() {
        int pos = 0;
        try {
            if (mCurrentPlayer != null)
                return mCurrentPlayer.getCurrentPosition();
        } catch (Exception e) {
            return pos;
        }
        pos = currentPosition;
        return pos;
    }

    public final void seekTo(final int msec) {
        if (handler != null) {
            // Only the latest seek stays queued. For example, seekTo(10000) followed quickly by
            // seekTo(20000) sends one seek to 20000.
            handler.removeMessages(3);
            Message message = Message.obtain();
            message.what = 3;
            message.arg1 = msec;
            handler.sendMessage(message);
            // The seek listener is called right away on the caller's thread, before the handler
            // thread does the seek.
            if (seekListener != null) {
                seekListener.onSeek();
            }
        }
    }

    /**
     * pausePending is set before the message is posted. A pause during preparation is therefore
     * seen by handlePrepared even if the pause message runs first.
     */
    public final void pause() {
        LogUtils.b(TAG, "BaseMediaPlayer send pause");
        pausePending = true;
        if (handler != null) {
            handler.sendEmptyMessage(4);
        }
    }

    /**
     * postLoadingEnd, postLoadingStart and postTimeout hop to the main thread and pass null for
     * the player where one is expected.
     */
    private void postLoadingEnd() {
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                if (loadingStatusListener != null) {
                    loadingStatusListener.onEndLoading(null);
                }
            }
        });
    }

    private void postLoadingStart() {
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                if (loadingStatusListener != null) {
                    loadingStatusListener.onStartLoading();
                }
            }
        });
    }

    private void postTimeout() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (timeoutListener != null) {
                    timeoutListener.onTimeOut();
                }
            }
        });
    }

    /**
     * Synchronized so that concurrent start calls cannot both create a HandlerThread in
     * prepareLooper. It queues the start message and restarts the one-second TIMER chain.
     */
    public final synchronized void start() {
        TLogUtil.log("BaseMediaPlayer start "
                   + (videoInfo != null ? videoInfo.getVideoId() : ""));
        LogUtils.b(TAG, "BaseMediaPlayer start");

        prepareLooper();
        LogUtils.b(TAG, "BaseMediaPlayer prepareLooper donehandler" + handler);

        if (handler != null) {
            handler.sendEmptyMessage(0);
            // Removing any queued TIMER before adding one keeps a single tick chain, even when
            // start is called repeatedly.
            handler.removeMessages(TIMER);
            handler.sendEmptyMessageDelayed(TIMER, 1000);
        }
    }

    /**
     * Makes sure a live handler exists, and cooperates with a release that is pending or running.
     * If a release is queued or running, it sets cancelQuitLooper so the thread survives.
     * Otherwise, if the thread was quit, it creates a fresh HandlerThread and handler. If neither
     * applies, the existing handler is reused.
     */
    private void prepareLooper() {
        boolean hasmessage = false;

        if (handler != null && handler.hasMessages(STOP)) {
            hasmessage = true;
        }

        LogUtils.b("[BaseMediaPlayer-Handler]", "prepareLooper 1, releasing=" + releasing
                                                + ", hasmessage=" + hasmessage);

        // The release still runs and releases the proxy, but it will not quit the thread, so the
        // start message queued after it can build a new player.
        if (hasmessage || releasing) {
            LogUtils.b("[BaseMediaPlayer-Handler]", "prepareLooper cancelQuitLooper");
            cancelQuitLooper = true;
            // A queued STOP is removed only when a release is also running at that moment.
            if (hasmessage && releasing) {
                LogUtils.b("[BaseMediaPlayer-Handler]", "prepareLooper 1");
                handler.removeMessages(STOP);
            }
        } else if (looperStopped) {
            LogUtils.b("[BaseMediaPlayer-Handler]", "prepareLooper 2");
            looperStopped = false;
            handlerThread = new HandlerThread("BeeMediaPlayerThread");
            handlerThread.start();

            LogUtils.b("[BaseMediaPlayer-Handler]", "prepareLooper 3");
            // Each message is forwarded to the outer class's handleMessage, which ignores it once
            // looperStopped is set.
            handler = new Handler(handlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    BaseMediaPlayer.this.handleMessage(msg);
                }
            };
        }
    }

    /**
     * The STOP state is set on the caller's thread before anything is queued, so the internal
     * listeners start ignoring callbacks at once. Pending messages, including TIMER, are removed
     * so the stop runs next.
     */
    public final void stop2() {
        started = false;
        currentState = STATE.STOP;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessage(5);
        }
    }

    /**
     * Stops the proxy but keeps it, and keeps the thread. The next start prepares this same proxy
     * again with a freshly fetched URL.
     */
    private void internalStop2() {
        LogUtils.b("[BaseMediaPlayer-Handler]", "internalStop, cancelQuitLooper:" + cancelQuitLooper);
        TLogUtil.log("BaseMediaPlayer internalStop() mCurrentPlayer:"
                           + (mCurrentPlayer == null));

        if (mCurrentPlayer != null && preloadHandle != -1) {
            LogUtils.b(TAG, "closePreloadDataSource:" + preloadHandle);
            mCurrentPlayer.closePreloadDataSource(preloadHandle);
            preloadHandle = -1;
        }

        try {
            if (mCurrentPlayer != null)
                mCurrentPlayer.stop();
        } catch (Exception e) {
            TLogUtil.log("BaseMediaPlayer internalStop() error:" + PlayerUtil.getErrorString(e));
            LogUtils.a(TAG, e);
        }

    }

    /**
     * Runs message STOP on the handler thread. It closes any preload, releases and nulls the
     * proxy, then either quits the thread or keeps it if cancelQuitLooper was set by a start
     * during the release.
     */
    private void internalRelease2() {
        LogUtils.b("[BaseMediaPlayer-Handler]", "BaseMediaPlayer, internalRelease, cancelQuitLooper:" + cancelQuitLooper);

        TLogUtil.log("BaseMediaPlayer internalRelease() mCurrentPlayer:"
                           + (mCurrentPlayer == null));

        // releasing is changed under the instance lock so getDuration and prepareLooper see a
        // consistent flag.
        synchronized (this) {
            releasing = true;
        }
        
        LogUtils.b("[BaseMediaPlayer-Handler]", "BaseMediaPlayer, internalRelease, mCurrentPlayer=" + mCurrentPlayer);
        
        if (mCurrentPlayer != null && preloadHandle != -1) {
            LogUtils.d(TAG, "closePreloadDataSource:" + preloadHandle);
            mCurrentPlayer.closePreloadDataSource(preloadHandle);
            preloadHandle = -1;
        }

        try {
            if (mCurrentPlayer != null) {
                LogUtils.b("[BaseMediaPlayer-Handler]", "BaseMediaPlayer, internalRelease, 2");
                mCurrentPlayer.release();
                LogUtils.b("[BaseMediaPlayer-Handler]", "BaseMediaPlayer, internalRelease, 3");
                mCurrentPlayer = null;
            }

        } catch (Exception e) {
            TLogUtil.log("BaseMediaPlayer internalRelease() error:"
                       + PlayerUtil.getErrorString(e));
            LogUtils.a("[BaseMediaPlayer-Handler]", e);
        }
        synchronized (this) {
            LogUtils.b("[BaseMediaPlayer-Handler]", "BaseMediaPlayer, internalRelease, 4");
            // A start arrived during the release. The thread is kept for the start message already
            // queued, and the flags are reset for the next release.
            if (cancelQuitLooper) {
                LogUtils.b("[BaseMediaPlayer-Handler]", "internalRelease, cancelQuitLooper is true, return");
                cancelQuitLooper = false;
                releasing = false;
                return;
            }
            LogUtils.b("[BaseMediaPlayer-Handler]", "BaseMediaPlayer, internalRelease, 5");
            // Set before quitting, so any message still delivered on this thread is ignored by
            // handleMessage.
            looperStopped = true;
            handlerThread.quit();
            LogUtils.b("[BaseMediaPlayer-Handler]", "BaseMediaPlayer, internalRelease, 6");

            // Clears whatever was queued behind the release. A later start goes through
            // prepareLooper, which builds a new thread because looperStopped is true.
            handler.removeCallbacksAndMessages(null);

            LogUtils.b("[BaseMediaPlayer-Handler]", "BaseMediaPlayer, internalRelease, 7");

            releasing = false;
        }
        LogUtils.b("[BaseMediaPlayer-Handler]", "BaseMediaPlayer, internalRelease finished, mCurrentPlayer=" + mCurrentPlayer);
    }

    public final void changeVideoSize(int videoWidth, int videoHeight) {
        try {
            if (mCurrentPlayer == null) {
                LogUtils.b(TAG, "changeVideoSize:mCurrentPlayer == null");
                return;
            }
            mCurrentPlayer.changeVideoSize(videoWidth, videoHeight);
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }
    }

    public final void setScreenShotFinishListener(
                                                  OnScreenShotFinishListener screenShotFinishListener) {
        this.screenShotFinishListener = screenShotFinishListener;
    }

    public final void setCombineVideoListener(OnCombineVideoListener combineVideoListener) {
        this.combineVideoListener = combineVideoListener;
    }

    public final void setAdPlayListener(OnADPlayListener adPlayListener) {
        this.adPlayListener = adPlayListener;
    }

    public final void setPostAdPlayListener(OnPostADPlayListener postAdPlayListener) {
        this.postAdPlayListener = postAdPlayListener;
    }

	public final void setMidAdPlayListener(
			OnMidADPlayListener midAdPlayListener) {
		this.midAdPlayListener = midAdPlayListener;
	}

    public final void setNetworkErrorListener(OnNetworkErrorListener networkErrorListener) {
        this.networkErrorListener = networkErrorListener;
    }

    public final void setLoadingStatusListener(OnLoadingStatusListener listener) {
        this.loadingStatusListener = listener;
    }

    public final void setLoadingStatusListenerNoTrack(OnLoadingStatusListenerNoTrack listener) {
        this.loadingStatusListenerNoTrack = listener;
    }

    public final void setAdCountListener(OnADCountListener adCountListener) {
        this.adCountListener = adCountListener;
    }

    public final void setNetworkSpeedListener(OnNetworkSpeedListener networkSpeedListener) {
        this.networkSpeedListener = networkSpeedListener;
    }

    public final void setNetworkSpeedPerMinuteListener(
                                                       OnNetworkSpeedPerMinute networkSpeedPerMinuteListener) {
        this.networkSpeedPerMinuteListener = networkSpeedPerMinuteListener;
    }

    public final void setIsInitialListener(OnIsInitialListener isInitialListener) {
        this.isInitialListener = isInitialListener;
    }

    public final void setRealVideoStartListener(OnRealVideoStartListener realVideoStartListener) {
        this.realVideoStartListener = realVideoStartListener;
    }

    public final void setSliceUpdateListener(OnSliceUpdateListener sliceUpdateListener) {
        this.sliceUpdateListener = sliceUpdateListener;
    }

    public final void setVideoIndexUpdateListener(
                                                  OnVideoIndexUpdateListener videoIndexUpdateListener) {
        this.videoIndexUpdateListener = videoIndexUpdateListener;
    }

    public final void setVideoCurrentIndexUpdateListener(
                                                         OnVideoCurrentIndexUpdateListener videoCurrentIndexUpdateListener) {
        this.videoCurrentIndexUpdateListener = videoCurrentIndexUpdateListener;
    }

    public final void setVideoRealIpUpdateListener(
                                                   OnVideoRealIpUpdateListener videoRealIpUpdateListener) {
        this.videoRealIpUpdateListener = videoRealIpUpdateListener;
    }

    public final void setInfoListener(OnInfoListener infoListener) {
        this.infoListener = infoListener;
    }

    public final void setCdnSwitchListener(OnCdnSwitchListener cdnSwitchListener) {
        this.cdnSwitchListener = cdnSwitchListener;
    }
    
    public final void setConnectDelayListener(OnConnectDelayListener connectDelayListener) {
        this.connectDelayListener = connectDelayListener;
    }
    
    public final void setHttp302DelayListener(OnHttp302DelayListener http302DelayListener) {
        this.http302DelayListener = http302DelayListener;
    }

    public final void setQualityChangeListener(OnQualityChangeListener qualityChangeListener) {
        this.qualityChangeListener = qualityChangeListener;
    }
    
    public final void setDropVideoFramesListener(OnDropVideoFramesListener dropVideoFramesListener) {
        this.dropVideoFramesListener = dropVideoFramesListener;
    }
    
    public final void setCpuUsageListener(OnCpuUsageListener cpuUsageListener) {
        this.cpuUsageListener = cpuUsageListener;
    }

    public final void setVideoOrientation(final int lock) {

        try {
            if (mCurrentPlayer != null) {
                mCurrentPlayer.setVideoOrientation(lock);
            }
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Before any proxy exists, the static support check answers. After that, the proxy's own
     * choice is used.
     */
    public final boolean isUplayerAvailable() {
        return (mCurrentPlayer != null) ? mCurrentPlayer.isUsingUMediaplayer() : MediaPlayerProxy
            .isUplayerSupported();
    }

    /**
     * Called only when a proxy is first created, so listeners set later do not reach it directly.
     * The prepared, error, seek-complete, real-video-start, loading and position listeners go
     * through internal wrappers, which read their fields at call time and so pick up later
     * changes.
     */
    private void bindPlayerListeners(MediaPlayerProxy mp) {
        mp.setOnPreparedListener(internalPreparedListener);

        mp.setOnVideoSizeChangedListener(videoSizeChangedListener);

        mp.setOnCompletionListener(completionListener);

        mp.setOnRealVideoCompletionListener(realVideoCompletionListener);

        mp.setOnErrorListener(internalErrorListener);

        mp.setOnBufferingUpdateListener(bufferingUpdateListener);

        mp.setOnSeekCompleteListener(internalSeekCompleteListener);

        mp.setOnScreenShotFinishListener(screenShotFinishListener);

        mp.setOnCombineVideoListener(combineVideoListener);

        mp.setOnADPlayListener(adPlayListener);

        mp.setOnPostADPlayListener(postAdPlayListener);

        mp.setOnMidADPlayListener(midAdPlayListener);

        mp.setOnNetworkErrorListener(networkErrorListener);

        mp.setOnADCountListener(adCountListener);

        mp.setOnNetworkSpeedListener(networkSpeedListener);



        mp.setOnNetworkSpeedPerMinute(networkSpeedPerMinuteListener);

        mp.setOnBufferPercentUpdateListener(bufferPercentUpdateListener);

        mp.setOnIsInitialListener(isInitialListener);

        mp.setOnRealVideoStartListener(internalRealVideoStartListener);

        mp.setOnLodingStatusListener(internalLoadingStatusListener);

        mp.setmOnLodingStatusListenerNoTrack(loadingStatusListenerNoTrack);

        mp.setOnCurrentPositionUpdateListener(internalCurrentPositionListener);


        mp.setOnVideoIndexUpdateListener(videoIndexUpdateListener);

        mp.setOnVideoCurrentIndexUpdateListener(videoCurrentIndexUpdateListener);

        mp.setOnCdnSwitchListener(cdnSwitchListener);

        mp.setOnVideoRealIpUpdateListener(videoRealIpUpdateListener);

        mp.setOnTimeoutListener(timeoutListener);

        mp.setOnPreLoadPlayListener(preLoadPlayListener);

        mp.setOnHwDecodeErrorListener(hwDecodeErrorListener);
        
        mp.setOnConnectDelayListener(connectDelayListener);
        
        mp.setOnHttp302DelayListener(http302DelayListener);
        
        mp.setOnQualityChangeListener(qualityChangeListener);
        
        mp.setOnDropVideoFramesListener(dropVideoFramesListener);
        
        mp.setOnInfoListener(infoListener);

        mp.setmOnNativeShotDownListener(nativeShotDownListener);
        
        mp.setOnCpuUsageListener(cpuUsageListener);
        
        mp.setOnSliceUpdateListener(sliceUpdateListener);

        mp.setOnSubtitleListener(subtitleListener);


    }

    public boolean playEnabled = true;

    /**
     * Starts playback if the player is ready (PREPARED, PAUSE or SEEK_TO). Otherwise it begins the
     * fetch-and-prepare sequence with message 8. Calling it while already in PLAY does nothing,
     * apart from clearing pausePending.
     */
    final void internalPlay() {
        LogUtils.b(TAG, "BaseMediaPlayer play");

        TLogUtil.log("BaseMediaPlayer play ");

        pausePending = false;

        if (currentState == STATE.PLAY) {
            TLogUtil.log("STATE.PLAY return ");
            return;
        }

        // The state is set to PLAY before calling start. A start that throws still leaves PLAY,
        // with error (1, 1) posted to the listener.
        if (currentState == STATE.PREPARED || currentState == STATE.PAUSE
            || currentState == STATE.SEEK_TO) {
            currentState = STATE.PLAY;
            try {
                if(mCurrentPlayer != null){
                    LogUtils.b(TAG, "BaseMediaPlayer player start");
                    TLogUtil.log("internalStart");
                    mCurrentPlayer.start();
                }
                
            } catch (Exception e) {
                postError(1, 1);
            }
        } else {
            // 尚未准备好，先获取播放地址
            seekPosition = 0;
            currentState = STATE.PREPARE;

            // Message 8 fetches the URL, which then queues message 6 to prepare.
            if (handler != null) {
                handler.sendEmptyMessage(8);
            }
        }
    }

    /**
     * Stored for the next proxy creation and applied at once if a proxy exists.
     */
    public final void setLocalStorageEnabled(boolean enabled) {
        this.localStorageEnabled = enabled;

        if (mCurrentPlayer != null) {
            mCurrentPlayer.setEnableLocalStorage(enabled);
        }
    }
    
    /**
     * An empty value is ignored and keeps the previous decode core, whose default is "hevc".
     */
    public final void setHevcDecodeCore(String hevcDecodeCore){
        if(!TextUtils.isEmpty(hevcDecodeCore)){
            this.hevcDecodeCore = hevcDecodeCore;

            if (mCurrentPlayer != null) {
                mCurrentPlayer.setHevcDecodeCore(hevcDecodeCore);
            }
        }
    }

    public final void setPlayerTimeoutProperties(Map<Integer, String> playerTimeoutProperties) {
        this.playerTimeoutProperties = playerTimeoutProperties;
    }

    /**
     * The hardware decode choice is worked out again before switching, so videoInfo and the proxy
     * agree for the new source.
     */
    private void internalSwitchDataSource(String newUrl) {
        try {
            if (mCurrentPlayer != null) {
                applyHardwareDecode();

                mCurrentPlayer.switchDataSource(newUrl);
            }
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Only the latest switch stays queued, so rapid calls switch once, to the last URL.
     */
    public final void switchDataSource(String newUrl) {
        if (handler != null) {
            handler.removeMessages(7);
            handler.sendMessage(handler.obtainMessage(7, newUrl));
        }
    }
    
    private void setMidAdDataSource(String dataSource) {
        try {
            if (mCurrentPlayer != null) {
                mCurrentPlayer.setMidADDataSource(dataSource); //设置中插广告url
            }
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }
    }
    /**
     * 准备中插广告
     */
    private void prepareMidAd() {
        try {
            if (mCurrentPlayer != null) {
                mCurrentPlayer.prepareMidAD();
            }
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * True only while a proxy exists and playback is prepared, playing, paused or seeking.
     * Callback forwarding and immediate crop-mode changes depend on it.
     */
    public final boolean isActive() {
        return mCurrentPlayer != null && currentState != STATE.PREPARE
               && currentState != STATE.IDLE && currentState != STATE.STOP;
    }

    public final double getAvgVideoBitrate() {
        return (mCurrentPlayer != null) ? mCurrentPlayer.getAvgVideoBitrate() : 0;
    }

    public final double getVideoFrameRate() {
        return (mCurrentPlayer != null) ? mCurrentPlayer.getVideoFrameRate() : 0;
    }

    /**
     * Runs on the handler thread and is silently dropped if start has not yet created the handler.
     * setPlaySpeed works the same way.
     */
    public final void switchPlayerMode(final int playerMode, final int frameCnt) {
        if (handler != null) {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    try {
                        if (mCurrentPlayer != null) {
                            mCurrentPlayer.switchPlayerMode(playerMode, frameCnt);
                        }
                    } catch (IllegalStateException e) {
                        LogUtils.b(TAG, Log.getStackTraceString(e));
                    }
                }
            });
        }
    }

    public final void setPlaySpeed(final double speed) {
        if (this.handler != null) {

            this.handler.post(new Runnable() {

                @Override
                public void run() {
                    try {
                        if (mCurrentPlayer != null) {
                            mCurrentPlayer.setPlaySpeed(speed);
                        }
                    } catch (IllegalStateException e) {
                        LogUtils.b(TAG, Log.getStackTraceString(e));
                    }
                }
            });
        }
    }
    
    /**
     * The value is stored even without a handler, so preparePlayer applies it later. The live
     * proxy is updated on the handler thread.
     */
    public final void setVolume(final int volume) {
        this.volume = volume;
        if (handler != null) {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    try {
                        if (mCurrentPlayer != null) {
                            mCurrentPlayer.enableVoice(volume);
                        }
                    } catch (IllegalStateException e) {
                        LogUtils.d(TAG, Log.getStackTraceString(e));
                    }
                }
            });
        }
    }
    
    
    public final int getVolume() {
        return this.volume;
    }
    
    /**
     * Kept for the next prepare, and applied now only if the player is active.
     */
    public final void setVideoRendCutMode(int cutMode, float cutX, float cutY) {
        if (renderCut != null) {
            renderCut.cutMode = cutMode;
            renderCut.cutX = cutX;
            renderCut.cutY = cutY;
        }

        if (isActive()) {
            mCurrentPlayer.setVideoRendCutMode(cutMode, cutX, cutY);
        }

    }

    public final void setPlayerConfig(PlayerConfig playerConfig) {
        this.playerConfig = playerConfig;
    }

    private boolean isUsingHardwareDecode;

    /**
     * Needs setPlayerConfig to have been called whenever videoInfo is set, because the config is
     * read without a null check.
     */
    private boolean isHardwareDecodeEnabled() {
        if (videoInfo == null) {
            return false;
        }

        return playerConfig.isHardwareDecodeEnabled();
    }

    /**
     * The decision is recorded on the proxy and on videoInfo, so both report the same decode mode.
     */
    private void applyHardwareDecode() {
        isUsingHardwareDecode = isHardwareDecodeEnabled();

        if (mCurrentPlayer != null) {
            mCurrentPlayer.setHardwareDecode(isUsingHardwareDecode);
        }
        if (videoInfo != null) {
            videoInfo.setHardwareDecode(isUsingHardwareDecode);
        }
    }

    public final void playPostAd() {
        if (mCurrentPlayer != null) {
            mCurrentPlayer.playPostAD();
        }
    }

    public final void setPlayerProperties(Map<Integer, String> playerProperties) {
        this.propertyMap = playerProperties;
    }

    /**
     * Muting sets volume 0 and unmuting sets volume 1, so an earlier custom volume is not
     * restored.
     */
    public final void setMute(boolean mute) {
        setVolume(mute ? 0 : 1);
    }

    /**
     * Not stored, unlike volume or surface. This setter and the ones below have no effect if no
     * proxy exists yet.
     */
    public final void setCacheTime(int cacheTime) {
        if (mCurrentPlayer != null) {
            mCurrentPlayer.setCacheTime(cacheTime);
        }
    }

    public final void setProperty(int key, float value1, float value2) {
        if (mCurrentPlayer != null) {
            mCurrentPlayer.setProperty(key, value1, value2);
        }
    }

    public final void setSubtitleSource(String langCode, String dataSource) {
        if (mCurrentPlayer != null) {
            mCurrentPlayer.setSubtitleSource(langCode, dataSource);
        }
    }

    public final void setPlayParam(int qualityIndex, int qualityPosition) {
        if (mCurrentPlayer != null) {
            mCurrentPlayer.setPlayParam(qualityIndex, qualityPosition);
        }
    }

    public final void setHardwareCodec(String hardwareCodec) {
        if (mCurrentPlayer != null) {
            mCurrentPlayer.setHardwareCodec(hardwareCodec);
        }
    }

    public final void setCodecParams(int videoType, int audioType, boolean playParamEnabled, int mediaCodecType) {
        if (mCurrentPlayer != null) {
            mCurrentPlayer.setCodecParams(videoType, audioType, playParamEnabled, mediaCodecType);
        }
    }

    public final int getPlayerStatistic() {
        return (mCurrentPlayer != null) ? mCurrentPlayer.getPlayerStatistic() : 0;
    }

    public final int getPlayerSubStatistic() {
        return (mCurrentPlayer != null) ? mCurrentPlayer.getPlayerSubStatistic() : 0;
    }

    public final String getPlayerStatisticInfo() {
        return (mCurrentPlayer != null) ? mCurrentPlayer.getPlayerStatisticInfo() : null;
    }

    private String  buffertime_before_play = ""  ;
    private String  buffertime_playing = "" ;
    /**
     * Stored for preparePlayer, which applies both values only when the proxy is first created and
     * both are non-empty.
     */
    public final void setLiveBufferProperty(String preBufferTime,String bufferTime){
        buffertime_before_play = preBufferTime;
        buffertime_playing = bufferTime;
        
    }
}
