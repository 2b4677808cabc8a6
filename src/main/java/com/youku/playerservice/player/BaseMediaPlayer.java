/*
 * Drives a MediaPlayerProxy from a HandlerThread: start, pause, seekTo, stop, switchDataSource and
 * release2 queue message codes, and handleMessage runs the matching internal method on that
 * thread. Playback steers by targetState, with pendingState holding a request to apply later. A
 * first start goes MSG_START to resetToIdle, which calls internalPlay to queue MSG_GETURL.
 * internalGetUrl2 builds the URL and queues MSG_PREPARE, internalPreparePlayer configures the
 * proxy and calls prepareAsync, and onPrepared in the plain case queues MSG_START so internalPlay
 * starts playback. Surface callbacks attach the display and resume a background pause, and player
 * errors reach errorListener on the main thread.
 */
package com.youku.playerservice.player;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

import com.ut.device.UTDevice;
import com.youku.mediaplayer.PlayerHandle;
import com.youku.playerservice.DataSourceBuilder;
import com.youku.playerservice.DeviceProfile;
import com.youku.playerservice.data.SourceInfo;
import com.youku.playerservice.data.VideoInfo2;
import com.youku.playerservice.history.HistoryInfo;
import com.youku.playerservice.history.HistoryManager;
import com.youku.playerservice.util.DebugLog;
import com.youku.playerservice.util.NetworkUtil;
import com.youku.playerservice.util.PerfTrace;
import com.youku.playerservice.view.MoveableTextureView;
import com.youku.uplayer.ChinaDrm;
import com.youku.uplayer.LogTag;
import com.youku.uplayer.MediaPlayerProxy;
import com.youku.uplayer.OnADCountListener;
import com.youku.uplayer.OnADPlayListener;
import com.youku.uplayer.OnBufferPercentUpdateListener;
import com.youku.uplayer.OnCdnSwitchListener;
import com.youku.uplayer.OnCombineVideoListener;
import com.youku.uplayer.OnConnectDelayListener;
import com.youku.uplayer.OnCoreMsgListener;
import com.youku.uplayer.OnCpuUsageListener;
import com.youku.uplayer.OnCurrentPositionUpdateListener;
import com.youku.uplayer.OnDropVideoFramesListener;
import com.youku.uplayer.OnErrorListener;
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
import com.youku.uplayer.OnPreLoadPlayListener;
import com.youku.uplayer.OnPreparedListener;
import com.youku.uplayer.OnQualityChangeListener;
import com.youku.uplayer.OnRealVideoCompletionListener;
import com.youku.uplayer.OnRealVideoStartListener;
import com.youku.uplayer.OnScreenShotFinishListener;
import com.youku.uplayer.OnSeekListener;
import com.youku.uplayer.OnSliceUpdateListener;
import com.youku.uplayer.OnSubtitleListener;
import com.youku.uplayer.OnTimeoutListener;
import com.youku.uplayer.OnUplayerPreparedListener;
import com.youku.uplayer.OnVideoCurrentIndexUpdateListener;
import com.youku.uplayer.OnVideoIndexUpdateListener;
import com.youku.uplayer.OnVideoRealIpUpdateListener;

import java.util.HashMap;
import java.util.Map;

import unnamed.ConfigCenter;
import unnamed.ConfigNamespace;
import unnamed.PlayerLog;
import unnamed.Prefetcher;
import unnamed.ShuttleConfig;
import unnamed.ShuttleProxy;

public class BaseMediaPlayer implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener {

    static final String TAG = LogTag.TAG_PLAYER;

    /**
     * Codes dispatched by handleMessage. Any other code reaches its default branch and is ignored.
     */
    private static final int MSG_START = 0;
    private static final int MSG_RELEASE = 1;
    private static final int MSG_SEEK_TO = 2;
    private static final int MSG_PAUSE = 3;
    private static final int MSG_STOP = 4;
    private static final int MSG_PREPARE = 5;
    private static final int MSG_SWITCH_DATASOURCE = 6;
    private static final int MSG_GETURL = 7;
    private static final int MSG_SET_DATASOURCE = 8;
    private static final int MSG_PAUSE_FOR_BACKGROUND = 10;
    private static final int MSG_PLAY = 11;

    /**
     * Set by the SurfaceHolder callbacks and cleared in surfaceDestroyed. internalPreparePlayer
     * uses it only when no TextureView surface exists.
     */
    protected volatile SurfaceHolder surfaceHolder = null;
    /**
     * Surface wrapped around the TextureView's SurfaceTexture. With render type 2 it outlives
     * onSurfaceTextureDestroyed and is released in release2 instead.
     */
    private volatile Surface surface;
    private TextureView textureView;
    //use for midAD
    private String midADSource = null;

    /**
     * Post-roll ad URL read by addPostAD. release2 resets it to an empty string, which addPostAD
     * treats the same as null.
     */
    private String adPostUrl = null;

    /**
     * Looper lifecycle flags shared by prepareLooper on the caller's thread and internalRelease2
     * on the handler thread. needNewLooper asks for a fresh HandlerThread, looperQuitting marks a
     * release in progress, and cancelQuitLooper tells that release to keep the thread because
     * start was called meanwhile.
     */
    private boolean needNewLooper = true;
    private boolean cancelQuitLooper = false;
    private HandlerThread handlerThread;
    private boolean looperQuitting;
    protected int seekCount = 0;
    /**
     * Created on demand by internalSetDataSource or internalPreparePlayer, replaced by the
     * argument of onPrepared, and set to null only in internalRelease2. It is volatile because it
     * is written on the handler thread and read from surface callbacks and public getters.
     */
    public volatile MediaPlayerProxy mediaPlayer = null;
    /**
     * False until internalStart has once reset the player toward a prepare. stop and release2
     * clear it, so the next MSG_START runs resetToIdle again.
     */
    protected boolean idle = false;
    /**
     * Handler on handlerThread's looper. It is null before the first start and after a release
     * that quits the looper, so public callers that queue messages check it first.
     */
    protected volatile Handler handler;
    private DataSourceBuilder dataSourceBuilder;
    /**
     * Seek target kept while preparing. onPrepared seeks to it when it is above zero and then
     * clears it; internalPlay zeroes it before a new URL request.
     */
    protected int seekPositionPending = 0;
    int retryCount = 0;
    protected int videoWidth = 0;
    protected int videoHeight = 0;
    protected int bufferedPosition = 0;
    /**
     * Returned by getCurrentPosition while no proxy exists; release2 resets it to 0.
     */
    protected int cachedPosition = 0;
    protected int lastPosition = 0;
    /**
     * targetState is what the handler-thread logic steers toward and checks before acting, and
     * state records what was last applied. pendingState holds a request to honour later, read by
     * onPrepared (PAUSE) and surfaceCreated (PLAY).
     */
    protected volatile STATE state;
    protected volatile STATE targetState;
    protected volatile STATE pendingState;
    private int retryIndex = 0;
    private Context context;
    private Handler mainHandler;
    private HistoryManager historyManager;
    private int bufferingTimeout = 60;
    private boolean useProxy = false;
    /**
     * Set only through setPlayMode for modes 2 and 3. internalPreparePlayer applies it to the
     * proxy both before and after prepareAsync.
     */
    private boolean loopPlay;
    /**
     * Set by pause before MSG_PAUSE runs, so an onPrepared arriving in between pauses instead of
     * starting. internalPlay and onPrepared clear it.
     */
    private boolean pauseRequested = false;
    /**
     * Id returned by preloadDataSource, or -1 when no preload is open. Stop and release close it
     * before resetting it to -1.
     */
    int preloadId = -1;
    private int lastBitrate = -1;
    /**
     * Saved through historyManager on stop and on release, then reset to empty vid and url, start
     * position -1 and width 0.
     */
    volatile HistoryInfo historyInfo = new HistoryInfo();
    private Prefetcher prefetcher;
    /**
     * Used only when it is at least 100, and then sent in thousands. For example 120 gives the
     * string "120000".
     */
    private int positionIntervalSeconds;
    /**
     * Passed to ShuttleProxy.seek and ShuttleProxy.close, and cleared by setDataSourceFlags. A
     * non-null value while ShuttleProxy is enabled makes seekTo delay its message by 100 ms.
     */
    volatile String shuttleUrl;
    /**
     * Filled by the BaseMediaPlayer$3 task. internalGetUrl2 takes it once, when ShuttleProxy is
     * enabled, and then sets it back to null.
     */
    String cachedDataSource;
    /**
     * Int flag sent to enableVoice on each prepare and by setVoiceEnabled; it starts at 1.
     */
    private int voiceEnabled = 1;

    /**
     * BACK_PAUSE is set by internalPauseForBackground. internalPlay resumes from it only once a
     * surface holder or a surface is present.
     */
    protected enum STATE {
        PLAY, PAUSE, BACK_PAUSE, PREPARE, PREPARED, SEEK_TO, STOP, IDLE
    }

    protected Callback callback;
    /**
     * Integer-keyed properties built by addProperty and handed to the proxy through addPropertyMap
     * on each prepare and source switch. The map is null until the first addProperty.
     */
    private Map<Integer, String> propertyMap;
    private double adStartTime;
    private int adEndTime;

    /**
     * Adapters bound to each new proxy by bindListeners for these seven events, instead of the
     * caller's listeners for them; each is given this instance.
     */
    private OnInfoListener infoListenerImpl = new InfoListenerImpl(this);
    private MediaPlayer.OnSeekCompleteListener seekListenerImpl = new SeekCompleteListenerImpl(this);
    private OnPreparedListener preparedListenerImpl = new PreparedListenerImpl(this);
    private OnErrorListener errorListenerImpl = new ErrorListenerImpl(this);
    private OnLoadingStatusListener loadingListenerImpl = new LoadingStatusListenerImpl(this);
    private OnRealVideoStartListener realVideoStartListenerImpl = new RealVideoStartListenerImpl(this);
    private OnCurrentPositionUpdateListener positionListenerImpl = new PositionUpdateListenerImpl(this);

    // Accessors used by the handler and the error runnable of this package.
    static void access$7700(BaseMediaPlayer player, Message message) {
        player.handleMessage(message);
    }

    static boolean access$7800(BaseMediaPlayer player, PlayerHandle handle, Message message) {
        return player.onPlayerError(handle, message);
    }

    /**
     * Only records the context and creates the main-thread handler, the history manager and the
     * network receiver. The worker thread is built later by prepareLooper on the first start.
     */
    public BaseMediaPlayer(Context context) {
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
        historyManager = HistoryManager.getInstance(context);
        networkSwitchListener = new NetworkSwitchListener();
    }

    public interface Callback {
    }

    /**
     * Wraps the new SurfaceTexture in a Surface and gives it to a live proxy; with render type 2
     * the texture is also cached on a MoveableTextureView. If the player was paused for
     * background, MSG_PLAY lets internalPlay resume now that a surface exists.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        PlayerLog.debug(TAG, "onSurfaceTextureAvailable");
        DebugLog.log("onSurfaceTextureAvailable:surface" + surface.toString());
        if (deviceProfile.getRenderType() == 2) {
            if (textureView instanceof MoveableTextureView) {
                ((MoveableTextureView)textureView).setCacheSurfaceTexture(surface);
            }
        }
        this.surface = new Surface(surface);
        if (null != mediaPlayer && !mediaPlayer.isReleased()) {
            mediaPlayer.setTextureViewSurface(this.surface);
        }
        if (targetState == STATE.BACK_PAUSE) {
            if (handler != null) {
                handler.sendEmptyMessage(MSG_PLAY);
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        PlayerLog.debug(TAG, "onSurfaceTextureSizeChanged width:" + width + " height:" + height);
    }

    /**
     * Outside render type 2 the Surface is released and dropped here. With render type 2 it is
     * kept until release2.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        PlayerLog.debug(TAG, "onSurfaceTextureDestroyed");
        DebugLog.log("onSurfaceTextureDestroyed:surface" + surface.toString());
        if (deviceProfile.getRenderType() != 2) {
            if (this.surface != null) {
                this.surface.release();
            }
            this.surface = null;
        }
        // Per TextureView, returning false leaves releasing the SurfaceTexture to this side rather
        // than to the view, which is wanted only while render type 2 caches it.
        return deviceProfile.getRenderType() != 2;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    public void setDataSourceBuilder(DataSourceBuilder builder) {
        dataSourceBuilder = builder;
    }

    public DataSourceBuilder getDataSourceBuilder() {
        return dataSourceBuilder;
    }

    public void setTextureView(TextureView textureView) {
        this.textureView = textureView;
    }

    /**
     * Metadata of the current video. onPrepared and internalPreparePlayer dereference it without a
     * null check, so it must be set before start.
     */
    public VideoInfo2 videoInfo;

    public void setVideoInfo(VideoInfo2 video) {
        this.videoInfo = video;
    }

    private boolean isHls;
    private boolean isDrm;
    private boolean isShuttleSource;
    private boolean isLocalFile;

    /**
     * Besides storing the flags, writes ShuttleConfig.enabled from isShuttleSource and clears
     * shuttleUrl. isHls and isDrm reach the proxy at prepare only when useProxy is off.
     */
    public void setDataSourceFlags(boolean isHls, boolean isDrm, boolean isShuttleSource, boolean isFFSrc, boolean isLocalFile) {
        this.isHls = isHls;
        this.isDrm = isDrm;
        this.isShuttleSource = isShuttleSource;
        ShuttleConfig.enabled = this.isShuttleSource;
        this.isLocalFile = isLocalFile;
        shuttleUrl = null;
        PlayerLog.debug(TAG, "setDataSource() - clear shuttle origin url");
    }

    private int playMode;

    public void setDataSourceFlagsWithMode(boolean isHls, boolean isDrm, boolean isShuttleSource, boolean isFFSrc, boolean isLocalFile, int mode) {
        setDataSourceFlags(isHls, isDrm, isShuttleSource, isFFSrc, isLocalFile);
        playMode = mode;
    }

    /**
     * Picks the seek path from targetState. PLAY, PAUSE and SEEK_TO seek the proxy directly and
     * move both states to SEEK_TO. IDLE and STOP start a fresh prepare and keep the target, and
     * PREPARE only keeps the target for onPrepared. PREPARED, BACK_PAUSE and a null target drop
     * the seek. Exceptions are logged, not thrown.
     */
    protected void internalSeekTo(int seekTime) {
        try {
            if (targetState == STATE.PLAY || targetState == STATE.PAUSE) {
                DebugLog.log("internalSeekTo");
                mediaPlayer.seekTo(seekTime);

                targetState = STATE.SEEK_TO;
                state = STATE.SEEK_TO;
            } else if (targetState == STATE.IDLE || targetState == STATE.STOP) {
                DebugLog.log("internalSeekTo" + "  STATE.IDLE");
                // internalPlay resets seekPositionPending before it queues the URL request, so the
                // value set right after it survives until onPrepared.
                internalPlay();
                seekPositionPending = seekTime;
            }else if (targetState == STATE.PREPARE) {
                seekPositionPending = seekTime;
            }else if (targetState == STATE.SEEK_TO) {
                mediaPlayer.seekTo(seekTime);

                targetState = STATE.SEEK_TO;
                state = STATE.SEEK_TO;
            }
        } catch (Exception e) {
            PlayerLog.exception(TAG, e);
        }
    }

    /**
     * Forces targetState to IDLE so internalPlay takes its prepare branch and queues MSG_GETURL.
     * It then marks idle, so the MSG_START queued later by onPrepared goes down internalStart's
     * play branch.
     */
    protected void resetToIdle() {
        targetState = STATE.IDLE;
        internalPlay();
        idle = true;
    }

    /**
     * Adopts the prepared proxy and pushes the DRM settings from videoInfo, then picks the next
     * step. A pause request wins. Otherwise a pending seek position starts playback (uplayer only)
     * and seeks, a pending PAUSE stays paused, and anything else queues MSG_START so internalStart
     * sees idle and plays.
     */
    protected void onPrepared(MediaPlayerProxy mp) {
        DebugLog.log("onPrepared ");
        this.mediaPlayer = mp;
        if (mediaPlayer != null) {
            mediaPlayer.setFMp4InHls(this.videoInfo.isFMp4InHls());
            mediaPlayer.setDrmLicenseUri(this.videoInfo.getDrmLicenseUri());
            mediaPlayer.setCopyright_key_client(this.videoInfo.getCopyrightKey());
            PlayerLog.debug("DRM_INFO", "" + this.videoInfo.isFMp4InHls());
            PlayerLog.debug("DRM_INFO", "" + (videoInfo.getDrmLicenseUri() == null ? "" : this.videoInfo.getDrmLicenseUri()));
            PlayerLog.debug("DRM_INFO", "" + (videoInfo.getCopyrightKey() == null ? "" : this.videoInfo.getCopyrightKey()));
        }

        // pauseRequested means pause() ran while preparing. Calling pause() again here queues
        // another MSG_PAUSE instead of pausing directly.
        if (pauseRequested) {
            pause();
        } else {
            targetState = STATE.PREPARED;
            // Example: seekTo(30000) while preparing left seekPositionPending at 30000. Here
            // playback starts on uplayer, jumps to 30000, targetState becomes SEEK_TO and the
            // pending value returns to 0.
            if (seekPositionPending > 0) {
                if (MediaPlayerProxy.isUplayerSupported()) {
                    mediaPlayer.start();
                }
                targetState = STATE.SEEK_TO;
                mediaPlayer.seekTo(seekPositionPending);
                seekPositionPending = 0;
            } else {
                if (pendingState == STATE.PAUSE) {
                    targetState = STATE.PAUSE;
                    pendingState = null;
                } else {
                    handler.sendEmptyMessage(MSG_START);
                    // When the proxy is not using the uplayer engine, the real-video-start
                    // callback is raised here straight away.
                    if (!isUsingUPlayer()) {
                        if (realVideoStartListener != null) {
                            realVideoStartListener.onRealVideoStart();
                        }
                    }
                }
            }
        }
        pauseRequested = false;
    }

    private boolean isUsingUPlayer() {
        return mediaPlayer != null && mediaPlayer.isUsingUMediaplayer();
    }

    /**
     * Packs an error code and detail into a Message and runs onPlayerError on the main thread
     * through BaseMediaPlayer$2. Errors raised on the worker thread therefore reach errorListener
     * on the main looper.
     */
    private void postPlayerMessage(PlayerHandle player, int msgType, int raw, Object msg) {
        Message message = new Message();
        message.what = msgType;
        message.arg1 = raw;
        message.obj = msg;
        mainHandler.post(new BaseMediaPlayer$2(this, player, message));
    }

    /**
     * Returns true whether or not a listener is set.
     */
    private boolean onPlayerError(PlayerHandle player, Message msg) {
        if (errorListener != null) {
            errorListener.onError(player, msg);
        }
        return true;
    }

    /**
     * Pauses the proxy if there is one and sets targetState to PAUSE even without a proxy. If
     * pause throws, the exception is ignored and targetState keeps its old value.
     */
    protected void internalPause() {
        PlayerLog.debug(LogTag.TAG_TIME, "BaseMediaPlayer internalPause" + ",mCurrentPlayer=" + mediaPlayer);
        try {
            DebugLog.log("internalPause");
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
            targetState = STATE.PAUSE;
        } catch (Exception exception) {
        }
    }

    /**
     * Builds the play URL from videoInfo through dataSourceBuilder, which must have been set. The
     * URL is logged only while PlayerLog.DEBUG is on.
     */
    final String getDataSource2() {
        String dataSouce = null;
        dataSouce = dataSourceBuilder.getDataSource(videoInfo);
        if (PlayerLog.DEBUG == true) {
            PlayerLog.debug(TAG, "getDataSource() - dataSource:" + dataSouce);
        }
        return dataSouce;
    }

    /**
     * Acts only with a proxy present. It pauses and sets both targetState and pendingState to
     * BACK_PAUSE, which internalPlay and the surface callbacks check before resuming.
     */
    private void internalPauseForBackground() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.pause();
                targetState = STATE.BACK_PAUSE;
                pendingState = STATE.BACK_PAUSE;
            }
        } catch (Exception exception) {
        }
    }

    public void setUseProxy(boolean b) {
        useProxy = b;
    }

    public boolean isUseProxy() {
        return useProxy;
    }

    /**
     * Creates and configures the proxy if none exists, then adds the request's URL and headers
     * with addDataSource rather than setDataSource. Failures are only printed.
     */
    private void internalSetDataSource(DataSourceRequest request) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayerProxy(useProxy);
            bindListeners(mediaPlayer);
            if (positionIntervalSeconds >= 100) {
                mediaPlayer.setPositionFrequency("" + (positionIntervalSeconds * 1000));
            }
            mediaPlayer.setUseAliPlayer(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);
            if (videoInfo != null) {
                mediaPlayer.setCopyright_key_client(this.videoInfo.getCopyrightKey());
                mediaPlayer.setDrmLicenseUri(this.videoInfo.getDrmLicenseUri());
                mediaPlayer.setFMp4InHls(this.videoInfo.isFMp4InHls());
            }
        }
        try {

            String dataSource = request.url;

            Map<String, String> headers = request.header;

            mediaPlayer.addDataSource(dataSource, headers);

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Runs on the handler thread for MSG_PREPARE. It creates the proxy if needed and copies
     * config-centre flags, buffering, subtitle, DRM, decode, network and video-type settings onto
     * it. It then sets the URL with extra headers, attaches the surface and calls prepareAsync. An
     * empty URL, or an exception from the data-source step onward, is posted as an error instead
     * of thrown.
     */
    protected void internalPreparePlayer(String url) {
        PerfTrace.begin("BaseMediaPlayer-preparePlayer");
        PerfTrace.begin("MediaPlayerProxyCreate");
        if (prefetcher != null) {
            prefetcher.onPrepareStart();
        }
        String dataSource = url;
        // Any seek kept from before this prepare was dropped by internalPlay, and internalSeekTo
        // may set it again afterwards.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayerProxy(useProxy);
            bindListeners(mediaPlayer);
            mediaPlayer.setUseAliPlayer(true);
            // -1 means no pursue type is set; release2 resets it to -1.
            if (mPursueType != -1) {
                mediaPlayer.setPursueVideoFrameType(mPursueType);
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);
        }
        PerfTrace.end("MediaPlayerProxyCreate");
        PerfTrace.begin("ConfigSet");
        if (positionIntervalSeconds >= 100) {
            mediaPlayer.setPositionFrequency("" + (positionIntervalSeconds * 1000));
        }
        //hit adaptive speed feature
        if (context != null) {
            // enabled_user_buckets_v2 is a comma list of bucket numbers. If it is absent or
            // malformed, parseBucketList gives null and the older enabled_user_buckets percentage
            // is used instead.
            int[] enabledUserBuckets = parseBucketList(ConfigCenter.getInstance().getConfig(ConfigNamespace.get(videoInfo.isHls()), "enabled_user_buckets_v2", null));
            if (enabledUserBuckets != null) {
                String adaptiveSuccess = hitAdaptiveSpeedV2(UTDevice.getUtdid(context), enabledUserBuckets);
                PlayerLog.debug(TAG, "hitAdaptiveSpeedV2:" + adaptiveSuccess);
                // The hit result, "1" or "0", is stored as property 63.
                mediaPlayer.addProperty(63, adaptiveSuccess);
            } else {
                // A non-numeric value leaves gear at 0, and hitAdaptiveSpeed then returns "0".
                String degradeGear = ConfigCenter.getInstance().getConfig(ConfigNamespace.get(videoInfo.isHls()), "enabled_user_buckets", "0");
                int gear = 0;
                try {
                    gear = Integer.parseInt(degradeGear);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                String adaptiveSuccess = hitAdaptiveSpeed(UTDevice.getUtdid(context), gear);
                PlayerLog.debug(TAG, "hitAdaptiveSpeed:" + adaptiveSuccess);
                mediaPlayer.addProperty(63, adaptiveSuccess);
            }
        }
        //online control fast mode
        String extsize_in_fast_mode = ConfigCenter.getInstance().getConfig(ConfigNamespace.get(videoInfo.isHls()), "extsize_in_fast_mode", "0");
        // The fast-mode value is forwarded only on Wi-Fi and when it is not "0"; otherwise "0" is
        // sent, so property 123 is set on every prepare.
        if (NetworkUtil.isWifi(context) && !extsize_in_fast_mode.equals("0")) {
            PlayerLog.debug(TAG, "fastmode: enable");
            mediaPlayer.addProperty(123, extsize_in_fast_mode);
        } else {
            PlayerLog.debug(TAG, "fastmode: disable");
            mediaPlayer.addProperty(123, "0");
        }
        //live
        PlayerLog.debug(LogTag.TAG_PLAYER, "preparePlayer ---> buffertime_before_play :"
                + this.buffertime_before_play + " / buffertime_playing :" + this.buffertime_playing);
        if (mediaPlayer != null) {
            // Explicit live buffer times are used only when both are non-empty. release2 resets
            // both to empty, so after a release the config-centre values, which default to "10",
            // go to setBufferProperty.
            if ((!TextUtils.isEmpty(this.buffertime_before_play) && !TextUtils.isEmpty(this.buffertime_playing))) {
                mediaPlayer.setLiveBufferProperty(this.buffertime_before_play, this.buffertime_playing);
            } else {
                //get configcenter property
                //before play缓冲时长
                String engine_buffer_before_play = ConfigCenter.getInstance().getConfig("player_engine_buffer", "buffertime_before_play", "10");
                //play缓冲时长
                String engine_buffer_playing = ConfigCenter.getInstance().getConfig("player_engine_buffer", "buffertime_playing", "10");
                mediaPlayer.setBufferProperty(engine_buffer_before_play, engine_buffer_playing);

            }
        }
        //add render property
        if (this.propertyMap != null) {
            final String item = "open_render_version";
            String open_render_version = ConfigCenter.getInstance().getConfig(ConfigNamespace.get(isHls),
                    item, "1");
            propertyMap.put(131, open_render_version);
        }
        String firstSubtitleUrl = null, secondSubtitleUrl = null;
        // Subtitles come from the network only for an uncached video with online subtitles, and
        // from the cache only for a cached video whose cache has them. Otherwise both URLs stay
        // null and setSubtitleUrls clears them on the proxy.
        boolean localSubtitle = videoInfo.isCached();
        boolean useNetSubtitle = !localSubtitle && NetworkUtil.hasOnlineSubtitle(videoInfo);
        boolean useLocalSubtitle = localSubtitle && videoInfo.getCacheInfo().hasSubtitle();
        if (useNetSubtitle) {
            firstSubtitleUrl = videoInfo.getFirstSubtitleUrl();
            secondSubtitleUrl = videoInfo.getSecondSubtitleUrl();
        } else if (useLocalSubtitle) {
            firstSubtitleUrl = videoInfo.getCacheInfo().getFirstSubtitle();
            secondSubtitleUrl = videoInfo.getCacheInfo().getSecondSubtitle();
        }
        setSubtitleUrls(firstSubtitleUrl, secondSubtitleUrl);

        mediaPlayer.addPropertyMap(propertyMap);

        mediaPlayer.enableVoice(voiceEnabled);
        // SEI is enabled only for HLS video with seiEnabled set, but the interval is sent for
        // every HLS video.
        if (videoInfo != null && videoInfo.isHls() && seiEnabled) {
            PlayerLog.debug(TAG, "enableSEI=" + seiEnabled);
            mediaPlayer.setEnableSEI(seiEnabled);
        }
        if (videoInfo != null && videoInfo.isHls()) {
            PlayerLog.debug(TAG, "seiinterval=" + seiInterval);
            mediaPlayer.setSEIInterval(seiInterval);
        }
        // chinaDrmLoaded is static and is set before loading, so these libraries are tried once
        // for all instances on the first chinaDRM source, even if the attempt fails. A failure in
        // the last three loads is caught and only logged.
        if (!chinaDrmLoaded && videoInfo.getCurrentSource() != null && "chinaDRM".equals(videoInfo.getCurrentSource().getDrmType())) {
            chinaDrmLoaded = true;
            System.loadLibrary("aliplayer-1.2.4");
            System.loadLibrary("uplayer24-1.2.4");
            try {
                System.loadLibrary("irdetodrm");
                System.loadLibrary("adoplayer_external_irdetodrm_wrapper");
                ChinaDrm.getInstance(context).loadSoWithLocal();
            } catch (Throwable throwable) {
                PlayerLog.error(TAG, "load so from remote!");
            }
        }
        // An empty key is sent as null rather than skipped. The licence URI below, by contrast, is
        // set only when it is non-empty.
        String drmEncrpt = videoInfo.getCopyrightKey();
        if (!TextUtils.isEmpty(drmEncrpt)) {
            PlayerLog.debug("drm", "传给播放器内核层的drmEncrpt:" + drmEncrpt);
            DebugLog.log("设置drmkey-->" + drmEncrpt);
            mediaPlayer.setCopyright_key_client(drmEncrpt);
        } else {

            mediaPlayer.setCopyright_key_client(null);
            DebugLog.log("设置drmkey-->" + null);
        }

        String drmLicenseUrl = videoInfo.getDrmLicenseUri();
        if (!TextUtils.isEmpty(drmLicenseUrl)) {
            mediaPlayer.setDrmLicenseUri(drmLicenseUrl);
        }
        mediaPlayer.setFMp4InHls(this.videoInfo.isFMp4InHls());

        // setRenderUsingHwc gets "1" only when the device render type is 0 and videoInfo asks for
        // it; otherwise it gets "0".
        if (this.deviceProfile != null && this.deviceProfile.getRenderType() == 0
                && this.videoInfo != null && this.videoInfo.isHwcRender()) {
            mediaPlayer.setRenderUsingHwc("1");
        } else {
            mediaPlayer.setRenderUsingHwc("0");
        }
        if (videoInfo != null && videoInfo.getCurrentSource() != null && videoInfo.getCurrentSource().isTcEnabled()) {
            mediaPlayer.setTcConfigPath(videoInfo.tcConfigPath);
        } else {
            mediaPlayer.setTcConfigPath(null);
        }

        // Video type starts at 0 and becomes 2 for a UPS video typed space_navigation. It becomes
        // 1 for live video, and because that is set later it wins over 2.
        mediaPlayer.setVideoType(0);
        if (videoInfo.getUpsInfo() != null && videoInfo.getUpsInfo().getVideo() != null) {
            String[] mType = videoInfo.getUpsInfo().getVideo().type;
            if (mType != null) {
                for (String type : mType) {
                    if ("space_navigation".equals(type)) {
                        PlayerLog.debug(TAG, "space_navigation video should set VideoType for nativeplayer");
                        mediaPlayer.setVideoType(2);
                        break;
                    }
                }
            }
        }

        // The local source flag is "0" when the video is not cached, "1" when it is cached but not
        // fully, and "2" when it is fully cached.
        if (videoInfo != null) {
            String localSource = "0";
            if (videoInfo.isCached()) {
                localSource = videoInfo.isFullyCached() ? "2" : "1";
            }
            mediaPlayer.setLocalSource(localSource);
        }

        //set netType and netProto.
        switch (NetworkUtil.getNetworkType(context)) {
            // Network type 0 and any unknown value map to net type "0" with NONE, and 1 maps to
            // "1" with WiFi. Types 2, 3 and 4 all give net type "2", with protocol 2G, 3G or 4G.
            case 0:
                mediaPlayer.setNetType("0");
                mediaPlayer.setNetProto("NONE");
                break;
            case 1:
                mediaPlayer.setNetType("1");
                mediaPlayer.setNetProto("WiFi");
                break;
            case 2:
                mediaPlayer.setNetType("2");
                mediaPlayer.setNetProto("2G");
                break;
            case 3:
                mediaPlayer.setNetType("2");
                mediaPlayer.setNetProto("3G");
                break;
            case 4:
                mediaPlayer.setNetType("2");
                mediaPlayer.setNetProto("4G");
                break;
            default:
                mediaPlayer.setNetType("0");
                mediaPlayer.setNetProto("NONE");
                break;

        }
        // Audio mode is on for audio-only videos and for play type 9, and off otherwise.
        if (!this.videoInfo.isAudioOnly()) {
            if (this.videoInfo.getPlayType() == 9) {
                mediaPlayer.setAudioMode(true);
            } else {
                mediaPlayer.setAudioMode(false);
            }
        } else {
            mediaPlayer.setAudioMode(true);
        }
        if (videoInfo.isLive()) {
            mediaPlayer.setVideoType(1);
        }
        if (videoInfo != null && videoInfo.getUpsInfo() != null && videoInfo.getUpsInfo().getController() != null) {
            // 设置增加起始档位「uplayer_ups_start_gear」
            int startGear = videoInfo.getUpsInfo().getController().autoClarityStartLevel;
            String clientCoreParaJsonStr = videoInfo.getUpsInfo().getController().clientCoreParaJsonStr;
            // The start gear is sent only when it is non-zero, and the core parameter JSON only
            // when it is non-empty.
            if (startGear != 0) {
                mediaPlayer.addProperty(186, String.valueOf(startGear));
                DebugLog.log("set uplayer_ups_start_gear: " + String.valueOf(startGear));
            }
            if (!TextUtils.isEmpty(clientCoreParaJsonStr)) {
                mediaPlayer.addProperty(187, clientCoreParaJsonStr);
                DebugLog.log("set open_render_vv_begin: " + clientCoreParaJsonStr);
            }
        }
        PerfTrace.end("ConfigSet");
        try {
            // An empty URL is posted as an error to the main thread and the prepare stops here,
            // leaving state unchanged.
            if (TextUtils.isEmpty(dataSource)) {
                PlayerLog.error(LogTag.TAG_PLAYER, "设置播放地址--> null");
                DebugLog.log("设置播放地址--> null");
                postPlayerMessage(null, 1006, 28001, "设置播放地址为空");
                return;
            } else {
                dataSource = dataSource.replaceAll("\r\n", "\n");
                PlayerLog.debug(LogTag.TAG_PLAYER, "设置播放地址-->" + dataSource);
                DebugLog.log("设置播放地址-->" + dataSource);
            }
            // The HLS and DRM flags from setDataSourceFlags are passed only while useProxy is off.
            if (!useProxy) {
                mediaPlayer.setHLS(isHls);
                mediaPlayer.setDRM(isDrm);
            }
            // Decides hardware decoding for the video's current source, since no source info is
            // passed. The choice is stored on the proxy and on videoInfo.
            updateHardwareDecode(null);
            PlayerLog.debug(LogTag.TAG_PLAYER, "usingHardwareDecode:" + usingHardwareDecode);
            PlayerLog.debug(LogTag.TAG_PLAYER, "preparePlayer ---> mPursueType :" + mPursueType);

            PlayerLog.debug(LogTag.TAG_PLAYER, "setMidADDataSource" + midADSource);
            PerfTrace.begin("setDataSourceMidAd");
            // The mid ad source is set before the main source, and after prepareAsync it is
            // prepared and cleared, so it applies to one prepare only.
            if (midADSource != null) {
                setMidADDataSource(midADSource);
            }
            PerfTrace.end("setDataSourceMidAd");
            PerfTrace.begin("setDataSource");
            // The extra headers carry the cached copy's codec, the UPS network cost from the
            // prefetcher and, for an uncached HDR source, the HDR mode from config.
            Map<String, String> headers = new HashMap<String, String>();
            if (videoInfo != null && videoInfo.isCached()) {
                headers.put("uplayer_source_codec_type", videoInfo.getCacheInfo().isH265() ? "H265" : "H264");
            }
            if (prefetcher != null && prefetcher.result != null) {
                headers.put("uplayer_ups_net_cost", prefetcher.result.netCost + "");
            }
            if (videoInfo != null && !videoInfo.isCached() && videoInfo.getCurrentSource() != null && videoInfo.getCurrentSource().isHdr()) {
                headers.put("uplayer_hdr_version", ConfigCenter.getInstance().getConfig("app_hdr", "app_hdr_mode", "0"));
            }
            mediaPlayer.setDataSource(dataSource, headers);
            PerfTrace.end("setDataSource");
            if (videoRendCut != null && videoRendCut.mode != -1) {
                mediaPlayer.setVideoRendCutMode(videoRendCut.mode, videoRendCut.offsetX, videoRendCut.offsetY);
            }

            if (laifengMode != -1) {
                mediaPlayer.setLaifengTSMode(laifengMode == 1);
            }

            if (loopPlay) {
                mediaPlayer.setIsLoopPlay(loopPlay);
            }

            addPostAD();

            if (prefetcher != null) {
                prefetcher.onDataSourceSet();
            }
            PlayerLog.debug(LogTag.TAG_PLAYER, "prepareplayer current thread " + android.os.Process.myTid());
            // A TextureView surface is preferred over the SurfaceHolder. With neither, the surface
            // callbacks attach the display later once a proxy exists.
            if (surface != null) {
                mediaPlayer.setTextureViewSurface(surface);
            } else if (surfaceHolder != null) {
                mediaPlayer.setDisplay(surfaceHolder);
            }
            PerfTrace.begin("prepareAsync");
            mediaPlayer.prepareAsync();
            PerfTrace.end("prepareAsync");
            if (loopPlay) {
                mediaPlayer.setIsLoopPlay(loopPlay);
            }

            if (midADSource != null) {
                prepareMidAD();
                midADSource = null;
            }
            // state becomes PREPARE only after prepareAsync has returned without throwing.
            state = STATE.PREPARE;
        } catch (Exception ex) {
            PlayerLog.error(TAG, Log.getStackTraceString(ex));
            DebugLog.log("MEDIA_ERROR_UNKNOWN:" + Log.getStackTraceString(ex));
            postPlayerMessage(null, 1002, 1, ex.getMessage());
        }
        PerfTrace.end("BaseMediaPlayer-preparePlayer");
    }

    /**
     * Registers the post-roll URL only when a URL is set and videoInfo has post-ad info; the empty
     * string left by release2 counts as no URL. Errors are printed and ignored.
     */
    private void addPostAD() {
        if (TextUtils.isEmpty(adPostUrl) || this.videoInfo == null || this.videoInfo.getPostAdInfo() == null) {
            return;
        }
        try {
            mediaPlayer.addPostADUrl(adPostUrl, adStartTime, adEndTime, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Dispatch on the handler thread. MSG_PREPARE carries the URL in obj, MSG_SWITCH_DATASOURCE
     * and MSG_SET_DATASOURCE carry a DataSourceRequest, and MSG_SEEK_TO carries the position in
     * arg1.
     */
    private void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_GETURL:
                internalGetUrl2();
                break;
            case MSG_START:
                internalStart();
                break;
            case MSG_PAUSE:
                internalPause();
                break;
            case MSG_PLAY:
                internalPlay();
                break;
            case MSG_SEEK_TO:
                internalSeekTo(msg.arg1);
                break;
            case MSG_PREPARE:
                String dataSource = (String)msg.obj;
                internalPreparePlayer(dataSource);
                break;
            case MSG_RELEASE:
                internalRelease2();
                break;
            case MSG_STOP:
                internalStop2();
                break;
            case MSG_SWITCH_DATASOURCE:
                internalSwitchDataSource((DataSourceRequest)msg.obj);
                break;
            case MSG_SET_DATASOURCE:
                internalSetDataSource((DataSourceRequest)msg.obj);
                break;
            case MSG_PAUSE_FOR_BACKGROUND:
                internalPauseForBackground();
                break;
            default:
                break;
        }
    }

    /**
     * Bundles a URL, its source info and its headers into one message object for the switch and
     * set data-source paths.
     */
    private class DataSourceRequest {
        public DataSourceRequest(String url, SourceInfo sourceInfo, Map<String, String> header) {
            this.url = url;
            this.sourceInfo = sourceInfo;
            this.header = header;
        }

        String url;
        SourceInfo sourceInfo;
        Map<String, String> header;
    }

    /**
     * Takes the URL cached by the $3 task once while ShuttleProxy is enabled, and otherwise builds
     * it now. It then queues MSG_PREPARE carrying the URL.
     */
    private void internalGetUrl2() {
        PlayerLog.error(TAG, "BaseMediaPlayer internalGetUrl");
        String dataSource;
        if (ShuttleProxy.isEnabled() && !TextUtils.isEmpty(this.cachedDataSource)) {
            dataSource = this.cachedDataSource;
            this.cachedDataSource = null;
            PlayerLog.error(TAG, "BaseMediaPlayer internalGetUrl() - got dataSource from mDataSource");
        } else {
            dataSource = getDataSource2();
        }
        DebugLog.log("getDataSource ");
        if (handler != null) {
            // If MSG_RELEASE or MSG_STOP is already queued, nothing is queued, so the teardown
            // runs without a fresh prepare behind it.
            if (handler.hasMessages(MSG_RELEASE) || handler.hasMessages(MSG_STOP)) {
                PlayerLog.error(TAG, "mHandler has release message, return");
            } else {
                handler.sendMessage(handler.obtainMessage(MSG_PREPARE, dataSource));
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        PlayerLog.debug(TAG, "surfaceChanged width:" + width + " height:" + height);
        surfaceHolder = holder;
    }

    /**
     * Keeps the first holder seen and attaches it to a live proxy. If the player was paused for
     * background with PLAY pending, MSG_PLAY resumes it.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        PlayerLog.debug(TAG, "surfaceCreated:" + holder.getSurface());
        DebugLog.log("BaseMediaPlayer surfaceCreated()");
        if (this.surfaceHolder == null) {
            this.surfaceHolder = holder;
        }
        if (null != mediaPlayer && !mediaPlayer.isReleased()) {
            DebugLog.log("BaseMediaPlayer surfaceCreated() setDisplay");
            try {
                mediaPlayer.setDisplay(this.surfaceHolder);
                if (targetState == STATE.BACK_PAUSE && pendingState == STATE.PLAY) {
                    if (handler != null) {
                        handler.sendEmptyMessage(MSG_PLAY);
                    }
                }
            } catch (Exception exception) {
                PlayerLog.error(LogTag.TAG_PLAYER, Log.getStackTraceString(exception));
            }
        }
    }

    /**
     * Only drops the holder reference. With no holder and no surface, internalPlay's BACK_PAUSE
     * branch will not start playback.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        PlayerLog.debug(TAG, "surfaceDestroyed");
        DebugLog.log("BaseMediaPlayer surfaceDestroyed()");
        surfaceHolder = null;
    }

    /**
     * The first MSG_START after start, stop or release finds idle false and resets to a new
     * prepare. The MSG_START queued by onPrepared then finds idle true and plays from PREPARED,
     * PAUSE or BACK_PAUSE, or else records PLAY as pending. The network receiver is registered
     * only on that second pass.
     */
    private void internalStart() {
        if (!idle) {
            resetToIdle();
        } else {
            if (targetState == STATE.PAUSE || targetState == STATE.PREPARED || targetState == STATE.BACK_PAUSE) {
                internalPlay();
            } else {
                pendingState = STATE.PLAY;
            }
            registerNetworkReceiver();
        }
    }

    /**
     * Receiver for the local host-switch broadcast. When config allows it (default "1") and the
     * is_wifi extra differs from the last known state, it tells the proxy to use the UPS Wi-Fi or
     * cellular domain.
     */
    private class NetworkSwitchListener extends BroadcastReceiver {
        boolean wifiConnected;

        public NetworkSwitchListener() {
            wifiConnected = NetworkUtil.isWifi(context);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean hostSwtichEnabled = ConfigCenter.getInstance().
                    getConfig("domain_manager", "change_when_net_update", "1").
                    equals("1");
            // A move to Wi-Fi with no Wi-Fi domain falls through to the cellular domain when that
            // one is set.
            boolean wifiUpdate = intent.getBooleanExtra("is_wifi", false);
            if (hostSwtichEnabled && wifiUpdate != wifiConnected) {
                if (mediaPlayer != null && videoInfo != null && videoInfo.getUpsInfo() != null && videoInfo.getUpsInfo().getDomain() != null) {
                    if (wifiUpdate && videoInfo.getUpsInfo().getDomain().wifiDomain != null) {
                        mediaPlayer.setDomainAfterNetChanged(videoInfo.getUpsInfo().getDomain().wifiDomain);
                    } else if (videoInfo.getUpsInfo().getDomain().cellularDomain != null) {
                        mediaPlayer.setDomainAfterNetChanged(videoInfo.getUpsInfo().getDomain().cellularDomain);
                    }
                }

            }
            // Updated on every broadcast, even when switching is disabled or nothing was switched.
            wifiConnected = wifiUpdate;
        }
    }

    private NetworkSwitchListener networkSwitchListener;

    private OnSubtitleListener subtitleListener;

    public void setSubtitleListener(OnSubtitleListener listener) {
        subtitleListener = listener;
    }

    /**
     * Attaches the stored listeners, and the adapters for seven events, to a proxy. The setters
     * only store fields, so a listener set after a proxy is created reaches it only if
     * bindListeners runs again.
     */
    public void bindListeners(MediaPlayerProxy player) {
        player.setOnPreparedListener(preparedListenerImpl);
        player.setOnVideoSizeChangedListener(videoSizeChangedListener);
        player.setOnCompletionListener(completionListener);
        player.setOnRealVideoCompletionListener(realVideoCompletionListener);
        player.setOnErrorListener(errorListenerImpl);
        player.setOnCoreMsgListener(coreMsgListener);
        player.setOnBufferingUpdateListener(bufferingUpdateListener);
        player.setOnSeekCompleteListener(seekListenerImpl);

        player.setOnScreenShotFinishListener(screenShotFinishListener);
        player.setOnCombineVideoListener(combineVideoListener);

        player.setOnADPlayListener(adPlayListener);
        player.setOnPostADPlayListener(postADPlayListener);
        player.setOnMidADPlayListener(midADPlayListener);
        player.setOnNetworkErrorListener(networkErrorListener);
        player.setOnADCountListener(adCountListener);
        player.setOnNetworkSpeedListener(networkSpeedListener);
        player.setOnNetworkSpeedPerMinute(networkSpeedPerMinuteListener);
        player.setOnBufferPercentUpdateListener(bufferPercentListener);
        player.setOnIsInitialListener(isInitialListener);
        player.setOnRealVideoStartListener(realVideoStartListenerImpl);
        player.setOnLodingStatusListener(loadingListenerImpl);
        player.setmOnLodingStatusListenerNoTrack(loadingStatusListenerNoTrack);
        player.setOnCurrentPositionUpdateListener(positionListenerImpl);
        player.setOnVideoIndexUpdateListener(videoIndexListener);
        player.setOnVideoCurrentIndexUpdateListener(videoCurrentIndexListener);
        player.setOnCdnSwitchListener(cdnSwitchListener);
        player.setOnVideoRealIpUpdateListener(videoRealIpListener);
        player.setOnTimeoutListener(timeoutListener);
        player.setOnPreLoadPlayListener(preLoadPlayListener);
        player.setOnHwDecodeErrorListener(hwDecodeErrorListener);
        player.setOnConnectDelayListener(connectDelayListener);
        player.setOnHttp302DelayListener(http302DelayListener);
        player.setOnQualityChangeListener(qualityChangeListener);
        player.setOnDropVideoFramesListener(dropVideoFramesListener);
        player.setOnInfoListener(infoListenerImpl);
        player.setmOnNativeShotDownListener(nativeShotDownListener);
        player.setOnCpuUsageListener(cpuUsageListener);
        player.setOnSliceUpdateListener(sliceUpdateListener);

        player.setOnSubtitleListener(subtitleListener);
    }

    /**
     * Moves toward PLAY from targetState. PLAY does nothing. BACK_PAUSE restarts only once a
     * holder or surface exists, and with render type 1 and a holder it then seeks to the current
     * position. PREPARED, PAUSE and SEEK_TO start the proxy. Anything else, including IDLE, STOP,
     * PREPARE and a never-set null, requests a new URL through MSG_GETURL. Exceptions are posted
     * as errors.
     */
    final void internalPlay() {
        PlayerLog.debug(LogTag.TAG_TIME, "BaseMediaPlayer play");
        DebugLog.log("BaseMediaPlayer play ");

        try {
            pauseRequested = false;
            pendingState = STATE.PLAY;
            if (targetState == STATE.PLAY) {
                DebugLog.log("STATE.PLAY" + " return ");
            } else if (targetState == STATE.BACK_PAUSE) {
                // With no display yet, targetState stays BACK_PAUSE while pendingState is PLAY, so
                // surfaceCreated or onSurfaceTextureAvailable later queue MSG_PLAY.
                if (surfaceHolder != null || surface != null) {
                    targetState = STATE.PLAY;
                    if (mediaPlayer != null) {
                        PlayerLog.debug(LogTag.TAG_PLAYER, "BaseMediaPlayer play STATE.BACK_PAUSE");
                        mediaPlayer.start();
                        if (getCurrentRenderType() == 1
                                && surfaceHolder != null) {
                            mediaPlayer.seekTo(mediaPlayer.getCurrentPosition());
                        }
                    }
                }

                if (surface != null) {
                    if (mediaPlayer != null) {
                        PlayerLog.debug(LogTag.TAG_PLAYER, "BaseMediaPlayer play STATE.BACK_PAUSE");
                        mediaPlayer.start();
                    }
                }
            } else if (targetState == STATE.PREPARED || targetState == STATE.PAUSE || targetState == STATE.SEEK_TO) {
                targetState = STATE.PLAY;
                if (mediaPlayer != null) {
                    PlayerLog.debug(LogTag.TAG_TIME, "BaseMediaPlayer player start");
                    DebugLog.log("internalStart");
                    mediaPlayer.start();
                }
            } else {
                seekPositionPending = 0;
                targetState = STATE.PREPARE;
                if (handler != null) {
                    handler.sendEmptyMessage(MSG_GETURL);
                }
            }
        } catch (Exception e) {
            postPlayerMessage(null, 1, 1, e.getMessage());
        }
    }

    private long seiInterval;
    private boolean seiEnabled;

    /**
     * Creates the map on first use, and a repeated key overwrites the earlier value. Properties
     * reach the proxy at the next prepare or source switch.
     */
    @SuppressLint("UseSparseArrays")
    public void addProperty(final Integer key, final String value) {
        if (this.propertyMap == null) {
            this.propertyMap = new HashMap<Integer, String>();
        }
        this.propertyMap.put(key, value);

    };

    /**
     * Live position from the proxy, or 0 if the proxy throws; cachedPosition while no proxy
     * exists.
     */
    public int getCurrentPosition() {
        try {
            if (mediaPlayer != null) {
                return mediaPlayer.getCurrentPosition();
            }
        } catch (Exception e) {
            return 0;
        }
        return cachedPosition;
    }


    /**
     * Does nothing without a handler. It sends coreMsgListener a message with what -4 when both
     * the info and core-message listeners are set, tells ShuttleProxy, then queues the seek and
     * notifies seekListener.
     */
    public void seekTo(final int seekTime) {
        if (handler != null) {
            if (infoListener != null && coreMsgListener != null) {
                Message msg = new Message();
                msg.what = -4;

                coreMsgListener.onMsg(msg, -1L);
            }
            PlayerLog.debug(LogTag.TAG_TIME, "BaseMediaPlayer send ShuttleProxy.seek");
            ShuttleProxy.seek(this.shuttleUrl, seekTime);

            // Any seek still queued is replaced, so only the latest target runs. For example,
            // seekTo(10000) followed quickly by seekTo(20000) leaves only the 20000 message.
            handler.removeMessages(MSG_SEEK_TO);
            Message msgSeekTo = Message.obtain();
            msgSeekTo.what = MSG_SEEK_TO;
            msgSeekTo.arg1 = seekTime;

            // With ShuttleProxy enabled and a shuttle URL known, the seek runs 100 ms later
            // instead of at once.
            if (ShuttleProxy.isEnabled() && this.shuttleUrl != null) {
                handler.sendMessageDelayed(msgSeekTo, 100L);
            } else {
                handler.sendMessage(msgSeekTo);
            }

            if (seekListener != null) {
                seekListener.onSeek();
            }
        }
    }

    /**
     * Sets pauseRequested first, even without a handler, so a prepare that completes before
     * MSG_PAUSE runs pauses instead of starting.
     */
    public void pause() {
        PlayerLog.debug(LogTag.TAG_TIME, "BaseMediaPlayer send pause");
        pauseRequested = true;
        if (handler != null) {
            handler.sendEmptyMessage(MSG_PAUSE);
        }
    }

    /**
     * Shares this instance's lock with getDuration and with the looper-flag blocks in
     * internalRelease2. It makes sure a live handler thread exists, then queues MSG_START.
     */
    public synchronized void start() {
        DebugLog.log("BaseMediaPlayer start " + ((videoInfo!=null) ? videoInfo.getVid(): ""));
        PlayerLog.debug(LogTag.TAG_TIME, "BaseMediaPlayer start");

        prepareLooper();
        PlayerLog.debug(LogTag.TAG_TIME, "BaseMediaPlayer prepareLooper done" + "handler" + handler);

        if (handler != null) {
            handler.sendEmptyMessage(MSG_START);
        }
    }

    /**
     * Clears idle and sets STOP at once on the calling thread, then drops every queued message and
     * runnable so MSG_STOP runs next. The handler thread keeps running.
     */
    public void stop() {
        idle = false;

        targetState = STATE.STOP;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessage(MSG_STOP);
        }
    }

    /**
     * Resets positions, states and per-video settings at once on the calling thread, clears the
     * queue and queues MSG_RELEASE. internalRelease2 then releases the proxy and quits the handler
     * thread unless a start cancelled that. With render type 2 the kept Surface is released here.
     */
    public void release2() {
        PlayerLog.debug(TAG, "release enter");
        DebugLog.log("BaseMediaPlayer release() mHandler:" + (handler == null));
        cachedPosition = 0;
        bufferedPosition = 0;
        lastPosition = 0;
        retryIndex = 0;
        seekPositionPending = 0;

        state = STATE.IDLE;
        targetState = STATE.IDLE;
        idle = false;
        lastPosition = 0;
        adPostUrl = "";
        adStartTime = 0.0;
        laifengMode = -1;
        mPursueType = -1;
        buffertime_before_play = "";
        buffertime_playing = "";
        try {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessage(MSG_RELEASE);
            }
        } catch (Exception e) {
            DebugLog.log("BaseMediaPlayer release() error " + NetworkUtil.getErrorString(e));
        }
        if (deviceProfile != null && deviceProfile.getRenderType() == 2) {
            if (this.surface != null) {
                this.surface.release();
            }
            this.surface = null;
        }
    }

    public int getWidth() {
        return videoWidth;
    }

    public int getHeight() {
        return videoHeight;
    }

    /**
     * Takes the height first and the width second.
     */
    public void setVideoSize(int height, int width) {
        videoWidth = width;
        videoHeight = height;
    }

    /**
     * Asks the proxy while it is prepared and no release is running, and otherwise falls back to
     * videoInfo's duration. Returns 0 when neither is available or the proxy throws
     * IllegalStateException.
     */
    public synchronized int getDuration() {
        int duration = 0;
        if (this.isPlayerPrepared() && !looperQuitting) {
            try {
                duration = mediaPlayer.getDuration();
            } catch (IllegalStateException e2) {
            }
        } else {
            if (videoInfo != null) {
                duration = videoInfo.getDuration();
            }
        }
        return duration;
    }

    /**
     * Listeners stored by the setters below and bound to a proxy when bindListeners runs at its
     * creation. The package-level ones are also read by the tasks in this package, such as
     * timeoutListener by BaseMediaPlayer$10.
     */
    private MediaPlayer.OnCompletionListener completionListener;
    private OnRealVideoCompletionListener realVideoCompletionListener;
    private MediaPlayer.OnBufferingUpdateListener bufferingUpdateListener;
    MediaPlayer.OnSeekCompleteListener seekCompleteListener;
    MediaPlayer.OnPreparedListener preparedListener;
    private MediaPlayer.OnVideoSizeChangedListener videoSizeChangedListener;
    private OnErrorListener errorListener;
    private OnCoreMsgListener coreMsgListener;
    OnTimeoutListener timeoutListener;
    private OnPreLoadPlayListener preLoadPlayListener;
    OnCurrentPositionUpdateListener currentPositionListener;
    OnUplayerPreparedListener uplayerPreparedListener;

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnRealVideoCompletionListener(OnRealVideoCompletionListener listener) {
        realVideoCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener listener) {
        bufferingUpdateListener = listener;
    }

    public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnVideoSizeChangedListener(MediaPlayer.OnVideoSizeChangedListener listener) {
        videoSizeChangedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnCoreMsgListener(OnCoreMsgListener listener) {
        coreMsgListener = listener;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    public void setOnCurrentPositionUpdateListener(OnCurrentPositionUpdateListener listener) {
        currentPositionListener = listener;
    }

    public void setOnTimeoutListener(OnTimeoutListener timeoutListener) {
        this.timeoutListener = timeoutListener;
    }

    public void setOnPreLoadPlayListener(OnPreLoadPlayListener preLoadPlayListener) {
        this.preLoadPlayListener = preLoadPlayListener;
    }

    /**
     * Called under start's lock. It builds the HandlerThread and handler when needNewLooper is set
     * and no release is queued or running. If a release is queued or running, it sets
     * cancelQuitLooper so internalRelease2 keeps the thread. For example, release2 then start
     * leaves MSG_RELEASE queued, and the release later keeps the looper.
     */
    private void prepareLooper() {
        boolean hasMessage = false;
        if (handler != null && handler.hasMessages(MSG_RELEASE)) {
            hasMessage = true;
        }
        PlayerLog.debug("BaseMediaPlayer_Handler", "prepareLooper 1"
                + this.looperQuitting +
                " hasmessage" + hasMessage);
        if (!hasMessage && !this.looperQuitting) {
            if (needNewLooper) {
                PlayerLog.debug("BaseMediaPlayer_Handler", "prepareLooper 2");
                needNewLooper = false;
                handlerThread = new HandlerThread(
                        "BaseMediaPlayer-java");
                handlerThread.start();
                PlayerLog.debug("BaseMediaPlayer_Handler", "prepareLooper 3");
                handler = new PlayerHandler(this, handlerThread.getLooper());
            }
        } else {
            PlayerLog.debug("BaseMediaPlayer_Handler", "prepareLooper cancelQuitLooper");
            cancelQuitLooper = true;
            // With a release both queued and running, the queued MSG_RELEASE is removed, while the
            // running one sees cancelQuitLooper and keeps the thread.
            if (hasMessage && this.looperQuitting) {
                PlayerLog.debug("BaseMediaPlayer_Handler", "prepareLooper 1");
                handler.removeMessages(MSG_RELEASE);
            }
        }
    }

    /**
     * Closes an open preload, stops the proxy, closes the shuttle URL and saves history. It then
     * resets historyInfo and unregisters the network receiver. Unlike release, the proxy and the
     * handler thread are kept.
     */
    private void internalStop2() {
        PlayerLog.debug("BaseMediaPlayer_Handler", "internalStop, cancelQuitLooper:" + cancelQuitLooper);
        DebugLog.log("BaseMediaPlayer internalStop() mCurrentPlayer:" + (mediaPlayer == null));
        if (null != mediaPlayer && preloadId != -1) {
            PlayerLog.debug(TAG, "closePreloadDataSource:" + preloadId);
            mediaPlayer.closePreloadDataSource(preloadId);
            preloadId = -1;
        }
        try {
            if (mediaPlayer != null) {
                historyInfo.width = mediaPlayer.getVideoWidth();
                mediaPlayer.stop();
                ShuttleProxy.close((shuttleUrl));
            }

            historyManager.save(historyInfo);

            historyInfo.vid = "";
            historyInfo.url = "";
            historyInfo.startPosition = -1;
            historyInfo.width = 0;
        } catch (Exception e) {
            DebugLog.log("BaseMediaPlayer internalStop() error:" + NetworkUtil.getErrorString(e));
            PlayerLog.exception(TAG, e);
        }
        unregisterNetworkReceiver();
    }

    private void registerNetworkReceiver() {
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(context);
        lbm.registerReceiver(networkSwitchListener, new IntentFilter("com.youku.phone.ups.host_switch"));
    }

    private void unregisterNetworkReceiver() {
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(context);
        lbm.unregisterReceiver(networkSwitchListener);
    }

    /**
     * Marks looperQuitting under the lock so prepareLooper will not build a second thread. It then
     * closes the preload, releases and nulls the proxy, saves history and unregisters the
     * receiver. Under the lock again it either honours a cancel from prepareLooper, keeping the
     * handler and thread for the new start, or clears the queue, nulls the handler, quits the
     * thread and sets needNewLooper so the next start builds a fresh one.
     */
    protected void internalRelease2() {
        PlayerLog.debug("BaseMediaPlayer_Handler", "internalRelease, cancelQuitLooper:" + cancelQuitLooper);
        DebugLog.log("BaseMediaPlayer internalRelease() mCurrentPlayer:" + (mediaPlayer == null));
        synchronized (this) {
            looperQuitting = true;
        }
        PlayerLog.debug("BaseMediaPlayer_Handler", "internalRelease, ");
        if (null != mediaPlayer && preloadId != -1) {
            PlayerLog.debug(TAG, "closePreloadDataSource:" + preloadId);
            mediaPlayer.closePreloadDataSource(preloadId);
            preloadId = -1;
        }
        try {
            if (mediaPlayer != null) {
                PlayerLog.debug("BaseMediaPlayer_Handler", "internalRelease, 2");
                historyInfo.width = mediaPlayer.getVideoWidth();
                mediaPlayer.release();
                ShuttleProxy.close((shuttleUrl));
                PlayerLog.debug("BaseMediaPlayer_Handler", "internalRelease, 3");
                mediaPlayer = null;

                historyManager.save(historyInfo);

                historyInfo.vid = "";
                historyInfo.url = "";
                historyInfo.startPosition = -1;
                historyInfo.width = 0;
            }
        } catch (Exception e) {
            DebugLog.log("BaseMediaPlayer internalRelease() error:" + NetworkUtil.getErrorString(e));
            PlayerLog.exception(TAG, e);
        }
        unregisterNetworkReceiver();
        synchronized (this) {
            PlayerLog.debug("BaseMediaPlayer_Handler", "internalRelease, 4");
            if (cancelQuitLooper) {
                PlayerLog.debug("BaseMediaPlayer_Handler", "internalRelease, cancelQuitLooper is true, return");
                cancelQuitLooper = false;
                looperQuitting = false;
                return;
            }
            PlayerLog.debug("BaseMediaPlayer_Handler", "internalRelease, 5");
            handler.removeCallbacksAndMessages(null);
            handler = null;
            PlayerLog.debug("BaseMediaPlayer_Handler", "internalRelease, 6");
            handlerThread.quit();
            PlayerLog.debug("BaseMediaPlayer_Handler", "internalRelease, 7");
            needNewLooper = true;
            looperQuitting = false;
        }
        PlayerLog.debug("BaseMediaPlayer_Handler", "internalRelease done");
    }

    public void changeVideoSize(int width, int height) {
        try {
            if (mediaPlayer == null) {
                PlayerLog.debug(TAG, "changeVideoSize:mCurrentPlayer == null");
            } else {
                mediaPlayer.changeVideoSize(width, height);
            }
        } catch (Exception exception) {
            PlayerLog.error(TAG, Log.getStackTraceString(exception));
        }
    }

    private OnScreenShotFinishListener screenShotFinishListener;
    private OnCombineVideoListener combineVideoListener;
    private OnADPlayListener adPlayListener;
    private OnPostADPlayListener postADPlayListener;
    private OnMidADPlayListener midADPlayListener;
    private OnNetworkErrorListener networkErrorListener;

    public void setOnScreenShotFinishListener(
            OnScreenShotFinishListener screenShotFinishListener) {
        this.screenShotFinishListener = screenShotFinishListener;
    }

    public void setOnCombineVideoListener(OnCombineVideoListener combineVideoListener) {
        this.combineVideoListener = combineVideoListener;
    }

    public void setOnADPlayListener(OnADPlayListener listener) {
        this.adPlayListener = listener;
    }

    public void setOnPostADPlayListener(OnPostADPlayListener listener) {
        this.postADPlayListener = listener;
    }

    public void setOnMidADPlayListener(OnMidADPlayListener listener) {
        this.midADPlayListener = listener;
    }

    public void setOnNetworkErrorListener(OnNetworkErrorListener networkErrorListener) {
        this.networkErrorListener = networkErrorListener;
    }

    OnLoadingStatusListener loadingStatusListener;
    private OnLoadingStatusListenerNoTrack loadingStatusListenerNoTrack;

    /**
     * The listener is wrapped in ShuttleLoadingStatusListener if ShuttleProxy is enabled at the
     * time of this call; the choice is not revisited later.
     */
    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        if (ShuttleProxy.isEnabled()) {
            if (listener != null)
                loadingStatusListener = new ShuttleLoadingStatusListener(this, listener);
            else
                loadingStatusListener = null;
        } else
            loadingStatusListener = listener;
    }

    public void setOnLoadingStatusListenerNoTrack(OnLoadingStatusListenerNoTrack loadingStatusListenerNoTrack) {
        this.loadingStatusListenerNoTrack = loadingStatusListenerNoTrack;
    }


    /**
     * ad count
     */

    private OnADCountListener adCountListener;

    public void setOnADCountListener(OnADCountListener countListener) {
        adCountListener = countListener;
    }


    /**
     * cdn speed
     */

    private OnNetworkSpeedListener networkSpeedListener;

    public void setOnNetworkSpeedListener(OnNetworkSpeedListener listener) {
        networkSpeedListener = listener;
    }

    /*
     * 每分钟cdn speed.
     */
    private OnNetworkSpeedPerMinute networkSpeedPerMinuteListener;

    public void setOnNetworkSpeedPerMinute(OnNetworkSpeedPerMinute listener) {
        networkSpeedPerMinuteListener = listener;
    }


    /**
     * buffer percent listener
     */

    private OnBufferPercentUpdateListener bufferPercentListener;

    public void setOnBufferPercentUpdateListener(OnBufferPercentUpdateListener listener) {
        bufferPercentListener = listener;
    }

    /**
     * init listener
     */

    private OnIsInitialListener isInitialListener;

    public void setOnIsInitialListener(OnIsInitialListener listener) {
        isInitialListener = listener;
    }

    /**
     * real video start
     */
    OnRealVideoStartListener realVideoStartListener;

    public void setOnRealVideoStartListener(OnRealVideoStartListener listener) {
        realVideoStartListener = listener;
    }

    /**
     * slice update listener
     */

    private OnSliceUpdateListener sliceUpdateListener;

    public void setOnSliceUpdateListener(OnSliceUpdateListener listener) {
        sliceUpdateListener = listener;
    }

    /**
     * video index update listener
     */

    private OnVideoIndexUpdateListener videoIndexListener;

    public void setOnVideoIndexUpdateListener(OnVideoIndexUpdateListener listener) {
        videoIndexListener = listener;
    }

    private OnVideoCurrentIndexUpdateListener videoCurrentIndexListener;

    public void setOnVideoCurrentIndexUpdateListener(OnVideoCurrentIndexUpdateListener listener) {
        videoCurrentIndexListener = listener;
    }

    private OnVideoRealIpUpdateListener videoRealIpListener;

    public void setOnVideoRealIpUpdateListener(OnVideoRealIpUpdateListener listener) {
        videoRealIpListener = listener;
    }

    /**
     * Besides being stored, its presence together with coreMsgListener lets seekTo send the -4
     * core message.
     */
    OnInfoListener infoListener;

    public void setOnInfoListener(OnInfoListener listener) {
        this.infoListener = listener;
    }

    private OnCdnSwitchListener cdnSwitchListener;

    public void setOnCdnSwitchListener(OnCdnSwitchListener listener) {
        this.cdnSwitchListener = listener;
    }

    private OnHwDecodeErrorListener hwDecodeErrorListener;

    private OnConnectDelayListener connectDelayListener;

    public void setOnConnectDelayListener(OnConnectDelayListener listener) {
        this.connectDelayListener = listener;
    }

    private OnHttp302DelayListener http302DelayListener;

    public void setOnHttp302DelayListener(OnHttp302DelayListener listener) {
        this.http302DelayListener = listener;
    }

    private OnQualityChangeListener qualityChangeListener;

    public void setOnQualityChangeListener(OnQualityChangeListener listener) {
        this.qualityChangeListener = listener;
    }

    private OnDropVideoFramesListener dropVideoFramesListener;

    public void setOnDropVideoFramesListener(OnDropVideoFramesListener listener) {
        this.dropVideoFramesListener = listener;
    }

    private OnSeekListener seekListener;

    private OnNativeShotDownListener nativeShotDownListener;

    private OnCpuUsageListener cpuUsageListener;

    public void setOnCpuUsageListener(OnCpuUsageListener onCpuUsageListener) {
        this.cpuUsageListener = onCpuUsageListener;
    }

    /**
     * Asks the live proxy which engine it uses. Before a proxy exists, it reports whether uplayer
     * is supported at all.
     */
    public boolean isUplayerActive() {
        if (this.mediaPlayer != null) {
            return mediaPlayer.isUsingUMediaplayer();
        } else {
            return MediaPlayerProxy.isUplayerSupported();
        }
    }

    public void setMidADDataSource(String url) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.setMidADDataSource(url);
            }
        } catch (Exception exception) {
            PlayerLog.error(TAG, Log.getStackTraceString(exception));
        }
    }

    public void prepareMidAD() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.prepareMidAD();
            }
        } catch (Exception exception) {
            PlayerLog.error(TAG, Log.getStackTraceString(exception));
        }
    }

    /**
     * Sends the mode as a "switchMode" header; for example, mode 3 gives switchMode=3.
     */
    public void switchDataSourceWithMode(String url, int mode, SourceInfo sourceInfo) {
        Map<String, String> header = new HashMap<String, String>();
        header.put("switchMode", "" + mode);
        switchDataSource(url, sourceInfo, header);
    }

    /**
     * Adds the HDR mode header for HDR sources, creating the map when it is null, so a caller's
     * map is modified in place. Any switch still queued is replaced, so only the latest request
     * runs on the handler thread. Ignored while no handler exists.
     */
    public void switchDataSource(String url, SourceInfo sourceInfo, Map<String, String> header) {
        if (handler != null) {
            if (sourceInfo != null && sourceInfo.isHdr()) {
                if (header == null) {
                    header = new HashMap<String, String>();
                }
                header.put("uplayer_hdr_version", ConfigCenter.getInstance().getConfig("app_hdr", "app_hdr_mode", "0"));
            }
            handler.removeMessages(MSG_SWITCH_DATASOURCE);
            Message msg = handler.obtainMessage(MSG_SWITCH_DATASOURCE,
                    new DataSourceRequest(url, sourceInfo, header));
            handler.sendMessage(msg);
        }
    }

    private String firstSubtitleRender, secondSubtitleRender;
    private String subtitleSoPath;

    /**
     * Requires a proxy. With a first URL and both native render values set, native subtitle
     * rendering is switched on and those values go into properties 16 and 17. Without a first URL,
     * that URL and the library path are cleared. A missing second URL is sent as an empty string.
     */
    private void setSubtitleUrls(String firstSubtitleUrl, String secondSubtitleUrl) {
        if (firstSubtitleUrl != null) {
            if (firstSubtitleRender != null && secondSubtitleRender != null) {
                DebugLog.log("subtitle video, set subtitle for native!");
                mediaPlayer.setSubtitleNativeRender(true);
                mediaPlayer.setSubtitleSoPath(subtitleSoPath);
                propertyMap.put(16,
                        firstSubtitleRender);
                propertyMap.put(17,
                        secondSubtitleRender);
            } else {
                mediaPlayer.setSubtitleNativeRender(false);
            }
            DebugLog.log(new StringBuffer()
                    .append("设置外挂字幕：")
                    .append("firstSubtitleUrl:" + firstSubtitleUrl)
                    .toString());
            mediaPlayer.setFirstSubtitleUrl(firstSubtitleUrl);
        } else {
            mediaPlayer.setFirstSubtitleUrl("");
            mediaPlayer.setSubtitleSoPath(null);
        }
        if (secondSubtitleUrl != null) {
            mediaPlayer.setSecondSubtitleUrl(secondSubtitleUrl);
        } else {
            mediaPlayer.setSecondSubtitleUrl("");
        }
    }

    /**
     * Handler-thread side of switchDataSource; without a proxy the request is dropped. It picks
     * subtitles for the new source, resends the properties and recomputes hardware decoding for
     * that source. It marks in the header whether the source is local ("1" cached, "2" fully
     * cached, else "0") and adds the network cost, then calls switchDataSource. Exceptions are
     * logged.
     */
    private void internalSwitchDataSource(DataSourceRequest request) {
        String dataSource = request.url;
        SourceInfo sourceInfo = request.sourceInfo;
        Map<String, String> header = request.header;
        try {
            if (mediaPlayer != null) {
                if (header == null) {
                    header = new HashMap<String, String>();
                }
                // realNetSubtitle is true when the new source is the cached one, so it selects
                // cached subtitles, not network ones.
                boolean realNetSubtitle = videoInfo.getCacheInfo().isCachedSource(sourceInfo),
                        useNetSubtitle = !realNetSubtitle && NetworkUtil.hasOnlineSubtitleForSource(videoInfo, sourceInfo),
                        useLocalSubtitle = realNetSubtitle && videoInfo.getCacheInfo().hasSubtitle();
                String firstSubtitleUrl = null, secondSubtitleUrl = null;
                if (useNetSubtitle) {
                    firstSubtitleUrl = videoInfo.getFirstSubtitleUrl();
                    secondSubtitleUrl = videoInfo.getSecondSubtitleUrl();
                } else if (useLocalSubtitle) {
                    firstSubtitleUrl = videoInfo.getCacheInfo().getFirstSubtitle();
                    secondSubtitleUrl = videoInfo.getCacheInfo().getSecondSubtitle();
                }
                setSubtitleUrls(firstSubtitleUrl, secondSubtitleUrl);

                mediaPlayer.addPropertyMap(propertyMap);
                updateHardwareDecode(sourceInfo);
                header.put("uplayer_is_local_source", "0");
                if (videoInfo.hasCachedSource() && videoInfo.getCacheInfo().isCachedSource(sourceInfo)) {
                    String value = videoInfo.isFullyCached() ? "2" : "1";
                    header.put("uplayer_is_local_source", value);
                }
                if (prefetcher != null && prefetcher.result != null) {
                    header.put("uplayer_ups_net_cost", "" + prefetcher.result.netCost);
                }
                StringBuffer sb = new StringBuffer();
                sb.append("SwitchDataSource").append("\r\n");

                sb.append("header:").append(header.toString()).append("\r\n");
                DebugLog.log(sb.append("url:" + dataSource).toString());
                mediaPlayer.switchDataSource(dataSource, header);
            }
        } catch (Exception exception) {
            PlayerLog.error(TAG, Log.getStackTraceString(exception));
        }
    }

    /**
     * True once a proxy exists and targetState is not PREPARE, IDLE or STOP; a never-set null
     * target also counts as prepared.
     */
    public boolean isPlayerPrepared() {
        if ((mediaPlayer != null) &&
                (targetState != STATE.PREPARE) &&
                (targetState != STATE.IDLE) &&
                (targetState != STATE.STOP)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stores the flag for the next prepare even without a handler, and applies it on the handler
     * thread when one exists.
     */
    public void setVoiceEnabled(int onOff) {

        voiceEnabled = onOff;
        if (handler != null) {
            handler.post(new BaseMediaPlayer$26(this, onOff));
        }
    }

    public int getVoiceEnabled() {
        return voiceEnabled;
    }

    /**
     * Without a handler the speed is dropped, not stored.
     */
    public void setPlaySpeed(double speed) {
        if (handler != null) {
            handler.post(new BaseMediaPlayer$23(this, speed));
        }
    }

    /**
     * Keeps the values for the next prepare, which applies them when mode is not -1. If the player
     * is prepared, they are also applied at once on the calling thread.
     */
    public void setVideoRendCutMode(final int mode, final float offsetXDegree,
                                    final float offsetYDegree) {


        if (videoRendCut != null) {
            videoRendCut.mode = mode;
            videoRendCut.offsetX = offsetXDegree;
            videoRendCut.offsetY = offsetYDegree;
        }
        if (this.isPlayerPrepared()) {
            mediaPlayer.setVideoRendCutMode(mode, offsetXDegree, offsetYDegree);
        }
    }

    /**
     * The second argument reaches the proxy as vrType.
     */
    public void switchPlayerMode(int playerMode, int isRemote) {
        if (handler != null) {
            handler.post(new BaseMediaPlayer$22(this, playerMode, isRemote));
        }
    }

    private DeviceProfile deviceProfile;

    public void setDeviceProfile(DeviceProfile deviceProfile) {
        this.deviceProfile = deviceProfile;
    }

    private boolean usingHardwareDecode;

    /**
     * Checks in this order. No videoInfo gives false, and forced hardware gives true, skipping the
     * remaining tests. Forced software gives false, and a UPS type of space_navigation gives true.
     * A cached H.265 copy or a source marked for hardware gives true. Performance level 1 with a
     * current source not marked for hardware gives false. No device support or an earlier hardware
     * failure gives false. Otherwise true; for example, an uncached unmarked source on a
     * supporting device whose level is not 1 returns true.
     */
    private boolean shouldUseHardwareDecode(SourceInfo sourceInfo) {
        if (videoInfo == null) {
            return false;
        }
        if (!videoInfo.isHardwareDecodeForced()) {
            if (videoInfo.isSoftwareDecodeForced()) {
                return false;
            }

            if (videoInfo.getUpsInfo() != null && videoInfo.getUpsInfo().getVideo() != null) {
                String[] mType = videoInfo.getUpsInfo().getVideo().type;
                if (mType != null) {
                    for (String type : mType) {
                        if ("space_navigation".equals(type)) {
                            PlayerLog.debug(TAG, "space_navigation video must use hardwareDecode");
                            return true;
                        }
                    }
                }
            }

            // With no source given, the whole video's cache and current source decide. With one
            // given, the cache counts only if it holds that source.
            if (sourceInfo == null) {
                boolean preferHardware = videoInfo.isCached() && videoInfo.getCacheInfo().isH265();
                boolean alwaysHardware = videoInfo.getCurrentSource() != null && videoInfo.getCurrentSource().isHardwareDecode();
                if (preferHardware || alwaysHardware) {
                    return true;
                }
            }
            else {

                boolean preferHardware = videoInfo.hasCachedSource()
                        && videoInfo.getCacheInfo().isCachedSource(sourceInfo)
                        && videoInfo.getCacheInfo().isH265();
                boolean alwaysHardware = sourceInfo.isHardwareDecode();
                if (preferHardware || alwaysHardware) {
                    return true;
                }

            }

            if (deviceProfile.getPerformanceLevel() == 1
                    && videoInfo.getCurrentSource() != null
                    && !videoInfo.getCurrentSource().isHardwareDecode()) {
                return false;
            }

            if (!deviceProfile.isHardwareDecodeSupported() || videoInfo.isHardwareDecodeFailed()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Stores the choice in the field logged by prepare, on the proxy if there is one, and on
     * videoInfo.
     */
    private void updateHardwareDecode(SourceInfo sourceInfo) {
        usingHardwareDecode = shouldUseHardwareDecode(sourceInfo);
        if (mediaPlayer != null) {
            mediaPlayer.setHardwareDecode(usingHardwareDecode);
        }
        if (videoInfo != null) {
            videoInfo.setHardwareDecode(usingHardwareDecode);
        }
    }

    public void playPostAD() {
        if (null != mediaPlayer) {
            mediaPlayer.playPostAD();
        }
    }

    private static boolean chinaDrmLoaded = false;

    private void setLoopPlay(boolean loopPlay) {
        this.loopPlay = loopPlay;
    }

    /**
     * Mode 1 turns on proxy use, 3 turns on loop play and 2 turns on both. Other values change
     * nothing, and neither flag is turned off here.
     */
    public void setPlayMode(int mode) {
        if (mode == 1) {
            setUseProxy(true);
        } else if (mode == 3) {
            setLoopPlay(true);
        } else if (mode == 2) {
            setUseProxy(true);
            setLoopPlay(true);
        }
    }

    public String getPlayerInfoByKey(int key) {
        try {
            if (null != mediaPlayer) {
                return mediaPlayer.getPlayerInfoByKey(key);
            }
        } catch (Exception ex) {
            PlayerLog.error(TAG, "getPlayerInfoByKey error" + ex.getMessage());
        }
        return null;
    }

    public int getCurrentRenderType() {
        if (mediaPlayer != null) {
            return mediaPlayer.getCurrentRenderType();
        }
        return 0;
    }

    /**
     * -1 leaves the proxy's TS mode untouched; 1 turns it on and any other value turns it off at
     * prepare. release2 resets it to -1.
     */
    private int laifengMode = -1;

    private boolean hdrFlag;

    public void setHdrFlag(boolean hdrFlag) {
        this.hdrFlag = hdrFlag;
    }

    private int mPursueType = -1;
    private String buffertime_before_play = "", buffertime_playing = "";

    /**
     * A mode of -1 means prepare applies no render cut.
     */
    private static class VideoRendCutConfig {
        public VideoRendCutConfig() {
        }

        int mode = -1;
        float offsetX, offsetY;
    }

    VideoRendCutConfig videoRendCut = new VideoRendCutConfig();

    /**
     * Parses a comma list such as "1,3,7" into {1,3,7}. Null input or any non-integer entry,
     * including one with spaces around the number or an empty string, gives null.
     */
    private int[] parseBucketList(String enabled_user_buckets) {
        int[] result = null;
        try {
            if (enabled_user_buckets != null) {
                String[] sIntegers = enabled_user_buckets.split(",");
                result = new int[sIntegers.length];
                for (int i = 0; i < sIntegers.length; i++) {
                    result[i] = Integer.parseInt(sIntegers[i]);
                }

            }
        } catch (NumberFormatException e) {
            result = null;
        }
        return result;
    }

    /**
     * Returns "1" when the utdid's bucket, a digit 0 to 9, is among the listed buckets, and "0"
     * otherwise.
     */
    private String hitAdaptiveSpeedV2(String utdid, int[] enabledUserBuckets) {
        final String utdidEncode = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789/+";
        // The fourth character from the end is looked up in the standard Base64 alphabet and only
        // its last decimal digit is kept. For example, 'k' has index 36 and gives bucket 6. A
        // character outside the alphabet gives -1, which matches no listed bucket.
        int utdidIndex = utdidEncode.indexOf(utdid.charAt(utdid.length() - 4)) % 10;
        if (enabledUserBuckets != null) {
            for (int i : enabledUserBuckets) {
                if (utdidIndex == i) {
                    return "1";
                }
            }
        }
        return "0";
    }

    /**
     * Turns a percentage into a count of the 64 alphabet positions and hits when the same utdid
     * character's index is below that count. For example, 25 gives 25*64/100 = 16, so characters A
     * to P (indices 0 to 15) hit, while 1 gives 0 and nobody hits. It needs a utdid longer than 4
     * characters; otherwise, or on any error, it returns "0".
     */
    private String hitAdaptiveSpeed(String utdid, int percentage) {
        String ret = "0";
        int enabledUserBuckets = percentage * 64 / 100;
        try {
            final String utdidEncode = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789/+";
            int utdidIndex = -1;
            if (utdid != null && utdid.length() > 4 && enabledUserBuckets > 0) {
                utdidIndex = utdidEncode.indexOf(utdid.charAt(utdid.length() - 4));
                if (utdidIndex >= 0 && utdidIndex < enabledUserBuckets) {
                    ret = "1";
                }
            }
        } catch (Throwable e) {

        }
        return ret;
    }

}
