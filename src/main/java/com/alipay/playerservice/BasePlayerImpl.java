/*
 * Wraps a media player in a playback controller with a numbered state machine, an interceptor
 * chain around each major action, and fan-out of player callbacks to registered listeners.
 * playVideo stops any current session and then gets playback info, either from cached data in the
 * request or from a new video-info request. On success it stores the info, configures the media
 * player, pushes player properties and calls start. Start, seek, completion, errors, loading and
 * source switching each copy their registered interceptors, append a final step that does the real
 * work, and run the chain. Player callbacks update currentState and targetState before they are
 * forwarded to event listeners, or to statistic listeners for metrics.
 */
package com.alipay.playerservice;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;

import com.alipay.mobile.beehive.utils.LogUtils;
import com.alipay.nativeplayer.Profile;
import com.alipay.player.util.OrangeConfigProxy;
import com.alipay.player.util.OrangeNamespaceConfig;
import com.alipay.playerservice.base.BaseMediaPlayer;
import com.alipay.playerservice.base.Chain;
import com.alipay.playerservice.base.DefaultDataSourceProcessor;
import com.alipay.playerservice.base.IPlayer;
import com.alipay.playerservice.base.Interceptor;
import com.alipay.playerservice.base.RealInterceptionChain;
import com.alipay.playerservice.data.IVideoInfoRequest;
import com.alipay.playerservice.data.SdkVideoInfo;
import com.alipay.playerservice.data.UpsVideoInfoRequest;
import com.alipay.playerservice.error.ErrorParam;
import com.alipay.playerservice.error.VideoRequestError;
import com.alipay.playerservice.listeners.PlayEventListener;
import com.alipay.playerservice.listeners.PlayStatisticListener;
import com.alipay.playerservice.statistics.PlayTimeTrack;
import com.alipay.playerservice.statistics.proxy.UtProxy;
import com.alipay.playerservice.statistics.proxy.VpmProxy;
import com.alipay.playerservice.util.TLogUtil;
import com.alipay.uplayer.AssSubtitle;
import com.youku.uplayer.OnADCountListener;
import com.youku.uplayer.OnADPlayListener;
import com.youku.uplayer.OnCdnSwitchListener;
import com.youku.uplayer.OnCombineVideoListener;
import com.youku.uplayer.OnConnectDelayListener;
import com.youku.uplayer.OnCpuUsageListener;
import com.youku.uplayer.OnCurrentPositionUpdateListener;
import com.youku.uplayer.OnDropVideoFramesListener;
import com.youku.uplayer.OnHttp302DelayListener;
import com.youku.uplayer.OnInfoListener;
import com.youku.uplayer.OnIsInitialListener;
import com.youku.uplayer.OnLoadingStatusListener;
import com.youku.uplayer.OnLoadingStatusListenerNoTrack;
import com.youku.uplayer.OnMidADPlayListener;
import com.youku.uplayer.OnNetworkErrorListener;
import com.youku.uplayer.OnNetworkSpeedListener;
import com.youku.uplayer.OnNetworkSpeedPerMinute;
import com.youku.uplayer.OnPostADPlayListener;
import com.alipay.uplayer.OnPreLoadPlayListener;
import com.alipay.uplayer.OnQualityChangeListener;
import com.alipay.uplayer.OnRealVideoCompletionListener;
import com.alipay.uplayer.OnRealVideoStartListener;
import com.alipay.uplayer.OnScreenShotFinishListener;
import com.alipay.uplayer.OnSliceUpdateListener;
import com.alipay.uplayer.OnSubtitleListener;
import com.alipay.uplayer.OnTimeoutListener;
import com.alipay.uplayer.OnVideoCurrentIndexUpdateListener;
import com.alipay.uplayer.OnVideoIndexUpdateListener;
import com.alipay.uplayer.OnVideoRealIpUpdateListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registers itself with the media player as the receiver of every callback it reports, so the same
 * object both drives the player and turns its events into state changes and listener calls.
 */
public class BasePlayerImpl implements IPlayer, PlayEventListener, PlayStatisticListener {
    public static String TAG = "BasePlayerImpl";

    /**
     * Play id copied into a request that arrives without one.
     */
    private String defaultPlayId;

    /**
     * Screenshot and combine callbacks go only to these single listeners and are dropped while a
     * field is null.
     */
    private OnScreenShotFinishListener screenShotListener;
    private OnCombineVideoListener combineVideoListener;

    /**
     * Kept so that a later playVideo can cancel a request that is still running before it starts a
     * new one.
     */
    protected IVideoInfoRequest videoInfoRequest;

    /**
     * Written only when stop or release runs while buffering (state 8); at any other time it keeps
     * its earlier value.
     */
    public int stopReason = 0; //缓冲中调用stop的原因：1 正在seek，2 其他

    // 播放状态：0 空闲，1 获取播放信息中，2 播放信息获取成功，3 播放信息获取失败，4 准备中，5 广告播放中，
    // 6 正片播放中，7 中插广告播放中，8 缓冲中，9 暂停，10 已释放，11 已停止
    int currentState = 0;
    /**
     * State that onEndLoading restores once buffering ends. start, pause, stop, release, info
     * failure and real-video start set it together with currentState. Info success, buffering and
     * the ad states change only currentState, so onEndLoading replaces them with this value.
     */
    int targetState = 0;

    /**
     * Every forwarding method below loops over this list; onDestroy clears it after its last
     * notification.
     */
    List<PlayEventListener> eventListeners = new ArrayList<PlayEventListener>();

    /** 统计监听 */
    List<PlayStatisticListener> statisticListeners = new ArrayList<PlayStatisticListener>();

    /**
     * Created in the constructor and handed this object as the listener for each of its callbacks.
     */
    BaseMediaPlayer mediaPlayer;
    /**
     * While true, position updates are not stored or forwarded. Set by a seek; cleared by
     * onSeekComplete, onRealVideoStart, stop and release.
     */
    boolean isSeeking;
    protected PlayVideoInfo playVideoInfo;
    /**
     * Starts as an empty SdkVideoInfo so getters such as getDuration have an object before the
     * first play. It is replaced on info success, by a failure that carries info, or by the
     * cached-data path.
     */
    SdkVideoInfo videoInfo = new SdkVideoInfo();

    private Context context;
    /**
     * 调试信息
     */
    PlayTimeTrack playTimeTrack;
    /**
     * Cleared at the start of each play and set when the main video begins.
     */
    private boolean realVideoStarted;

    private PlayerConfig playerConfig;

    // 播放倍速
    private double playSpeed;
    /**
     * Bound to the main looper; destroy removes all of its pending callbacks and messages.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Each action copies its list, appends its own final step and runs the chain from index 0. The
     * copy keeps the appended step out of the registered list, so repeated calls do not pile up
     * final steps.
     */
    private List<Interceptor<Void>> startInterceptors = new ArrayList<Interceptor<Void>>();
    private List<Interceptor<Integer>> seekInterceptors = new ArrayList<Interceptor<Integer>>();
    private List<Interceptor<ErrorParam>> errorInterceptors = new ArrayList<Interceptor<ErrorParam>>();
    private List<Interceptor<ErrorParam>> networkErrorInterceptors = new ArrayList<Interceptor<ErrorParam>>();
    private List<Interceptor<Void>> startPlayInterceptors = new ArrayList<Interceptor<Void>>();
    private List<Interceptor<Void>> loadingInterceptors = new ArrayList<Interceptor<Void>>();
    private List<Interceptor<Integer>> switchSourceInterceptors = new ArrayList<Interceptor<Integer>>();
    private List<Interceptor<PlayVideoInfo>> playInterceptors = new ArrayList<Interceptor<PlayVideoInfo>>();
    private List<Interceptor<Void>> completionInterceptors = new ArrayList<Interceptor<Void>>();
    /**
     * Player property values, keyed by integer ids. prepareStatistics fills this map and passes it
     * to the media player; a concurrent map allows reads and writes from different threads.
     */
    private Map<Integer, String> playerProperties = new ConcurrentHashMap<Integer, String>();

    /**
     * Builds and configures the media player. The config must be stored first because the profile
     * init, listener setup and play flags all read it.
     */
    public BasePlayerImpl(Context context, PlayerConfig playerConfig) {
        this.context = context;
        this.playerConfig = playerConfig;
        mediaPlayer = new BaseMediaPlayer();
        mediaPlayer.setPlayerConfig(playerConfig);

        // Profile setup runs once per instance, using the profile key from the config and the
        // application context.
        Profile.initProfile("YoukuNativePlayer", playerConfig.getProfileKey(), context);
        setupMediaPlayerListeners();
        mediaPlayer.setDataSourceProcessor(new DefaultDataSourceProcessor());
        mediaPlayer.setPlayFlags(playerConfig.getPlayFlags());
    }

    /**
     * Each cast targets a callback interface the media player reports through; casting to an
     * interface this class does not implement would throw ClassCastException during construction.
     */
    private void setupMediaPlayerListeners() {
        // mediaPlayer callback
        mediaPlayer.setOnBufferingUpdateListener((MediaPlayer.OnBufferingUpdateListener) this);
        mediaPlayer.setOnCompletionListener((MediaPlayer.OnCompletionListener) this);
        mediaPlayer.setRealVideoCompletionListener((OnRealVideoCompletionListener) this);
        mediaPlayer.setOnErrorListener((MediaPlayer.OnErrorListener) this);
        mediaPlayer.setOnPreparedListener((MediaPlayer.OnPreparedListener) this);
        mediaPlayer.setOnSeekCompleteListener((MediaPlayer.OnSeekCompleteListener) this);
        mediaPlayer.setOnVideoSizeChangedListener((MediaPlayer.OnVideoSizeChangedListener) this);
        mediaPlayer.setCurrentPositionListener((OnCurrentPositionUpdateListener) this);
        mediaPlayer.setScreenShotFinishListener((OnScreenShotFinishListener)this);
        mediaPlayer.setCombineVideoListener((OnCombineVideoListener)this);
        mediaPlayer.setAdPlayListener((OnADPlayListener)this);
        mediaPlayer.setPostAdPlayListener((OnPostADPlayListener)this);
        mediaPlayer.setAdCountListener((OnADCountListener)this);
        mediaPlayer.setMidAdPlayListener((OnMidADPlayListener)this);
        mediaPlayer.setRealVideoStartListener((OnRealVideoStartListener)this);
        mediaPlayer.setLoadingStatusListener((OnLoadingStatusListener)this);
        // No-track loading events are routed to the onNoTrack methods, which notify listeners
        // without touching currentState, unlike onStartLoading and onEndLoading.
        mediaPlayer.setLoadingStatusListenerNoTrack(new OnLoadingStatusListenerNoTrack() {
            @Override
            public final void onStartLoading() {
                onNoTrackStartLoading();
            }

            @Override
            public final void onEndLoading() {
                onNoTrackEndLoading();
            }
        });
        mediaPlayer.setTimeoutListener((OnTimeoutListener)this);

        //statistic callback
        mediaPlayer.setInfoListener((OnInfoListener) this);
        mediaPlayer.setNetworkSpeedListener((OnNetworkSpeedListener)this);
        // Per-minute speed, income and speed-object events are passed to statistic listeners as
        // generic onInfo calls with fixed what codes and playerInstance 0, not through dedicated
        // methods.
        mediaPlayer.setNetworkSpeedPerMinuteListener(new OnNetworkSpeedPerMinute() {
            @Override
            public final void onSpeedUpdate(int currentSpeed) {
                for (PlayStatisticListener listener : statisticListeners) {
                    listener.onInfo(2300, currentSpeed, 0, null, 0);
                }
            }

            @Override
            public final void onNetWorkIncome(int currentIncome) {
                for (PlayStatisticListener listener : statisticListeners) {
                    listener.onInfo(60001, currentIncome, 0, null, 0);
                }
            }

            @Override
            public final void onNetWorkSpeed(Object netWorkSpeedObject) {
                for (PlayStatisticListener listener : statisticListeners) {
                    listener.onInfo(60002, 0, 0, netWorkSpeedObject, 0);
                }
            }
        });
        // Both heartbeat kinds are forwarded to event listeners through the final heartbeat
        // methods below.
        mediaPlayer.setPlayHeartListener(new BaseMediaPlayer.OnPlayHeartListener() {
            @Override
            public final void onHeart() {
                onPlayHeartbeat();
            }

            @Override
            public final void onHlsHeart() {
                onPlayHeartbeatSecondary();
            }
        });
        mediaPlayer.setVideoIndexUpdateListener((OnVideoIndexUpdateListener)this);
        mediaPlayer.setVideoRealIpUpdateListener((OnVideoRealIpUpdateListener)this);
        mediaPlayer.setConnectDelayListener((OnConnectDelayListener)this);
        mediaPlayer.setQualityChangeListener((OnQualityChangeListener)this);
        mediaPlayer.setHttp302DelayListener((OnHttp302DelayListener)this);
        mediaPlayer.setIsInitialListener((OnIsInitialListener)this);
        mediaPlayer.setDropVideoFramesListener((OnDropVideoFramesListener)this);
        mediaPlayer.setVideoRealIpUpdateListener((OnVideoRealIpUpdateListener)this);
        mediaPlayer.setNetworkErrorListener((OnNetworkErrorListener)this);
        mediaPlayer.setPreLoadPlayListener((OnPreLoadPlayListener)this);
        mediaPlayer.setVideoCurrentIndexUpdateListener((OnVideoCurrentIndexUpdateListener)this);
        mediaPlayer.setCdnSwitchListener((OnCdnSwitchListener)this);
        mediaPlayer.setCpuUsageListener((OnCpuUsageListener)this);
        mediaPlayer.setSliceUpdateListener((OnSliceUpdateListener)this);
        mediaPlayer.setSubtitleListener((OnSubtitleListener)this);
    }

    @Override
    public final void playVideo(PlayVideoInfo playVideoInfo) {
        if (playVideoInfo == null || TextUtils.isEmpty(playVideoInfo.vid)) {
            LogUtils.d(TAG, "playVideo Error, invalid playVideoInfo");
            return;
        }

        // Writes into the caller's object, so the caller sees the fallback play id afterwards.
        if (TextUtils.isEmpty(playVideoInfo.playId)) {
            playVideoInfo.setPlayId(defaultPlayId);
        }
        LogUtils.info(TAG, "playVideo, call stop first");
        // The old session is ended first, which moves currentState to stopped and notifies
        // onRelease. This is done before playVideoInternal sets the fetching state, so the new
        // session never sees the old state.
        stop();
        LogUtils.info(TAG, "playVideo, call stop finished");
        playVideoInternal(playVideoInfo);
    }

    /**
     * Resets the session and either builds SdkVideoInfo from data carried in the request or starts
     * a network request. Both paths end in onGetVideoInfoSuccess or onGetVideoInfoFailed.
     */
    private void playVideoInternal(final PlayVideoInfo playVideoInfo) {
        LogUtils.info(TAG, "playVideoInternal, vid=" + playVideoInfo.vid);
        TLogUtil.log("playVideoInternal:" + playVideoInfo.vid);

        // Both states become 1, so a buffering end during the fetch has nothing older to restore.
        currentState = 1;
        targetState = currentState;
        realVideoStarted = false;

        // Must be set before any success callback, because onGetVideoInfoSuccess reads the media
        // codec type from it.
        this.playVideoInfo = playVideoInfo;

        // Cancelling the earlier request keeps its late result from replacing this session's info.
        if (videoInfoRequest != null) {
            videoInfoRequest.cancel();
        }

        for (final PlayEventListener listener : eventListeners) {
        }
        // When the request holds cached data, no network call is made. Cached response data takes
        // precedence over a direct source. If neither is present, the existing videoInfo object is
        // kept and only the fields set below are updated.
        if (playVideoInfo.hasUpsCache()) {//如果是ups预下载
            LogUtils.info(TAG, "StartPlayTrack ups预缓存起播");
            //此处需要将 PlayVideoInfo 转换成 SdkVideoInfo,否则后续播放流程行为同以前不统一.
            if (playVideoInfo.getUpsData() != null) {//ups数据本地播
                videoInfo = new SdkVideoInfo(playVideoInfo.getUpsData(), playVideoInfo.upsExtra);
                videoInfo.upsParams.ckey = playVideoInfo.getCkey();
                videoInfo.upsParams.psid = playVideoInfo.getPsid();
                videoInfo.setExtraParams(playVideoInfo.getExtraParams());
                videoInfo.setCacheData(playVideoInfo.getCacheData());
            } else if (playVideoInfo.getDirectSource() != null) {//非ups播放
                videoInfo = new SdkVideoInfo(playVideoInfo.getDirectSource(), playVideoInfo.getDirectSourceType(), playVideoInfo.getDirectSourceExtra());
                videoInfo.setExtraParams(playVideoInfo.getExtraParams());
            }
            // A negative progress means none is given; for example -1 keeps whatever progress the
            // info already has.
            if (playVideoInfo.getProgress() >= 0) {
                videoInfo.setProgress(playVideoInfo.getProgress());
            }
            videoInfo.setPlayVideoInfo(playVideoInfo);
            videoInfo.setSource(playVideoInfo.getSource());
            videoInfo.setTag(playVideoInfo.getTag());
            videoInfo.setDuration(playVideoInfo.getDuration());
            // The mode flag is true only when the play mode equals 4.
            videoInfo.setPlayModeFlag(playVideoInfo.getPlayMode() == 4);
            videoInfo.setPlayExtra(playVideoInfo.playExtra);
            // Start and end are marked together because no request is made on this path, so the
            // timing track still gets both marks.
            if (null != playTimeTrack) {
                playTimeTrack.markRequestStart();
                playTimeTrack.markRequestEnd();
            }
            // Called directly on the caller's thread; it takes the same success path a network
            // response would.
            onGetVideoInfoSuccess(videoInfo);
        } else {
            // A new request object is created for each play, with the current timing track passed
            // in.
            videoInfoRequest = new UpsVideoInfoRequest(context, playerConfig, playTimeTrack);
            if (playTimeTrack != null) {
                playTimeTrack.markUpsRequestStart();
            }
            LogUtils.info(TAG, "playVideoInternal, call getUpsDataAndPlay");
            getUpsDataAndPlay(videoInfoRequest,playVideoInfo);
        }
    }

    /**
     * Runs the registered play interceptors and then makes the request, so interceptors can see or
     * act on the PlayVideoInfo before any network call.
     */
    private void getUpsDataAndPlay(final IVideoInfoRequest videoInfoRequest, final PlayVideoInfo playVideoInfo) {
        List<Interceptor<PlayVideoInfo>> interceptors = new ArrayList<Interceptor<PlayVideoInfo>>(playInterceptors);
        interceptors.add(new Interceptor<PlayVideoInfo>() {
            @Override
            public final void intercept(Chain<PlayVideoInfo> chain) {
                // The request reports through these callbacks, and both of them lead into the
                // synchronized handlers that check for a stopped player.
                videoInfoRequest.requestVideoInfo(playVideoInfo, new IVideoInfoRequest.Callback() {
                    @Override
                    public final void onSuccess(SdkVideoInfo videoInfo) {
                        onGetVideoInfoSuccess(videoInfo);
                    }

                    @Override
                    public final void onFailed(VideoRequestError error) {
                        onGetVideoInfoFailed(error);
                    }
                });
            }
        });

        // Index 0 starts at the first registered interceptor; the request step always sits last.
        RealInterceptionChain<PlayVideoInfo> chain = new RealInterceptionChain<PlayVideoInfo>(interceptors, 0, playVideoInfo);
        chain.proceed();
    }

    @Override
    public final void start() {
        LogUtils.info(TAG, "start");
        startInternal();
    }

    /**
     * Start is wrapped in the start-play interceptors. The final step decides between resuming and
     * preparing based on currentState when it runs, not when start was called.
     */
    private void startInternal() {
        LogUtils.info(TAG, "startInternal");

        List<Interceptor<Void>> interceptors = new ArrayList<Interceptor<Void>>(startPlayInterceptors);
        interceptors.add(new Interceptor<Void>() {
            @Override
            public final void intercept(Chain<Void> chain) {
                LogUtils.info(TAG, "start");
                TLogUtil.log("start");
                // From paused (9) it resumes: the state goes to playing (6), listeners get
                // onResume, then the player starts.
                if (currentState == 9) {
                    currentState = 6;
                    targetState = currentState;
                    onResume();
                    mediaPlayer.start();
                } else if (currentState == 2 || currentState == 10 || currentState == 11) {
                    currentState = 4;
                    targetState = currentState;
                    onPreparing();
                    mediaPlayer.start();
                } else {
                    // Any other state, such as already playing or still fetching info, only logs,
                    // and the player is not called.
                    LogUtils.d(TAG, "start in wrong state, mCurrentState=" + currentState + " mTargetState=" + targetState);
                }
            }
        });

        // This chain carries no input value.
        RealInterceptionChain<Void> chain = new RealInterceptionChain<Void>(interceptors);
        chain.proceed();
    }

    @Override
    public final void pause() {
        pauseInternal();
    }

    /**
     * Pause is allowed only once the player has been started (states 4 to 9). Before that, or
     * after a stop or release, it only logs.
     */
    private void pauseInternal() {
        LogUtils.info(TAG, "pauseInternal");
        TLogUtil.log("pause");

        if (currentState == 10
                || currentState == 11
                || currentState == 0
                || currentState == 1
                || currentState == 3
                || currentState == 2) {
            LogUtils.d(TAG, "pause in wrong state, mCurrentState=" + currentState);
        } else {
            // Pausing while preparing is still carried out; it is logged so the case can be told
            // apart.
            if (currentState == 4)
                LogUtils.d(TAG, "pauseInternal, is in preparing");

            // Setting target as well makes a buffering end during pause return to paused rather
            // than playing.
            currentState = 9;
            targetState = currentState;
            onPause();
            mediaPlayer.pause();
        }
    }

    @Override
    public final synchronized void stop() {
        LogUtils.info(TAG, "BasePlayerImpl, stop, mCurrentState=" + currentState);
        TLogUtil.log("stop");
        // Records the reason only when stopped during buffering: 1 if a seek was running,
        // otherwise 2.
        if (currentState == 8) {
            if (isSeeking) {
                // seek过程中调用stop
                stopReason = 1;
            } else {
                stopReason = 2;
            }
        }
        // Cleared before the state checks so a later session does not start with position updates
        // suppressed.
        isSeeking = false; // 这里需要还原
        // Idle, stopped and released are skipped, so repeated stops do not notify onRelease or
        // call stop2 twice.
        if (currentState != 11 && currentState != 10 && currentState != 0) {
            onRelease();
            // 音量为0（静音）且不在广告播放中时，stop操作需要恢复不静音
            if(mediaPlayer.getVolume() == 0 && currentState != 7 && currentState != 5) {
                // State is set before stop2 is called, so callbacks handled after this point find
                // the stopped state, and position, loading-end and info-success handlers ignore
                // them.
                currentState = 11;
                targetState = 11;
                mediaPlayer.stop2();
                LogUtils.info(TAG, "正片播放时为静音状态，stop操作要恢复不静音");
                LogUtils.d(TAG, "BasePlayerImpl, stop, really call stop");
                mediaPlayer.setVolume(1);//1是非静音

            } else {
                currentState = 11;
                targetState = 11;

                LogUtils.info(TAG, "BasePlayerImpl, stop, really call stop");
                mediaPlayer.stop2();
            }
        }
        LogUtils.info(TAG, "BasePlayerImpl, stop finished");
    }

    @Override
    public final synchronized void release() {
        LogUtils.info(TAG, "BasePlayerImpl, release");
        releaseInternal();
        LogUtils.info(TAG, "BasePlayerImpl, release finished");
    }

    /**
     * Unlike stop, this also runs from the stopped state (11), so stop followed by release still
     * frees the player. Only idle and already-released states are skipped.
     */
    private void releaseInternal() {
        LogUtils.info(TAG, "BasePlayerImpl, releaseInternal, mCurrentState=" + currentState);
        TLogUtil.log("release");
        if (currentState == 8) {
            if (isSeeking) {
                // seek过程中调用release
                stopReason = 1;
            } else {
                stopReason = 2;
            }
        }
        isSeeking = false; // 这里需要还原
        if (currentState != 10 && currentState != 0) {
            onRelease();
            // 音量为0（静音）且不在广告播放中时，release操作需要恢复不静音
            if(mediaPlayer.getVolume() == 0 && currentState != 7 && currentState != 5) {
                currentState = 10;
                targetState = 10;

                LogUtils.info(TAG, "BasePlayerImpl, releaseInternal, really call release");
                mediaPlayer.release2();
                LogUtils.info(TAG, "静音状态，release操作要恢复不静音");
                mediaPlayer.setVolume(1);//1是非静音

            } else {
                currentState = 10;
                targetState = 10;

                LogUtils.info(TAG, "BasePlayerImpl, releaseInternal, really call release");
                mediaPlayer.release2();
            }
        }
        LogUtils.info(TAG, "BasePlayerImpl, releaseInternal finished");
    }

    @Override
    public final void seekTo(final int position) {
        seekInternal(position);
    }

    /**
     * Seeks through the seek interceptors with the target position as the chain input. The early
     * state check only logs, and the chain runs in every state.
     */
    private void seekInternal(final int position) {
        LogUtils.info(TAG, "seekTo " + position);
        TLogUtil.log("seekTo " + position);
        if (currentState == 0 || currentState == 1
                ||currentState == 3) {
            LogUtils.d(TAG, "seekTo in wrong state, mCurrentState=" + currentState);
        }

        List<Interceptor<Integer>> interceptors = new ArrayList<Interceptor<Integer>>(seekInterceptors);
        interceptors.add(new Interceptor<Integer>() {
            @Override
            public final void intercept(Chain<Integer> chain) {
                // Each branch below needs videoInfo; without it the seek is logged and dropped.
                if (getVideoInfo() != null) {
                    // A position at or past the duration is handled as the end of the video. For
                    // example, with duration 60000 a seek to 60000 sets progress to 60000 and
                    // completes, or plays the post-roll ad if one exists and the event type is not
                    // 9.
                    if (position >= getVideoInfo().getDuration()) {
                        // 允许seekTo到最后一毫秒，但是播放器需要Complete
                        getVideoInfo().setProgress(getVideoInfo().getDuration());
                        if (getVideoInfo().hasPostAd() && videoInfo.getEventType() != 9) {
                            mediaPlayer.playPostAd();
                        } else {
                            onCompletion(null);
                        }
                    } else {
                        // Progress is stored before the player seeks, so readers of videoInfo
                        // already see the target while isSeeking blocks position updates.
                        getVideoInfo().setProgress(position);
                        isSeeking = true;

                        // From paused, released or stopped, start runs first so the seek happens
                        // on a running player; from released or stopped this goes back through
                        // preparing.
                        if (currentState == 9 || currentState == 10
                                || currentState == 11) {
                            start();
                        }

                        // Listeners hear onSeeking before the player is asked to move.
                        onSeeking();
                        mediaPlayer.seekTo(position);
                    }
                } else {
                    LogUtils.d(TAG, "videoInfo is null!");
                }
            }
        });

        RealInterceptionChain<Integer> interceptionChain = new RealInterceptionChain<Integer>(interceptors, 0, position);
        interceptionChain.proceed();
    }

    @Override
    public final int getDuration() {
        return videoInfo.getDuration() > mediaPlayer.getDuration() ? videoInfo.getDuration() : mediaPlayer.getDuration();
    }

    @Override
    public final int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public final boolean isPlaying() {
        return currentState == 4 || currentState == 5
                || currentState == 6 || currentState == 8 || currentState == 7;
    }

    //////////////////////////////////////////////////////////
    // DefPlayEventListener Callback

    @Override
    public void onCountUpdate(int countDown) {
        for (PlayEventListener listener : eventListeners)
            listener.onCountUpdate(countDown);
    }

    /**
     * Ad start is ignored once stopped or released. Only currentState moves to 5, so a buffering
     * end during the ad goes back to targetState.
     */
    @Override
    public boolean onStartPlayAD(int type) {
        LogUtils.info(TAG, "onStartPlayAD");
        LogUtils.info(TAG, "mCurrentState :" + currentState);
        TLogUtil.log("onStartPlayAD");
        if (currentState != 10 && currentState != 11) {
            currentState = 5;
            for (PlayEventListener listener : eventListeners)
                listener.onStartPlayAD(type);
        }
        return false;
    }

    /**
     * Forwarded without changing state; the main-video start callback is what moves the state on
     * to playing.
     */
    @Override
    public boolean onEndPlayAD(int endReason) {
        LogUtils.info(TAG, "onEndPlayAD");
        TLogUtil.log("onEndPlayAD");
        for (PlayEventListener listener : eventListeners)
            listener.onEndPlayAD(endReason);
        return false;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        for (PlayEventListener listener : eventListeners)
            listener.onBufferingUpdate(mp, percent);
    }

    /**
     * Completion is wrapped in the completion interceptors. Seek-to-end and the post-roll fallback
     * also call it with a null player.
     */
    @Override
    public void onCompletion(final MediaPlayer mp) {
        List<Interceptor<Void>> interceptors  = new ArrayList<Interceptor<Void>>(completionInterceptors);
        interceptors.add(new Interceptor<Void>() {
            @Override
            public final void intercept(Chain<Void> chain) {
                LogUtils.info(TAG, "onCompletion");
                TLogUtil.log("onCompletion");
                // The session is stopped before listeners are told, so they already see the
                // stopped state and a stopped player when onCompletion reaches them.
                stop();
                for (PlayEventListener listener : eventListeners)
                    listener.onCompletion(mp);
            }
        });

        RealInterceptionChain<Void> chain = new RealInterceptionChain<Void>(interceptors);
        chain.proceed();
    }

    // 进度置为结尾并按播放完成处理
    private void handleCompletionFallback() {
        // Needs a non-null videoInfo. Progress is moved to the duration first so listeners see a
        // finished position when completion arrives.
        getVideoInfo().setProgress(getVideoInfo().getDuration());
        onCompletion(null);
    }

    /**
     * Updates are dropped while seeking or after stop or release. Otherwise the position is stored
     * as progress and then forwarded with the buffered position.
     */
    @Override
    public void onCurrentPositionUpdate(int position, int bufferPos) {
        if (isSeeking) { //seeking时不更新界面
            LogUtils.d(TAG, "player is isSeeking, do not update currentPosition:" + position);
        } else if (currentState == 10 || currentState == 11) {
            LogUtils.d(TAG, "player is released, do not update currentPosition:" + position);
        } else {
            getVideoInfo().setProgress(position);
            for (PlayEventListener listener : eventListeners)
                listener.onCurrentPositionUpdate(position, bufferPos);
        }
    }

    /**
     * A player error stops the session at once, before any interceptor runs, so interceptors and
     * listeners always see a stopped player.
     */
    @Override
    public boolean onError(final MediaPlayer mp, final int what, final int extra) {
        LogUtils.info(TAG, "onError what:" + what + "  extra:" + extra);
        TLogUtil.log("onError what:" + what + "  extra:" + extra);
        stop();

        List<Interceptor<ErrorParam>> interceptors  = new ArrayList<Interceptor<ErrorParam>>(errorInterceptors);
        interceptors.add(new Interceptor<ErrorParam>() {
            @Override
            public final void intercept(Chain<ErrorParam> chain) {
                for (PlayEventListener listener : eventListeners)
                    listener.onError(mp, what, extra);
            }
        });

        // The error interceptors receive what and extra in an ErrorParam, with 0 and null for the
        // code and object fields that are used for network errors.
        ErrorParam errorParam = new ErrorParam(what, extra, 0, null);
        RealInterceptionChain<ErrorParam> errorChain = new RealInterceptionChain<ErrorParam>(interceptors, 0, errorParam);
        errorChain.proceed();

        // Returns true no matter what the interceptors or listeners did with the error.
        return true;
    }

    /**
     * Buffering start, wrapped in the loading interceptors.
     */
    @Override
    public void onStartLoading() {
        LogUtils.info(TAG, "onStartLoading");
        TLogUtil.log("onStartLoading");

        List<Interceptor<Void>> interceptors  = new ArrayList<Interceptor<Void>>(loadingInterceptors);
        interceptors.add(new Interceptor<Void>() {
            @Override
            public final void intercept(Chain<Void> chain) {
                // While preparing, the state stays at 4 so the first load does not count as
                // buffering. For example, playing (6) becomes 8 here, and onEndLoading restores 6
                // from targetState.
                if (currentState != 4) { // 准备中以外都记为缓冲状态
                    currentState = 8;
                }

                for (PlayEventListener listener : eventListeners)
                    listener.onStartLoading();
            }
        });

        RealInterceptionChain<Void> chain = new RealInterceptionChain<Void>(interceptors);
        chain.proceed();
    }

    /**
     * Restores the state from before buffering; ignored once stopped or released, so a late
     * callback does not revive a finished session.
     */
    @Override
    public void onEndLoading(Object obj) {
        LogUtils.info(TAG, "onEndLoading");
        TLogUtil.log("onEndLoading");
        if (currentState == 10 || currentState == 11) { //播放器已释放或停止时不处理
            LogUtils.d(TAG, "onEndLoading in wrong state, mCurrentState=" + currentState);
        } else {
            // Any state set only on currentState, such as the ad states or info success, is
            // replaced by targetState here.
            currentState = targetState; //这里应该是targetState
            for (PlayEventListener listener : eventListeners)
                listener.onEndLoading(obj);
        }
    }

    /**
     * Mid-roll start sets currentState to 7 without a stopped check and without touching
     * targetState.
     */
    @Override
    public boolean onStartPlayMidAD(int type) {
        LogUtils.info(TAG, "onStartPlayMidAD");
        TLogUtil.log("onStartPlayMidAD");
        currentState = 7;
        for (PlayEventListener listener : eventListeners)
            listener.onStartPlayMidAD(type);
        return false;
    }

    @Override
    public boolean onEndPlayMidAD(int endReason) {
        LogUtils.info(TAG, "onEndPlayMidAD");
        TLogUtil.log("onEndPlayMidAD");
        for (PlayEventListener listener : eventListeners)
            listener.onEndPlayMidAD(endReason);
        return false;
    }

    @Override
    public void onLoadingMidADStart() {
        for (PlayEventListener listener : eventListeners)
            listener.onLoadingMidADStart();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        for (PlayEventListener listener : eventListeners)
            listener.onPrepared(mp);
    }

    /**
     * After a quality switch the player's settings may be reset, so the stored speed and play
     * params are applied again before listeners are told.
     */
    @Override
    public void onQualityChangeSuccess() {
        // A speed of 0 means none has been set, so nothing is applied.
        if (playSpeed != 0) {
            mediaPlayer.setPlaySpeed(playSpeed);
        }
            // 切换成功之后也需要重新设置缓存位置
            if (videoInfo.isPlayParamEnabled()) {
                mediaPlayer.setPlayParam(getQualityIndex(), getQualityPosition());
            }

        for (PlayEventListener listener : eventListeners) {
            listener.onQualityChangeSuccess();
        }
    }

    @Override
    public void onQualitySmoothChangeFail() {
        for (PlayEventListener listener : eventListeners) {
            listener.onQualitySmoothChangeFail();
        }
    }

    /**
     * Main video start: the session is now playing (6) with a matching target, and any seek in
     * progress counts as finished.
     */
    @Override
    public void onRealVideoStart(int lastViewEndStatus, int lastViewRandom) {
        LogUtils.info(TAG, "onRealVideoStart");
        TLogUtil.log("onRealVideoStart");
        realVideoStarted = true;
        isSeeking = false;
        currentState = 6;
        targetState = currentState;
        // 缓存长度还原

            if (videoInfo.isPlayParamEnabled()) {
                mediaPlayer.setPlayParam(getQualityIndex(), getQualityPosition());
            }

        // The && binds first: duration is kept from the info when the point type is "time", or
        // whenever the ad was skipped; otherwise it is taken from the player.
        if(videoInfo.getPoint() != null && "time".equals(videoInfo.getPoint().type) || videoInfo.isAdSkipped()) {
        } else {
            videoInfo.setDuration(mediaPlayer.getDuration());
        }

        for (PlayEventListener listener : eventListeners)
            listener.onRealVideoStart(lastViewEndStatus, lastViewRandom);
    }

    /**
     * True only when videoInfo exists and has play params enabled; both quality getters fall back
     * to their defaults otherwise.
     */
    private boolean hasVideoInfo() {
        return videoInfo != null ? videoInfo.isPlayParamEnabled() : false;
    }

    /**
     * Defaults to 0 when play params are off.
     */
    private int getQualityPosition() {
        return hasVideoInfo() ? getVideoInfo().getQualityPosition() : 0;
    }

    /**
     * Defaults to 1 when play params are off.
     */
    private int getQualityIndex() {
        return hasVideoInfo() ? getVideoInfo().getQualityIndex() : 1;
    }



    /**
     * Clearing isSeeking here lets position updates reach listeners again.
     */
    @Override
    public void onSeekComplete(MediaPlayer mp) {
        LogUtils.info(TAG, "onSeekComplete");
        TLogUtil.log("onSeekComplete");

        isSeeking = false;
        for (PlayEventListener listener : eventListeners)
            listener.onSeekComplete(mp);
    }

    /**
     * When the event type is 9, size changes are neither applied nor forwarded. Otherwise
     * setVideoSize receives height first and width second, while listeners get width then height.
     */
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        LogUtils.info(TAG, "onVideoSizeChanged:" + width + "x" + height);
        TLogUtil.log("onVideoSizeChanged:" + width + "x" + height);
        if (videoInfo.getEventType() != 9) {
            mediaPlayer.setVideoSize(height, width);
            for (PlayEventListener listener : eventListeners)
                listener.onVideoSizeChanged(mp, width, height);
        }
    }

    ////////////////////////////////////////////////////
    @Override
    public final synchronized void onGetVideoInfoSuccess(final SdkVideoInfo videoInfo) {
        // Synchronized with stop and release. A result that arrives after stop or release is
        // dropped, so an old request cannot restart a stopped player. Otherwise the info is
        // stored, the player is configured, the state becomes 2 and listeners are told; properties
        // are pushed, and the start interceptors run before start.
        LogUtils.info(TAG, "onGetVideoInfoSuccess, 播放信息获取成功");
        TLogUtil.log("onGetVideoInfoSuccess, 播放信息获取成功");

        if (currentState == 11 || currentState == 10) { // 数据返回时判断播放器是否已停止
            LogUtils.info(TAG, "onGetVideoInfoSuccess, 播放信息获取成功但播放器已被停止！");

            return;
        }

        // The player needs the info before start, because start prepares from it.
        this.videoInfo = videoInfo;
        mediaPlayer.setVideoInfo(videoInfo);
        //设置视频音频处理类型和mediacodec类型到mediaplayer
        mediaPlayer.setCodecParams(videoInfo.getVideoType(), videoInfo.getAudioType(), this.videoInfo.isPlayParamEnabled(), this.playVideoInfo.getMediaCodecType());

        // Only currentState moves to 2; targetState stays at 1 until start sets both to preparing.
        this.currentState = 2;
        if (playTimeTrack != null) {
            playTimeTrack.markVideoInfoSuccess();
        }

        for (PlayEventListener listener : eventListeners){
            listener.onGetVideoInfoSuccess(videoInfo);
        }
        // Properties must reach the player before start, which runs at the end of the chain below.
        prepareStatistics();

        // Interceptors added through addStartInterceptor run here and can act before start is
        // called; the timing mark is taken only when the last step is reached.
        List<Interceptor<Void>> interceptors = new ArrayList<Interceptor<Void>>(startInterceptors);
        interceptors.add(new Interceptor<Void>() {
            @Override
            public final void intercept(Chain<Void> chain) {
                if(playTimeTrack != null){
                    playTimeTrack.markStartPlay();
                }
                LogUtils.info(TAG, "onGetVideoInfoSuccess, 播放信息获取成功, call start()!!");
                start();
            }
        });

        RealInterceptionChain<Void> chain = new RealInterceptionChain<Void>(interceptors);
        chain.proceed();
    }

    /**
     * Builds the property map for non-live playback only and hands it to the player; for live
     * streams the map is not sent at all.
     */
    private void prepareStatistics() {
        if (!isLiveStream()) {
            // For local playback with an ad that was not skipped, the three timeout settings are
            // read from the network retry config for the video type, each defaulting to "1".
            if (getCurrentPlayVideoInfo() != null && "local".equals(videoInfo.getPlaySource())) {
                // 缓存视频
                if (videoInfo != null && videoInfo.hasAd() && !videoInfo.isAdSkipped()) {
                    // 广告
                    // 本地缓存广告采用本地检测开关
                    String key_timeout_local_Ad = OrangeConfigProxy.getInstance().getConfig(OrangeNamespaceConfig.getNetworkRetryConfig(videoInfo.getVideoType()),
                            "key_timeout_local_ad", "1");
                    String cdn_timeout_local_Ad = OrangeConfigProxy.getInstance().getConfig(OrangeNamespaceConfig.getNetworkRetryConfig(videoInfo.getVideoType()),
                            "cdn_timeout_local_ad", "1");
                    String cdn_read_timeout_local_Ad = OrangeConfigProxy.getInstance().getConfig(OrangeNamespaceConfig.getNetworkRetryConfig(videoInfo.getVideoType()),
                            "cdn_read_timeout_local_ad", "1");

                    playerProperties.put(1, key_timeout_local_Ad);
                    playerProperties.put(2, cdn_timeout_local_Ad);
                    playerProperties.put(3, cdn_read_timeout_local_Ad);

                    LogUtils
                        .info(TAG, "local cached pre_ad key_timeout" + key_timeout_local_Ad + "  cdn_timeout--" + cdn_timeout_local_Ad
                            + "cdn_read_timeout" + cdn_read_timeout_local_Ad);
                }
            }

            // A NullPointerException from init is printed and ignored, so property setup still
            // continues.
            try {
                VpmProxy.init();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            // Key 62 is always "0". Key 63 is set only when context is non-null and holds the
            // bucket result.
            playerProperties.put(62, "0");
            if (context != null) {
                String hitAdaptiveSpeed = "0";
                // A parsable bucket list in the config takes precedence. If the list is missing or
                // invalid, the percentage rule below is used, with a default of "0".
                int[] list = parseIntArray(OrangeConfigProxy.getInstance().getConfig(OrangeNamespaceConfig.getNetworkRetryConfig(videoInfo.getVideoType()), "enabled_user_buckets_v2", null));
                if (list != null) {
                    hitAdaptiveSpeed = hitBucketList(UtProxy.getInstance().getUtdid(), list);
                    LogUtils.info(TAG, "hitAdaptiveSpeedV2:" + hitAdaptiveSpeed);
                } else {
                    String enableUserBuckets = OrangeConfigProxy.getInstance().getConfig(OrangeNamespaceConfig.getNetworkRetryConfig(videoInfo.getVideoType()), "enabled_user_buckets", "0");
                    int buckets = 0;
                    try {
                        // A value that is not a number leaves buckets at 0, which never hits.
                        buckets = Integer.parseInt(enableUserBuckets);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    hitAdaptiveSpeed = computeHitBucket(UtProxy.getInstance().getUtdid(), buckets);
                    LogUtils.info(TAG, "hitAdaptiveSpeed:" + hitAdaptiveSpeed);
                }

                playerProperties.put(63, hitAdaptiveSpeed);
            }


            // Key 91 is read from the config preferences and defaults to "0".
            playerProperties.put(91, this.getPlayerConfig().getPreferences().getString("ENABLE_REPORT_BUFFERSET", "0"));

            // The same map object is passed on each play, so keys that this play does not write
            // keep their earlier values.
            this.mediaPlayer.setPlayerProperties(playerProperties);

        }
    }


    /**
     * Returns "1" when the fourth-from-last character of the id falls in the first bucketSize
     * places of a 64-character alphabet, else "0".
     */
    private static String computeHitBucket(final String utdid, final int percent) {
        // For example, percent 50 gives 32, which hits for 'A' to 'Z' and 'a' to 'f' (positions 0
        // to 31); percent 100 gives 64 and hits for every listed character; percent 1 gives 0 and
        // never hits.
        int bucketSize = 64 * percent / 100;
        // Ids of four characters or fewer never hit.
        if (utdid != null && utdid.length() > 4) {
            if (bucketSize > 0) {
                // 注意：utdid含有'/' '+'符号
                char bucketChar = utdid.charAt(utdid.length() - 4);
                String charset = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789/+";
                int itemPos = charset.indexOf(bucketChar);
                if (itemPos >= 0 && itemPos < bucketSize) {
                    return "1";
                }
            }
        }
        return "0";
    }

    /**
     * Buckets the same character into 0 to 9 by its position modulo 10 and hits when that bucket
     * is in the list.
     */
    private static  String hitBucketList(final String utdid, int[]buckets) {
        if (utdid == null || utdid.length() < 4) {
            return "0";
        }
        String charset = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789/+";
        char bucketChar = utdid.charAt(utdid.length() - 4);
        int itemPos = charset.indexOf(bucketChar);

        // For example, 'K' at position 10 gives bucket 0, and 'c' at position 28 gives 8, so a
        // list of 0 and 8 hits for both.
        int curBucket = itemPos % 10;
        if (buckets != null) {
            for (int bucket : buckets) {
                if (curBucket == bucket) {
                    return "1";
                }
            }
        }
        return "0";
    }

    /**
     * Parses a comma list such as "1,3,5" into {1,3,5}. A null line, an empty line or any bad
     * entry, such as " 3" with a space, yields null, because parseInt throws on it.
     */
    private static int[] parseIntArray(String line) {
        int[] array = null;
        try {
            if (null != line) {
                String[] ts = line.split(",");
                array = new int[ts.length];
                for (int i = 0; i < ts.length; i++) {
                    array[i] = Integer.parseInt(ts[i]);
                }
            }
        } catch (NumberFormatException e) {
            array = null;
        }
        return array;
    }


    /**
     * Synchronized like the success handler and ignored once stopped or released.
     */
    @Override
    public final synchronized void onGetVideoInfoFailed(final VideoRequestError error) {
        if (currentState == 11 || currentState == 10) { //数据返回时判断播放器是否已停止
            LogUtils.info(TAG, "onGetVideoInfoFailed, 播放信息获取失败，二期播放器已被停止！");
        } else {
            // Info attached to the error replaces the current info, so getters can still report
            // it; otherwise the old object stays.
            if (error.getVideoInfo() != null) {
                this.videoInfo = error.getVideoInfo();
            }
            // Moves to failed (3) with a matching target; start only logs from this state.
            currentState = 3;
            targetState=currentState;
            for (PlayEventListener listener : eventListeners)
                listener.onGetVideoInfoFailed(error);
        }
    }

    /////////////////////////////////////////////////////////////////
    @Override
    public final void onResume() {
        // These four fan-out calls are made by start, pause, stop, release and seek, always after
        // the state has been updated.
        for( PlayEventListener listener : eventListeners)
            listener.onResume();
    }

    @Override
    public final void onPause() {
        for( PlayEventListener listener : eventListeners)
            listener.onPause();
    }

    @Override
    public final void onRelease() {
        for( PlayEventListener listener : eventListeners)
            listener.onRelease();
    }

    @Override
    public final void onSeeking() {
        for( PlayEventListener listener : eventListeners)
            listener.onSeeking();
    }

    /**
     * After the last notification both lists are emptied, so later player callbacks reach no
     * listener.
     */
    @Override
    public final void onDestroy() {
        for( PlayEventListener listener : eventListeners)
            listener.onDestroy();
        eventListeners.clear();
        statisticListeners.clear();
    }

    /**
     * This class does nothing here; onInfo forwards to the event listeners' own onPlayerInfo.
     */
    @Override
    public final void onPlayerInfo(int what, int arg1, int arg2, Object obj) {
    }

    @Override
    public final SdkVideoInfo getVideoInfo() {
        return videoInfo;
    }

    private PlayVideoInfo getCurrentPlayVideoInfo() {
        return playVideoInfo;
    }


    /**
     * Clears pending work on the main handler before the listeners are told and removed; it does
     * not stop or release the player.
     */
    @Override
    public final void destroy() {
        LogUtils.d(TAG, "BasePlayerImpl, destroy");
        TLogUtil.log("destroy");
        mainHandler.removeCallbacksAndMessages(null);
        onDestroy();
        LogUtils.d(TAG, "BasePlayerImpl, destroy finished");
    }

    @Override
    public final void changeVideoSize(int width, int height) {
        LogUtils.info(TAG, "changeVideoSize:" + width + "x" + height);
        TLogUtil.log("changeVideoSize:" + width + "x" + height);
        mediaPlayer.changeVideoSize(width, height);
    }

    /**
     * stop and release treat a volume of 0 as muted and set it back to 1 outside the ad states.
     */
    @Override
    public final void setVolume(int volume) {
        mediaPlayer.setVolume(volume);
    }

    @Override
    public final void setProperty(int key, float value1, float value2) {
        if (mediaPlayer != null)
            mediaPlayer.setProperty(key, value1, value2);
    }

    @Override
    public final void setCacheTime(int cacheTime) {
        if(mediaPlayer!=null){
            mediaPlayer.setCacheTime(cacheTime);
        }
    }

    /**
     * Listeners are added in order with no duplicate check, so adding one twice delivers every
     * event to it twice.
     */
    @Override
    public final void addPlayEventListener(PlayEventListener listener) {
        eventListeners.add(listener);
    }

    @Override
    public final void addPlayStatisticListener(PlayStatisticListener listener) {
        statisticListeners.add(listener);
    }

    /**
     * Start interceptors run in the order added, before start is called after info success.
     */
    @Override
    public final void addStartInterceptor(Interceptor<Void> interceptor) {
        startInterceptors.add(interceptor);
    }

    /**
     * 设置播放器surface
     */
    @Override
    public final void setPlayerSurface(Surface surface, Object object) {
        LogUtils.d(TAG, "[SurfaceTexture]setPlayerSurface, surface=" + surface + ", mediaCodecObj=" + object);
        if (mediaPlayer != null)
            mediaPlayer.setPlayerSurface(surface, object);
        LogUtils.d(TAG, "[SurfaceTexture]setPlayerSurface finished, surface=" + surface);
    }

    /**
     * Rebuilds the data source from the current info and switches the player to it, wrapped in the
     * switch-source interceptors with -1 as the chain input.
     */
    @Override
    public final void switchDataSource() {
        // 切换数据源
        List<Interceptor<Integer>> interceptors = new ArrayList<Interceptor<Integer>>(switchSourceInterceptors);
        interceptors.add(new Interceptor<Integer>() {
            @Override
            public final void intercept(Chain<Integer> chain) {
                String dataUrl = mediaPlayer.getDataSourceProcessor().buildDataSource(videoInfo);
                // A non-empty HLS pid is appended; for example, url "U" with pid "7" becomes
                // "U,hlsPID=7".
                if (!TextUtils.isEmpty(videoInfo.getHlsPid())) { // 有hlsPID时拼接到地址后面
                    dataUrl += ",hlsPID=" + videoInfo.getHlsPid();
                }
                LogUtils.info(TAG, "switchDataSource, url=" + dataUrl);
                mediaPlayer.switchDataSource(dataUrl);
            }
        });

        RealInterceptionChain<Integer> chain = new RealInterceptionChain<Integer>(interceptors, 0, -1);
        chain.proceed();
    }

    @Override
    public void onPreparing() {
        LogUtils.info(TAG, "onPreparing");
        TLogUtil.log("onPreparing");
        for (PlayEventListener listener : eventListeners)
            listener.onPreparing();
    }

    /**
     * Asks the player directly, so the answer follows its current source.
     */
    private boolean isLiveStream() {
        return mediaPlayer.isLive();
    }

    ////////公用监听器/////////////////////
    ////////////////////////////////////////////////////////
    ///////////////////////ReportInfoListener////////////////////////
    @Override
    public void onVideoConnectDelay(int delayTime) {
        // The delay, frame, address and index callbacks in this group are passed unchanged to
        // every statistic listener.
        for (PlayStatisticListener listener : statisticListeners) {
            listener.onVideoConnectDelay(delayTime);
        }
    }
    @Override
    public void onAdConnectDelay(int delayTime) {
        for (PlayStatisticListener listener : statisticListeners) {
            listener.onAdConnectDelay(delayTime);
        }
    }
    @Override
    public void onVideo302Delay(int delayTime) {
        for (PlayStatisticListener listener : statisticListeners) {
            listener.onVideo302Delay(delayTime);
        }
    }

    @Override
    public void onAd302Delay(int delayTime) {
        for (PlayStatisticListener listener : statisticListeners) {
            listener.onAd302Delay(delayTime);
        }
    }

    @Override
    public void onIsInitial(int isInitial) {
        for (PlayStatisticListener listener : statisticListeners) {
            listener.onIsInitial(isInitial);
        }
    }

    @Override
    public void onDropVideoFrames(int dropFrames) {
        for (PlayStatisticListener listener : statisticListeners) {
            listener.onDropVideoFrames(dropFrames);
        }
    }

    @Override
    public void onVideoRealIpUpdate(int index, int serverIPAddress) {
        for (PlayStatisticListener listener : statisticListeners) {
            listener.onVideoRealIpUpdate(index, serverIPAddress);
        }
    }

    /**
     * Network errors, unlike player errors, do not stop playback. They go through the
     * network-error interceptors and then to the statistic listeners only.
     */
    @Override
    public void onError(final MediaPlayer mp, final int qos_what, final int qos_extra, final int http_code, final Object frameFromObj) {
        LogUtils.info(TAG, "OnNetworkError what:" + qos_what + "  extra:" + qos_extra+" msg:"+http_code + " obj:"+frameFromObj);
        TLogUtil.log("OnNetworkError what:" + qos_what + "  extra:" + qos_extra+" msg:"+http_code + " obj:"+frameFromObj);
        List<Interceptor<ErrorParam>> interceptors  = new ArrayList<Interceptor<ErrorParam>>(networkErrorInterceptors);
        interceptors.add(new Interceptor<ErrorParam>() {
            @Override
            public final void intercept(Chain<ErrorParam> chain) {
                for (PlayStatisticListener listener : statisticListeners)
                    listener.onError(mp, qos_what, qos_extra, http_code, frameFromObj);
            }
        });

        ErrorParam errorParam = new ErrorParam(qos_what, qos_extra, http_code, frameFromObj);
        RealInterceptionChain<ErrorParam> errorChain = new RealInterceptionChain<ErrorParam>(interceptors, 0, errorParam);
        errorChain.proceed();
    }

    // 播放缓存时的网络状态
    @Override
    public void onStartLoading(Object obj) {
        // The loading callback with an argument goes only to statistic listeners; the no-argument
        // version drives the state.
        for (PlayStatisticListener listener : statisticListeners) {
            listener.onStartLoading(obj);
        }
    }

    @Override
    public void onVideoIndexUpdate(int index, int oldIndex) {
        for (PlayStatisticListener listener : statisticListeners) {
            listener.onVideoIndexUpdate(index, oldIndex);
        }
    }

    ////////////////////////////////////////////////////////
    ///////////////////////OnNetworkSpeedListener////////////////////////
    @Override
    public void onSpeedUpdate(int speed) {
        // Speed updates go to event listeners here; the per-minute speed figures reach statistic
        // listeners through onInfo.
        for (PlayEventListener listener : eventListeners)
            listener.onSpeedUpdate(speed);
    }

    ////////////////////////////////////////////////////////

    @Override
    public final void onPlayHeartbeat() {
        // Called from the heartbeat wrapper set up with the player listeners.
        for (PlayEventListener listener : eventListeners)
            listener.onPlayHeartbeat();
    }

    ///////////////////////////////////////////////////////////
    @Override
    public final void onPlayHeartbeatSecondary() {
        for (PlayEventListener listener : eventListeners)
            listener.onPlayHeartbeatSecondary();
    }

    @Override
    public void onTimeOut() {
        for (PlayEventListener listener : eventListeners)
            listener.onTimeOut();
    }

    @Override
    public void onNotifyChangeVideoQuality() {
        for (PlayEventListener listener : eventListeners)
            listener.onNotifyChangeVideoQuality();
    }


    /**
     * 播放倍速
     *
     * @param speed 播放速率，正常播放下取值1.0
     */
    @Override
    public final void setPlaySpeed(double speed) {
        // playSpeed 0 means no speed has been set yet; onQualityChangeSuccess applies the stored
        // value again.
        LogUtils.info(TAG, "setPlaySpeed:" + speed);
        TLogUtil.log("setPlaySpeed:" + speed);
        // The call is skipped only when no speed has been set yet and the request is 1.0. For
        // example, a first 1.0 does nothing, 1.5 is applied, and a later 1.0 is applied too
        // because playSpeed is no longer 0.
        if (playSpeed != 0 || speed != 1) { //从未设置过倍速且目标为1.0时不设置
            playSpeed = speed;
            mediaPlayer.setPlaySpeed(speed);
        }
    }

    /**
     * Unlike isPlaying, this counts paused and leaves out preparing; the bitrate and frame-rate
     * getters use it.
     */
    private boolean isPlayingState() {
        return this.currentState == 6
                || this.currentState == 8
                || this.currentState == 9
                || this.currentState == 5
                || this.currentState == 7;
    }

    //====== UT数据代理 =====
    @Override
    public final double getAvgVideoBitrate() {
        // Outside those states the result is 0 and the player is not queried.
        if (isPlayingState()) {
            return mediaPlayer.getAvgVideoBitrate();
        } else {
            LogUtils.info(TAG, "getAvgVideoBitrate in invalid state:" + this.currentState);
            return 0;
        }
    }

    @Override
    public final double getVideoFrameRate() {
        if (isPlayingState()) {
            return mediaPlayer.getVideoFrameRate();
        } else {
            LogUtils.info(TAG, "getVideoFrameRate in invalid state:" + this.currentState);
            return 0;
        }
    }

    @Override
    public final int getPlayerStatistic() {
        // These three statistic getters go straight to the player without any state check.
        return this.mediaPlayer.getPlayerStatistic();
    }

    @Override
    public final int getPlayerSubStatistic() {
        return this.mediaPlayer.getPlayerSubStatistic();
    }

    @Override
    public final String getPlayerStatisticInfo() {
        return this.mediaPlayer.getPlayerStatisticInfo();
    }

    @Override
    public final void setMute(boolean mute) {
        this.mediaPlayer.setMute(mute);
    }

    @Override
    public final void setHardwareCodec(String hardwareCodec) {
        this.mediaPlayer.setHardwareCodec(hardwareCodec);
    }


    // 本地播放判断是否Preload播放
    @Override
    public void onReceivePlayByPreload(String message) {
        // Preload messages from local playback are forwarded to statistic listeners only.
        for (PlayStatisticListener statisticsListener : statisticListeners) {
            statisticsListener.onReceivePlayByPreload(message);
        }
    }
    @Override
    public void onVideoCurrentIndexUpdate(int currentIndex) {
        for (PlayStatisticListener statisticsListener : statisticListeners) {
            statisticsListener.onVideoCurrentIndexUpdate(currentIndex);
        }
    }

    @Override
    public void onCdnSwitch() {
        for (PlayStatisticListener statisticsListener : statisticListeners) {
            statisticsListener.onCdnSwitch();
        }
    }

    @Override
    public void onCpuUsage(int cpu) {
        for (PlayStatisticListener statisticsListener : statisticListeners) {
            statisticsListener.onCpuUsage(cpu);
        }
    }

    /**
     * Each info event reaches statistic listeners with the player instance, then event listeners
     * without it.
     */
    @Override
    public void onInfo(int what, int arg1, int arg2, Object obj, long playerInstance) {
        LogUtils.d(TAG, "onInfo, what=" + what + ", arg1="+arg1 + ", arg2="+arg2+", obj="+obj+", native_MainThread="+playerInstance);
        for (PlayStatisticListener statisticsListener : statisticListeners) {
            statisticsListener.onInfo(what,arg1,arg2,obj,playerInstance);
        }
        for (PlayEventListener listener : eventListeners)
            listener.onPlayerInfo(what,arg1,arg2,obj);
    }

        /**
         * Shares the loading interceptors with onStartLoading but leaves currentState unchanged.
         */
        @Override
        public final void onNoTrackStartLoading() {
            LogUtils.info(TAG, "onNoTrackStartLoading");

            List<Interceptor<Void>> interceptors  = new ArrayList<Interceptor<Void>>(loadingInterceptors);
            interceptors.add(new Interceptor<Void>() {
                @Override
                public final void intercept(Chain<Void> chain) {
                    for (PlayEventListener listener : eventListeners)
                        listener.onNoTrackStartLoading();
                }
            });

            RealInterceptionChain<Void> chain = new RealInterceptionChain<Void>(interceptors);
            chain.proceed();
        }

        /**
         * Skipped once stopped or released, like onEndLoading, but no state is restored.
         */
        @Override
        public final void onNoTrackEndLoading() {
            LogUtils.info(TAG, "onNoTrackEndLoading");
            if (currentState == 10 || currentState == 11) { //播放器已释放或停止时不处理
                LogUtils.d(TAG, "onNoTrackEndLoading in wrong state, mCurrentState=" + currentState);
            } else {
                for (PlayEventListener listener : eventListeners)
                    listener.onNoTrackEndLoading();
            }
        }

        @Override
        public final PlayerConfig getPlayerConfig() {
            return playerConfig;
        }

        /**
         * Handled only when the info has a post-roll ad. With event type 9 the post-roll is reset
         * and playback is completed rather than shown; otherwise listeners are told.
         */
        @Override
        public boolean onStartPlayPostAD(int type) {
            LogUtils.info(TAG, "onStartPlayPostAD");
            TLogUtil.log("onStartPlayPostAD");
            if (videoInfo!=null && videoInfo.hasPostAd()) {
                if(videoInfo.getEventType()==9){
                    videoInfo.resetPostAd();
                    handleCompletionFallback();
                }else {
                    for (PlayEventListener listener : eventListeners)
                        listener.onStartPlayPostAD(type);
                }
            }
            return false;
        }

        /**
         * Forwarded only while the info still has a post-roll, so after the reset above the end is
         * not forwarded.
         */
        @Override
        public boolean onEndPlayPostAD(int endReason) {
            if(videoInfo!=null && videoInfo.hasPostAd()) {
                for (PlayEventListener listener : eventListeners)
                    listener.onEndPlayPostAD(endReason);
            }
            return false;
        }

    /**
     * Forwarded to event listeners without any state change; completion handling and stopping
     * happen only in onCompletion.
     */
    @Override
    public void onRealVideoCompletion() {
        LogUtils.info("Aftervideoplugin","onRealVideoCompletion");
        for (PlayEventListener listener : eventListeners)
            listener.onRealVideoCompletion();
    }

    @Override
    public void onVideoSliceStart(int percent,int sliceSize) {
        for (PlayEventListener listener : eventListeners)
            listener.onVideoSliceStart(percent,sliceSize);
    }

    @Override
    public void onVideoSliceEnd(int percent,int sliceSize) {
        for (PlayEventListener listener : eventListeners)
            listener.onVideoSliceEnd(percent,sliceSize);
    }

    /**
     * These screenshot and preview callbacks are forwarded only when a screenshot listener is set.
     */
    @Override
    public void onScreenShotFinished(){
        if(screenShotListener!=null){
            screenShotListener.onScreenShotFinished();
        }
    }
    @Override
    public void onScreenShotProgress(int process){
        if(screenShotListener!=null){
            screenShotListener.onScreenShotProgress(process);
        }
    }
    @Override
    public void onScreenShotError(int error){
        if(screenShotListener!=null){
            screenShotListener.onScreenShotError(error);
        }
    }
    @Override
    public void onPreviewChange(Object  picUrl){
        if(screenShotListener!=null){
            screenShotListener.onPreviewChange(picUrl);
        }
    }
    @Override
    public void onPreviewEnd(){
        if(screenShotListener!=null){
            screenShotListener.onPreviewEnd();
        }
    }


    /**
     * These combine callbacks are forwarded only when a combine listener is set.
     */
    @Override
    public void onCombineProgress(int process){
        if(combineVideoListener!=null){
            combineVideoListener.onCombineProgress(process);
        }
    }
    @Override
    public void onCombineVideoFinish(){
        if(combineVideoListener!=null){
            combineVideoListener.onCombineVideoFinish();
        }
    }
    @Override
    public void onCombineError(int error){
        if(combineVideoListener!=null){
            combineVideoListener.onCombineError(error);
        }
    }


    @Override
    public final void setSubtitleSource(String langCode, String datasource) {
        mediaPlayer.setSubtitleSource(langCode, datasource);
    }

    /**
     * Each subtitle update from the player goes to every event listener.
     */
    @Override
    public void onSubtitleUpdate(AssSubtitle sub) {
        for (PlayEventListener listener : eventListeners)
            listener.onSubtitleUpdate(sub);
    }
}
