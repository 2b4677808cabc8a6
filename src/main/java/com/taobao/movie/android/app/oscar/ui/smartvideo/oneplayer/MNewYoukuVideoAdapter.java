/*
 * Adapts the Youku player SDK to the app's MNewVideoAdapter contract, so screens can play either a
 * Youku vid or a plain URL that is routed through the local video cache. initPlayer must run
 * first: it creates the player from a config shared across adapters, attaches PlayerEventListener
 * and stores the main-thread handler. Public control calls do not touch the player on the caller's
 * thread; they submit command objects to a single-thread executor, so they run one at a time in
 * the order issued. SDK callbacks come back through PlayerEventListener and are mostly posted to
 * the main thread before reaching the registered listeners. The inited flag, pendingSeek,
 * curQuality and the requested-source fields are the shared state that ties these paths together.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.pictures.logger.RemoteLogger;
import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.home.util.VideoInitUtils;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.oscar.model.enums.MVSrcType;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.GlobalAppUtil;
import com.taobao.movie.android.video.model.VideoDefinitionMo;
import com.taobao.movie.android.video.report.ReportVideoUtils;
import com.taobao.movie.android.video.report.VideoCacheOrangeImp;
import com.taobao.movie.android.videocache.ProxyCacheUtils;
import com.taobao.movie.android.videocache.manager.VideoCacheManager;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.movie.shawshank.utils.ShawshankLog;
import com.youku.playerservice.axp.DrmConfig;
import com.youku.playerservice.axp.axpinterface.PlayDefinition;
import com.youku.playerservice.axp.item.QualityStream;
import com.youku.playerservice.axp.playinfo.PlayInfoResult;
import com.youku.playerservice.axp.resize.ResizeView;
import com.youku.uplayer.AliMediaPlayer;
import com.youku.youkuplayer.IWaterMarkImageViewWrap;
import com.youku.youkuplayer.IYoukuPlayer;
import com.youku.youkuplayer.YKEventListener;
import com.youku.youkuplayer.YoukuPlayer;
import com.youku.youkuplayer.data.PlayParam;
import com.youku.youkuplayer.data.YKPlayerConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.BooleanRunnable;
import unnamed.BuilderUtil;
import unnamed.CommandRunnable;
import unnamed.ConcatUtil;
import unnamed.DispatchRunnable;
import unnamed.FormatUtil;
import unnamed.IntCommandRunnable;
import unnamed.QualityCommandRunnable;

import com.youku.vpm.Callable;

/**
 * Also acts as its own INewYoukuPlayer, so callers can set Youku-specific init and quality
 * listeners on the same object they use for generic playback.
 */
public class MNewYoukuVideoAdapter extends MNewVideoAdapter implements INewYoukuPlayer.OnSetYoukuListener, INewYoukuPlayer {
    /**
     * Null until initPlayer runs; most query and control paths dereference it directly, so
     * initPlayer is a precondition for them.
     */
    private IYoukuPlayer player;
    /**
     * Bound to the main looper in initPlayer; runOnMain posts through it, so SDK events reach
     * listeners on the UI thread.
     */
    private Handler handler;
    /**
     * Last percentage passed to onBufferingUpdate; stays 0 until the first buffering callback
     * arrives.
     */
    private int bufferPercent;
    private View videoView;
    private String vid;
    private String url;
    /**
     * Rebuilt by applyVideoSource and again by startPlayback whenever playback has to load from
     * scratch.
     */
    private PlayParam playParam;
    private MVSrcType srcType;
    /**
     * Last source accepted by setVideoSource on the caller's thread, kept separately from vid and
     * url, which are written later on the executor thread.
     */
    private String requestedSrc;
    private MVSrcType requestedSrcType;
    private YKPlayerConfig config = null;
    private INewYoukuPlayer.OnYoukuPlayerInitListener initListener;
    private INewYoukuPlayer.OnYoukuQualityChangeListener qualityListener;
    /**
     * Set true by onRealVideoStart and cleared by applyVideoSource, stopPlayback and
     * releasePlayer. startPlayback uses it to choose between loading the source with playVideo and
     * resuming with start; applyQuality switches quality live only while it is true.
     */
    private boolean inited = false;
    /**
     * Defaults to hd and is kept even before playback, so a vid load uses the chosen quality's ABR
     * value as its starting quality.
     */
    private VideoDefinitionMo.YoukuQualityInfo curQuality = VideoDefinitionMo.YoukuQualityInfo.hd;
    /**
     * -1 means no seek is waiting. applySeek stores a target here when the player has not started
     * yet, and notifyStart replays it.
     */
    private int pendingSeek = -1;
    /**
     * Static, so it is shared by every adapter in the process and flips to true on the first
     * initPlayer call.
     */
    private static boolean loggerReady;

    /**
     * One worker thread per adapter; every queued command runs strictly after the ones submitted
     * before it.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    public MNewYoukuVideoAdapter(Context context) {
        super(context);
    }

    @Override
    protected void initPlayer() {
        // When an instrumentation hook is registered for this method's key, the call and its
        // arguments go to the hook and the body below is skipped; many methods here open with the
        // same check under their own key.
        ISurgeon surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        if (!loggerReady) {
            loggerReady = true;
        }
        AliMediaPlayer.path = "";
        AliMediaPlayer.path_pre = "";
        // Created here instead of at construction, so runOnMain works only after initPlayer.
        handler = new Handler(Looper.getMainLooper());
        // Routes the SDK's remote log output to LogUtil.d.
        com.youku.media.arch.instruments.utils.RemoteLogger.setRemoteAdapter(LogUtil::d);
        // Keeps a config already set on this adapter; otherwise takes the process-wide one built
        // by getSharePlayerConfig.
        if (config == null) {
            config = MNewYoukuVideoAdapter.getSharePlayerConfig(this.context);
        }

        // The player is built with the application context, while the watermark view below uses
        // the adapter's own context.
        this.player = YoukuPlayer.create(GlobalAppUtil.getAppContext(), config, null);
        // PlayerEventListener is an inner class, so each listener is tied to this adapter instance
        // and reports into its fields.
        this.player.addPlayerEventListener(new PlayerEventListener());
        // Supplies the watermark view as a MoImageView and loads its URL only into MoImageView
        // instances; any other ImageView passed back is left unchanged.
        this.player.setWaterMarkImageView(new IWaterMarkImageViewWrap() {
            private static transient ISurgeon surgeonFlag;

            @Override
            public ImageView getWaterMarkImageView() {
                ISurgeon surgeon = surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    return (ImageView) surgeon.surgeon$dispatch("2", new Object[]{this});
                }
                return new MoImageView(MNewYoukuVideoAdapter.this.context);
            }

            @Override
            public void setImageUrl(ImageView imageView, String imageUrl) {
                ISurgeon surgeon = surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, imageView, imageUrl});
                    return;
                }
                if (imageView instanceof MoImageView) {
                    ((MoImageView)imageView).setUrl(imageUrl);
                }
            }
        });
        // Cached so that getVideoView and applyVideoCutMode use the same view the player rendered
        // into at creation.
        this.videoView = this.player.getView();

        this.logDebug("init." + "mPlayerView");
    }

    private static transient ISurgeon surgeonFlag;
    private static YKPlayerConfig sharedConfig;
    /**
     * Any mode other than 0 is treated as 1, e.g. 2 becomes 1. Nothing happens when there is no
     * player or the view is not a ResizeView.
     */
    public static void applyVideoCutMode(MNewYoukuVideoAdapter adapter, int videoCutMode) {
        if (adapter.player != null) {
            if (adapter.videoView instanceof ResizeView) {
                ResizeView resizeView = ((ResizeView)adapter.videoView);
                if (videoCutMode == 0) {
                    resizeView.setVideoCutMode(0);
                } else {
                    resizeView.setVideoCutMode(1);
                }

            }
        }

    }

    /**
     * Built once per process on first use and then returned to every adapter, so the context
     * passed on that first call is the one kept in the config.
     */
    private static YKPlayerConfig getSharePlayerConfig(Context context) {
        ISurgeon surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "42")) {
            return (YKPlayerConfig) surgeon.surgeon$dispatch("42", new Object[]{context});
        } else {
            if (sharedConfig == null) {
                sharedConfig = new YKPlayerConfig(context);
                sharedConfig.setAppKey(MovieAppInfo.getInstance().getAppKey());
                sharedConfig.setCCode("01010111");
                sharedConfig.setDrmConfig(new DrmConfig("Tpp_Android", ""));
                // Ads are disabled for every player created from this config.
                sharedConfig.setDisableAd(true);

                // Answers the player's property queries with fixed values: cookie and stoken get
                // an empty value, isLogin and isVip get "false", and any other key gets null. The
                // player is therefore always told there is no logged-in or VIP user.
                sharedConfig.setDynamicProperties(new Callable() {
                    private static transient ISurgeon surgeonFlag;

                    @Override
                    public Object call(String paramString) {
                        String result = null;
                        ISurgeon innerSurgeon = surgeonFlag;
                        if (InstrumentAPI.support(innerSurgeon, "1")) {
                            return (String) innerSurgeon.surgeon$dispatch("1", new Object[]{this, paramString});
                        } else {
                            switch (paramString) {
                                case "cookie":
                                case "stoken":
                                    result = "";
                                    break;
                                case "isLogin":
                                case "isVip":
                                    result = "false";
                            }
                            return result;
                        }
                    }
                });
                // Network type HTTP is set once here for every player built from this config.
                sharedConfig.setNetworkType(PlayDefinition.NetworkType.HTTP);
            }
            return sharedConfig;
        }
    }


    @Override
    public boolean isLocalSource() {
        ISurgeon surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "41")) {
            return (boolean) surgeon.surgeon$dispatch("41", new Object[]{this});
        } else {
            // Without play info or a play item the source counts as remote and false is returned.
            if (this.player != null && this.player.getPlayInfo() != null && this.player.getPlayInfo().getPlayItem() != null) {
                String url = this.player.getPlayInfo().getPlayItem().getPlayUrl();
                return !TextUtils.isEmpty(url) && (url.startsWith("http://127.0.0.1") || url.startsWith("https://127.0.0.1") || url.startsWith("file:"));
            } else {
                return false;
            }
        }
    }

    @Override
    public int getBufferPercentage() {
        ISurgeon surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (int) surgeon.surgeon$dispatch("9", new Object[]{this});
        } else {
            // Cached value from onBufferingUpdate; the player is not queried here.
            return this.bufferPercent;
        }
    }

    @Override
    public VideoDefinitionMo.YoukuQualityInfo getCurQuality() {
        ISurgeon surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "35")) {
            return (VideoDefinitionMo.YoukuQualityInfo) surgeon.surgeon$dispatch("35", new Object[]{this});
        } else {
            return this.curQuality;
        }
    }

    @Override
    public long getCurrentPosition() {
        ISurgeon surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            return (long) surgeon.surgeon$dispatch("24", new Object[]{this});
        } else {
            // Unlike getDuration this call has no try/catch, so it needs a created player.
            long d = this.player.getCurrentPosition();
            this.logDebug(FormatUtil.concat("getCurrentDuration:", d));
            return d;
        }
    }

    @Override
    public long getDuration() {
        ISurgeon surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "26")) {
            return (long) surgeon.surgeon$dispatch("26", new Object[]{this});
        } else {
            try {
                // Any throwable, including one from a player that was never created, is turned
                // into a duration of 0.
                long d = this.player.getDuration();
                this.logDebug("getDuration:" + d);
                return d;
            } catch (Throwable e) {
                e.printStackTrace();
                return 0L;
            }
        }
    }

    @Override
    public MVSrcType getMVSrcType() {
        ISurgeon surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            return (MVSrcType) surgeon.surgeon$dispatch("22", new Object[]{this});
        } else {
            return this.srcType;
        }
    }

    @Override
    public Map<VideoDefinitionMo.YoukuQualityInfo, Long> getSupportQualityAndSize(boolean support4K) {
        ISurgeon surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "33")) {
            return (Map) surgeon.surgeon$dispatch("33", new Object[]{this, support4K});
        } else {
            HashMap<VideoDefinitionMo.YoukuQualityInfo, Long> qualityInfoMap = new HashMap();
            String langCode = null;
            ISurgeon langSurgeon = surgeonFlag;
            // A separate hook key can supply the language code without reading it from the play
            // item.
            if (InstrumentAPI.support(langSurgeon, "32")) {
                langCode = (String) langSurgeon.surgeon$dispatch("32", new Object[]{this});
            } else if (this.player.getPlayInfo() != null && this.player.getPlayInfo().getPlayItem() != null) {
                langCode = this.player.getPlayInfo().getPlayItem().getLangCode();
            }

            // With no language code there is no stream list to read, so an empty map is returned.
            if (TextUtils.isEmpty(langCode)) {
                return qualityInfoMap;
            } else {
                // The list is requested for one language and then looked up under that same code;
                // a response without that key leaves the map empty.
                Map streamMap = this.player.getPlayInfo().getPlayInfoResponse().getQualityList(langCode);
                if (streamMap.containsKey(langCode)) {
                    List<QualityStream> streamList = (List) streamMap.get(langCode);
                    if (!DataUtil.isEmpty(streamList)) {
                        Iterator iterator = streamList.iterator();

                        while (iterator.hasNext()) {
                            QualityStream qualityStream = (QualityStream) iterator.next();
                            switch (qualityStream.getQuality()) {
                                case SD:
                                    qualityInfoMap.put(VideoDefinitionMo.YoukuQualityInfo.ld, 270L);
                                    break;
                                case HD:
                                    qualityInfoMap.put(VideoDefinitionMo.YoukuQualityInfo.sd, 480L);
                                    break;
                                case HD2:
                                    qualityInfoMap.put(VideoDefinitionMo.YoukuQualityInfo.hd, 720L);
                                    break;
                                case HD3:
                                    if (support4K) {
                                        qualityInfoMap.put(VideoDefinitionMo.YoukuQualityInfo.ud, 1080L);
                                    }
                            }
                        }
                    }
                }

                return qualityInfoMap;
            }
        }
    }

    @Override
    public int getVideoHeight() {
        ISurgeon surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            return (int) surgeon.surgeon$dispatch("18", new Object[]{this});
        } else {
            // Uses the rendered view's height in pixels, not the decoded video's dimensions, so it
            // is 0 before layout.
            return this.player.getView().getHeight();
        }
    }

    @Override
    public String getVideoSrc() {
        ISurgeon surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            return (String) surgeon.surgeon$dispatch("21", new Object[]{this});
        } else {
            // Returns the raw vid for Youku sources and, for URL sources, the URL in playParam,
            // which may be the cache-proxy form carrying ykfile_id rather than the URL the caller
            // gave.
            if (this.srcType == MVSrcType.YOUKU_VID) {
                return this.vid;
            } else {
                return this.srcType == MVSrcType.TPP_URL ? this.playParam.getUrl() : "";
            }
        }
    }

    @Override
    public View getVideoView() {
        ISurgeon surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            return (View) surgeon.surgeon$dispatch("16", new Object[]{this});
        } else {
            return this.videoView;
        }
    }

    @Override
    public int getVideoWidth() {
        ISurgeon surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            return (int) surgeon.surgeon$dispatch("17", new Object[]{this});
        } else {
            // Like getVideoHeight, this is the view's laid-out width in pixels.
            return this.player.getView().getWidth();
        }
    }

    @Override
    public boolean isInPlayState() {
        ISurgeon surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return (boolean) surgeon.surgeon$dispatch("13", new Object[]{this});
        } else {
            try {
                // Asks the same isStarted question as isPlaying, but also returns false when the
                // player has not been created yet.
                return this.player != null && this.player.isStarted();
            } catch (Throwable e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    @Override
    public boolean isInit() {
        ISurgeon surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "30")) {
            return (boolean) surgeon.surgeon$dispatch("30", new Object[]{this});
        } else {
            // Reports the inited flag, which becomes true only after the SDK's real-video-start
            // callback.
            return this.inited;
        }
    }

    @Override
    public boolean isPaused() {
        ISurgeon surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "27")) {
            return (boolean) surgeon.surgeon$dispatch("27", new Object[]{this});
        } else {
            try {
                // Any throwable from the player is reported as not paused.
                return this.player.isPaused();
            } catch (Throwable e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    @Override
    public boolean isPlaying() {
        ISurgeon surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            return (boolean) surgeon.surgeon$dispatch("25", new Object[]{this});
        } else {
            try {
                boolean ret = this.player.isStarted();
                this.logDebug("isPlaying:" + ret);
                return ret;
            } catch (Throwable e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    @Override
    public void pause() {
        ISurgeon surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
        } else {
            // Queued rather than run directly, so pause returns before the player has paused and
            // runs after any earlier queued command.
            this.executor.submit(new CommandRunnable(this, 1));
        }
    }

    @Override
    public void release(boolean b) {
        ISurgeon surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, b});
        } else {
            // The boolean argument is passed only to the hook; the queued command is the same for
            // both values.
            this.executor.submit(new CommandRunnable(this, 0));
        }
    }

    @Override
    public void seekTo(int timeMs) {
        ISurgeon surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "28")) {
            surgeon.surgeon$dispatch("28", new Object[]{this, timeMs});
        } else {
            // Even the seek is queued, so it cannot overtake a start or a source change submitted
            // before it.
            this.executor.submit(new IntCommandRunnable(this, timeMs, 0));
        }
    }

    @Override
    public void setMuted(boolean mute) {
        ISurgeon surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, mute});
        } else {
            // The mute flag travels inside the queued command and is applied when the executor
            // reaches it.
            this.executor.submit(new BooleanRunnable(this, mute));
        }
    }

    @Override
    public void setOnYoukuPlayerInitListener(INewYoukuPlayer.OnYoukuPlayerInitListener listener) {
        ISurgeon surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "38")) {
            surgeon.surgeon$dispatch("38", new Object[]{this, listener});
        } else {
            // Read back through getInitListener by code outside this class.
            this.initListener = listener;
        }
    }

    @Override
    public void setOnYoukuPlayerQualityChangeListener(INewYoukuPlayer.OnYoukuQualityChangeListener listener) {
        ISurgeon surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "39")) {
            surgeon.surgeon$dispatch("39", new Object[]{this, listener});
        } else {
            // Read by PlayerEventListener.notifyQualityChange through getQualityListener when a
            // quality switch finishes.
            this.qualityListener = listener;
        }
    }

    @Override
    public void setQuality(VideoDefinitionMo.YoukuQualityInfo q) {
        ISurgeon surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "34")) {
            surgeon.surgeon$dispatch("34", new Object[]{this, q});
        } else {
            // A null quality, or a call made before initPlayer, is dropped without queuing
            // anything.
            if (q != null && this.player != null) {
                this.executor.submit(new QualityCommandRunnable(this, q));
            }

        }
    }

    @Override
    public void setVideoAspectRatio(int videoAspectRatio) {
        ISurgeon surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, videoAspectRatio});
        } else {
            // The ratio is queued as an int command like seekTo, told apart from it by the second
            // constructor argument.
            this.executor.submit(new IntCommandRunnable(this, videoAspectRatio, 1));
        }
    }

    @Override
    public void setVideoSource(String url, MVSrcType mvSrcType) {
        ISurgeon surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon.surgeon$dispatch("19", new Object[]{this, url, mvSrcType});
        } else {
            // The two-argument form always goes through the duplicate filter of the three-argument
            // overload, with force set to false.
            this.setVideoSource(url, mvSrcType, false);
        }
    }

    @Override
    public void start() {
        ISurgeon surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
        } else {
            // The start request is queued; whether it loads or resumes is decided by startPlayback
            // from the inited flag.
            this.executor.submit(new CommandRunnable(this, 2));
        }
    }

    @Override
    public void stop(boolean b) {
        ISurgeon surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, b});
        } else {
            // The boolean argument is not forwarded; every non-hook stop queues the same command.
            this.executor.submit(new CommandRunnable(this, 3));
        }
    }

    /**
     * Reached on the main thread from PlayerEventListener.onComplete through runOnMain.
     */
    public void notifyCompletion() {
        ISurgeon surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
        } else {
            this.logDebug("callOnCompletion");
            if (this.completionListener != null) {
                this.completionListener.onCompletion(this);
            }
        }
    }

    /**
     * Clears inited even when there is no player, so a later start loads the source again instead
     * of resuming.
     */
    public static void releasePlayer(MNewYoukuVideoAdapter adapter) {
        adapter.inited = false;
        if (adapter.player != null) {
            adapter.logDebug("release");
            adapter.player.release();
        }
    }

    /**
     * Negative targets are ignored. A started player seeks now in accurate mode and any pending
     * seek is dropped. Before start, only targets over 5000 ms are remembered. For example
     * seekTo(12000) before playback stores 12000 for notifyStart to replay, while seekTo(3000) is
     * discarded.
     */
    public static void applySeek(MNewYoukuVideoAdapter adapter, int targetPosition) {
        if (targetPosition >= 0) {
            if (adapter.player.isStarted()) {
                adapter.logDebug(ConcatUtil.concat("seekTo:", targetPosition));
                adapter.pendingSeek = -1;
                adapter.player.seekTo(targetPosition, true);
            } else if (targetPosition > 5000) {
                adapter.pendingSeek = targetPosition;
            } else {
                adapter.pendingSeek = -1;
            }
        }
    }

    /**
     * The quality is stored even before playback so that the next vid load starts at it; a live
     * switch happens only once the player is inited.
     */
    public static void applyQuality(MNewYoukuVideoAdapter adapter, VideoDefinitionMo.YoukuQualityInfo quality) {
        adapter.curQuality = quality;
        adapter.logDebug(BuilderUtil.newBuilder("setQuality:").append(adapter.curQuality).toString());
        if (adapter.isInit()) {
            adapter.player.switchQuality(adapter.curQuality.getYoukuQuality());
        }

    }

    public static void applyMuted(MNewYoukuVideoAdapter adapter, boolean mute) {
        // Without a player the mute request is dropped and is not remembered for later.
        if (adapter.player != null) {
            adapter.player.setMuted(mute);
        }
    }

    public static void applyVideoSource(MNewYoukuVideoAdapter adapter, MVSrcType type, String url) {
        // Only vid and URL types fill vid, url and playParam; for any other type just srcType
        // changes and the previous playParam stays.
        adapter.srcType = type;
        if (adapter.srcType == MVSrcType.YOUKU_VID) {
            adapter.vid = url;
            adapter.playParam = new PlayParam();
            adapter.playParam.setVid(adapter.vid);
            adapter.logDebug("setVideoSource2-vid:" + adapter.vid);
        } else if (adapter.srcType == MVSrcType.TPP_URL) {
            adapter.playParam = new PlayParam();
            adapter.url = url;
            String proxy = null;
            VideoCacheOrangeImp cacheOrange;
            // When getUrlType reports type 2, m3u8 caching is enabled in the cache config and no
            // m3u8 cache exists yet for this URL, the original URL is played directly without the
            // cache proxy.
            if (ReportVideoUtils.getUrlType(url) == 2 && (cacheOrange = VideoInitUtils.cacheOrange) != null && cacheOrange.isCacheM3u8() && !VideoCacheManager.getInstance().isM3u8CacheExist(adapter.url)) {
                proxy = adapter.url;
            } else {
                // Otherwise the cache manager's proxy URL is used. A non-file proxy gets a
                // ykfile_id query parameter set to the MD5 of the proxy URL, e.g. proxy P becomes
                // P?ykfile_id=md5(P).
                proxy = VideoCacheManager.getInstance().getProxyUrl(adapter.url, true);
                if (!TextUtils.isEmpty(proxy) && !proxy.startsWith("file")) {
                    String ykfile_id = ProxyCacheUtils.computeMD5(proxy);
                    Uri.Builder uriBuilder = Uri.parse(proxy).buildUpon();
                    uriBuilder.appendQueryParameter("ykfile_id", ykfile_id);
                    proxy = uriBuilder.build().toString();
                }
                adapter.logDebug(BuilderUtil.newBuilder("setVideoSource2-url:").append(adapter.url).toString());
            }

            adapter.playParam.setUrl(proxy);
        }

        // Marks the player not inited so the next start loads this source with playVideo instead
        // of resuming the previous one.
        adapter.inited = false;
    }

    /**
     * A source that is not yet inited is loaded with a new PlayParam through playVideo; once
     * inited, start only resumes. If the source type is neither vid nor URL and nothing is inited,
     * nothing happens.
     */
    public static void startPlayback(MNewYoukuVideoAdapter adapter) {
        String proxy;
        if (!adapter.inited) {
            if (adapter.srcType == MVSrcType.YOUKU_VID) {
                adapter.playParam = new PlayParam();
                adapter.playParam.setVid(adapter.vid);
                if (adapter.curQuality != null) {
                    // Passes the ABR value of the stored quality, hd unless setQuality changed it,
                    // as the starting quality of the vid request.
                    adapter.playParam.setQualityType(adapter.curQuality.getYoukuQuality().getAbr());

                }

                adapter.logDebug(BuilderUtil.newBuilder("start_VID:").append(adapter.vid).toString());
                adapter.player.playVideo(adapter.playParam);
            } else if (adapter.srcType == MVSrcType.TPP_URL) {
                adapter.playParam = new PlayParam();
                // The proxy URL is computed again here. The m3u8 bypass in applyVideoSource is
                // repeated, and ykfile_id is added only when the proxy URL starts with "http".
                VideoCacheOrangeImp cacheOrange;
                if (ReportVideoUtils.getUrlType(adapter.url) == 2 && (cacheOrange = VideoInitUtils.cacheOrange) != null && cacheOrange.isCacheM3u8() && !VideoCacheManager.getInstance().isM3u8CacheExist(adapter.url)) {
                    proxy = adapter.url;
                } else {
                    proxy = VideoCacheManager.getInstance().getProxyUrl(adapter.url, true);
                    if (!TextUtils.isEmpty(proxy) && proxy.startsWith("http")) {
                        String ykfile_id = ProxyCacheUtils.computeMD5(proxy);
                        Uri.Builder uriBuilder = Uri.parse(proxy).buildUpon();
                        uriBuilder.appendQueryParameter("ykfile_id", ykfile_id);
                        proxy = uriBuilder.build().toString();
                    }
                }

                adapter.playParam.setUrl(proxy);
                adapter.logDebug("start_TPP_URL:" + proxy);
                adapter.player.playVideo(adapter.playParam);
            }

        } else {
            adapter.logDebug(BuilderUtil.newBuilder("start_mPlayer.start").append(adapter.inited).toString());
            adapter.player.start();
        }
    }

    /**
     * Clears inited before stopping, so the next start reloads the source from scratch.
     */
    public static void stopPlayback(MNewYoukuVideoAdapter adapter) {
        adapter.inited = false;
        adapter.logDebug("stop");
        adapter.player.stop();
    }

    /**
     * inited is left as it is, so a later start resumes with player.start instead of reloading.
     */
    public static void pausePlayback(MNewYoukuVideoAdapter adapter) {
        adapter.logDebug("pause");
        adapter.player.pause();
    }

    /**
     * The listener is notified first, then a remote log line records the wall-clock time at which
     * the first frame arrived.
     */
    static void notifyFirstFrame(MNewYoukuVideoAdapter adapter) {
        ISurgeon surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{adapter});
        } else {
            if (adapter.firstFrameListener != null) {
                adapter.firstFrameListener.onFirstFrameAvailable(adapter);
            }
            RemoteLogger.log("TPP_MNewYoukuVideoAdapter", BuilderUtil.newBuilder("finishProcessRequest FirstFrameAvailable currentTime=").append(System.currentTimeMillis()).toString());
        }
    }

    static void notifyStart(MNewYoukuVideoAdapter adapter) {
        ISurgeon surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "36")) {
            surgeon.surgeon$dispatch("36", new Object[]{adapter});
        } else {
            if (adapter.startListener != null) {
                adapter.startListener.onStart(adapter);
            }
            // A remembered seek is sent back through seekTo, so it is queued and applied once
            // applySeek finds the player started, which also resets pendingSeek to -1.
            if (adapter.pendingSeek > 0) {
                adapter.seekTo(adapter.pendingSeek);
            }
        }
    }


    static void notifyInfo(MNewYoukuVideoAdapter adapter,long info) {
        ISurgeon surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{adapter, info});
        } else {
            adapter.logDebug(FormatUtil.concat("onInfo:", info));
            if (adapter.infoListener != null) {
                // The info code is forwarded with a null extra argument.
                adapter.infoListener.onInfo(adapter, info, null);
            }
        }
    }

    static void notifyError(MNewYoukuVideoAdapter adapter,int value) {
        ISurgeon surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{adapter, value});
        } else {
            adapter.logDebug(ConcatUtil.concat("reportYoukuError: ", value));
            ISurgeon errorSurgeon = surgeonFlag;
            // A hook under this key takes over error handling entirely, so neither the cache
            // deletion nor the error listener below runs.
            if (InstrumentAPI.support(errorSurgeon, "31")) {
                ((Boolean) errorSurgeon.surgeon$dispatch("31", new Object[]{adapter, null, value})).booleanValue();
            } else {
                adapter.logDebug(ConcatUtil.concat("onError:", value));
                // a data error on a proxied url drops the cached file
                if (value == 13000 && adapter.srcType == MVSrcType.TPP_URL && "true".equals(ConfigUtil.getConfigCenterString("handle_youku_data_error_switch", "true"))){
                    VideoCacheManager.getInstance().deleteCacheFile(adapter.url);
                }
                if (adapter.errorListener != null) {
                    adapter.errorListener.onError(adapter, value);
                }
            }
        }
    }

    static void runOnMain(MNewYoukuVideoAdapter adapter, Runnable r) {
        ISurgeon surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{adapter, r});
        } else {
            // Handler.post always queues the runnable, even when the caller is already on the main
            // thread, so listeners run after the current message finishes.
            adapter.handler.post(r);
        }
    }

    private void logDebug(String msg) {
        ISurgeon surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "37")) {
            surgeon.surgeon$dispatch("37", new Object[]{this, msg});
        } else {
            // Null or empty messages are skipped without logging.
            if (!TextUtils.isEmpty(msg)) {
                LogUtil.d("TPP_MNewYoukuVideoAdapter", msg);
            }
        }
    }

    @Override
    public void setVideoSource(String url, MVSrcType mvSrcType, boolean force /* unused */) {
        ISurgeon surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this, url, mvSrcType, force});
        } else {
            // An empty url or a null type is ignored and nothing is queued.
            if (!TextUtils.isEmpty(url) && mvSrcType != null) {
                // vid and url are written only on the executor thread. This check compares against
                // the most recently requested source, which may not have been applied yet.
                if (this.requestedSrcType == MVSrcType.YOUKU_VID && TextUtils.equals(url, this.requestedSrc)) {
                    return;
                }

                if (this.requestedSrcType == MVSrcType.TPP_URL && TextUtils.equals(url, this.requestedSrc)) {
                    return;
                }

                // Recorded before the command is submitted, so a second identical call made right
                // away is filtered even though the first has not been applied yet. For example
                // setVideoSource("v1", YOUKU_VID) twice in a row queues one dispatch.
                this.requestedSrcType = mvSrcType;
                this.requestedSrc = url;
                this.executor.submit(new DispatchRunnable(this, mvSrcType, url));
            }

        }
    }

    /**
     * Package-level accessors that let PlayerEventListener and other helpers in this package read
     * and write the private state without going through the hooked public methods.
     */
    static VideoDefinitionMo.YoukuQualityInfo getQualityInfo(MNewYoukuVideoAdapter adapter) {
        return adapter.curQuality;
    }

    static INewYoukuPlayer.OnYoukuPlayerInitListener getInitListener(MNewYoukuVideoAdapter adapter) {
        return adapter.initListener;
    }

    static INewYoukuPlayer.OnYoukuQualityChangeListener getQualityListener(MNewYoukuVideoAdapter adapter) {
        return adapter.qualityListener;
    }

    /**
     * Called from onRealVideoStart on the SDK callback thread, not through the executor.
     */
    static void setInited(MNewYoukuVideoAdapter adapter, boolean inited) {
        adapter.inited = inited;
    }

    static void setBufferPercent(MNewYoukuVideoAdapter adapter, int bufferPercent) {
        adapter.bufferPercent = bufferPercent;
    }

    @Override
    public Bitmap capture() {
        ISurgeon surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "29")) {
            return (Bitmap) surgeon.surgeon$dispatch("29", new Object[]{this});
        } else {
            // Without a hook no frame is captured and null is returned.
            return null;
        }
    }

    @Override
    public Context getContext() {
        ISurgeon surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "40")) {
            return (Context) surgeon.surgeon$dispatch("40", new Object[]{this});
        } else {
            return this.context;
        }
    }

    @Override
    public void processIntercept() {
        ISurgeon surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            // Does nothing unless a hook is registered for this key.
            surgeon.surgeon$dispatch("3", new Object[]{this});
        }
    }

    /**
     * Receives the SDK's playback callbacks for one adapter. Most of them post work to the main
     * thread through runOnMain; buffering updates, the inited flag and seek-complete info are
     * handled on the callback thread itself.
     */
    public class PlayerEventListener extends YKEventListener {
        private static transient ISurgeon surgeonFlag;

        /**
         * Reports the outcome together with the adapter's stored quality, which applyQuality
         * already set before asking the player to switch.
         */
        public static void notifyQualityChange(PlayerEventListener listener, boolean success) {
            if (MNewYoukuVideoAdapter.getQualityListener(listener.getAdapter()) != null) {
                MNewYoukuVideoAdapter.getQualityListener(listener.getAdapter())
                        .onYoukuQualityChange(success, MNewYoukuVideoAdapter.getQualityInfo(listener.getAdapter()));
            }
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mediaPlayer, final int percent) {
            ISurgeon surgeon = surgeonFlag;
            if (InstrumentAPI.support(surgeon, "6")) {
                surgeon.surgeon$dispatch("6", new Object[]{this, mediaPlayer, percent});
            } else {
                super.onBufferingUpdate(mediaPlayer, percent);
                // Stored only; no listener is told about buffering progress here.
                setBufferPercent(MNewYoukuVideoAdapter.this, percent);
            }
        }

        @Override
        public void onComplete() {
            ISurgeon surgeon = surgeonFlag;
            if (InstrumentAPI.support(surgeon, "14")) {
                surgeon.surgeon$dispatch("14", new Object[]{this});
            } else {
                ShawshankLog.log("YoukuPlayerEventListener", "onVideoComplete");
                // Completion is delivered on the main thread through notifyCompletion.
                runOnMain(MNewYoukuVideoAdapter.this, new Runnable() {
                    private static transient ISurgeon surgeonFlag;
                    @Override
                    public void run() {
                        ISurgeon surgeon = surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this});
                        } else {
                            MNewYoukuVideoAdapter.this.notifyCompletion();
                        }
                    }
                });
            }
        }

        @Override
        public void onDataFail(int code, final String paramString, Object paramObject) {
            ISurgeon surgeon = surgeonFlag;
            if (InstrumentAPI.support(surgeon, "7")) {
                surgeon.surgeon$dispatch("7", new Object[]{this, code, paramString, paramObject});
            } else {
                ShawshankLog.log("YoukuPlayerEventListener", "onDataFail, code: " + code + ", msg: " + paramString);
                // The data-fail code is passed on as an error code; the message is only logged and
                // the extra object is not used.
                MNewYoukuVideoAdapter.runOnMain(MNewYoukuVideoAdapter.this, new Runnable() {
                    private static transient ISurgeon surgeonFlag;
                    @Override
                    public void run() {
                        ISurgeon surgeon = surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this});
                        } else {
                            int reportCode=code;
                            MNewYoukuVideoAdapter.notifyError(MNewYoukuVideoAdapter.this, reportCode);
                        }
                    }
                });
            }
        }

        @Override
        public void onEndLoading() {
            ISurgeon surgeon = surgeonFlag;
            if (InstrumentAPI.support(surgeon, "9")) {
                surgeon.surgeon$dispatch("9", new Object[]{this});
            } else {
                ShawshankLog.log("YoukuPlayerEventListener", "onEndLoading");
                // RenderRequester codes used by this listener: 0 for position changes, 1 for end
                // of loading, 2 for start of loading, 3 for real video start, 4 for start and 5
                // for pause.
                MNewYoukuVideoAdapter.runOnMain(MNewYoukuVideoAdapter.this, new RenderRequester(this, 1));
            }
        }

        @Override
        public void onError(final int paramInt) {
            ISurgeon surgeon = surgeonFlag;
            if (InstrumentAPI.support(surgeon, "10")) {
                surgeon.surgeon$dispatch("10", new Object[]{this, paramInt});
            } else {
                ShawshankLog.log("YoukuPlayerEventListener", "onError, code: " + paramInt);
                // The error code is posted to the main thread unchanged and handled by
                // notifyError, including the cache deletion for data errors.
                MNewYoukuVideoAdapter.runOnMain(MNewYoukuVideoAdapter.this, new Runnable() {
                    private static transient ISurgeon surgeonFlag;
                    @Override
                    public void run() {
                        ISurgeon surgeon = surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this});
                        } else {
                            MNewYoukuVideoAdapter.notifyError(MNewYoukuVideoAdapter.this, paramInt);
                        }
                    }
                });
            }
        }

        @Override
        public void onNewRequest() {
            ISurgeon surgeon = surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
            } else {
                // No adapter-side handling; the call only goes to the base listener.
                super.onNewRequest();
            }
        }

        @Override
        public void onPause() {
            ISurgeon surgeon = surgeonFlag;
            if (InstrumentAPI.support(surgeon, "12")) {
                surgeon.surgeon$dispatch("12", new Object[]{this});
            } else {
                ShawshankLog.log("YoukuPlayerEventListener", "onPause");
                MNewYoukuVideoAdapter.runOnMain(MNewYoukuVideoAdapter.this, new RenderRequester(this, 5));
            }
        }

        @Override
        public void onPlayInfoResult(PlayInfoResult result) {
            ISurgeon surgeon = surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, result});
            } else {
                // Play info is not stored here; the adapter reads it back from the player when
                // needed, as in getSupportQualityAndSize.
                super.onPlayInfoResult(result);
            }
        }

        @Override
        public void onPositionChange(int paramInt) {
            ISurgeon surgeon = surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                surgeon.surgeon$dispatch("5", new Object[]{this, paramInt});
            } else {
                // The position itself is only logged; RenderRequester receives event code 0 and
                // not the value.
                LogUtil.log("YoukuPlayerEventListener", "onCurrentPositionUpdate, position: " + paramInt);
                MNewYoukuVideoAdapter.runOnMain(MNewYoukuVideoAdapter.this, new RenderRequester(this, 0));
            }
        }

        @Override
        public void onQualityChangeFinish(boolean paramBoolean, Object paramObject) {
            ISurgeon surgeon = surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, paramBoolean, paramObject});
            } else {
                ShawshankLog.log("YoukuPlayerEventListener", "onQualityChangeFinish, isSuccess: " + paramBoolean);
                // The success flag is carried to the main thread inside a BooleanRunnable built
                // around this listener.
                runOnMain(MNewYoukuVideoAdapter.this, new BooleanRunnable(this, paramBoolean));
            }
        }

        @Override
        public void onRealVideoStart() {
            ISurgeon surgeon = surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this});
            } else {
                ShawshankLog.log("YoukuPlayerEventListener", "onVideoStart");
                // Set on the callback thread before posting, so a start or quality command that
                // runs next already sees the player as inited.
                setInited(MNewYoukuVideoAdapter.this, true);
                runOnMain(MNewYoukuVideoAdapter.this, new RenderRequester(this, 3));
            }
        }

        @Override
        public void onSeekComplete() {
            ISurgeon surgeon = surgeonFlag;
            if (InstrumentAPI.support(surgeon, "11")) {
                surgeon.surgeon$dispatch("11", new Object[]{this});
            } else {
                ShawshankLog.log("YoukuPlayerEventListener", "onSeekComplete");
                // Reported at once on the callback thread rather than posted, with a fixed info
                // code.
                notifyInfo(MNewYoukuVideoAdapter.this, 111001L);
            }
        }

        @Override
        public void onStart() {
            ISurgeon surgeon = surgeonFlag;
            if (InstrumentAPI.support(surgeon, "13")) {
                surgeon.surgeon$dispatch("13", new Object[]{this});
            } else {
                ShawshankLog.log("YoukuPlayerEventListener", "onStart");
                // A plain start only posts event code 4; pendingSeek is replayed by notifyStart,
                // not here.
                runOnMain(MNewYoukuVideoAdapter.this, new RenderRequester(this, 4));
            }
        }

        @Override
        public void onStartLoading() {
            ISurgeon surgeon = surgeonFlag;
            if (InstrumentAPI.support(surgeon, "8")) {
                surgeon.surgeon$dispatch("8", new Object[]{this});
            } else {
                ShawshankLog.log("YoukuPlayerEventListener", "onStartLoading");
                runOnMain(MNewYoukuVideoAdapter.this, new RenderRequester(this, 2));
            }
        }

        /**
         * Gives the static notifyQualityChange access to the adapter that owns this listener
         * instance.
         */
        private MNewYoukuVideoAdapter getAdapter() {
            return MNewYoukuVideoAdapter.this;
        }
    }
}
