/*
 * A FrameLayout that hosts a video surface container and drives an IPlayer, turning the player's
 * callbacks into this view's own listener interfaces and bee event bus messages. Callers are
 * expected to follow an order: setEventBus and setReportEvent first, then setVideoParams to build
 * the PlayVideoInfo (quality, tokens, direct URL, live cache), then setConfigParams to build the
 * PlayerConfig, create the player once and attach its listeners, and finally start to create the
 * texture view, choose storage and decoder options and play. Surface callbacks from the container
 * reach setPlayerSurface, and a start interceptor can hold playback until proceedPendingStart is
 * called. Definition lists are parsed at several points and posted on the event bus, which also
 * carries definition switch requests back in. The mFirstPlay flag, reset by stop, by completion
 * without looping and by non-hardware errors, decides whether buffering-end info comes from player
 * callbacks or from the polling runnable.
 */
package com.alipay.mobile.beehive.video.base.view;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.beehive.eventbus.IEventSubscriber;
import com.alipay.mobile.beehive.eventbus.ThreadMode;
import com.alipay.mobile.beehive.urltransform.ConfigUtils;
import com.alipay.mobile.beehive.utils.LogUtils;
import com.alipay.mobile.beehive.utils.NetworkUtil;
import com.alipay.mobile.beehive.utils.event.BeeEventBus;
import com.alipay.mobile.beehive.utils.event.PlayerEvent;
import com.alipay.mobile.beehive.video.base.definition.Definition;
import com.alipay.mobile.beehive.video.base.definition.DefinitionInfo;
import com.alipay.mobile.beehive.video.base.definition.DefinitionUtils;
import com.alipay.mobile.beehive.video.h5.YoukuLogProxy;
import com.alipay.mobile.beehive.video.h5.YoukuOrangeProxy;
import com.alipay.mobile.beehive.video.h5.YoukuUTProxy;
import com.alipay.mobile.beehive.video.h5.YoukuUpsLogProxy;
import com.alipay.mobile.beehive.video.hwdec.HWDecUtils;
import com.alipay.mobile.beehive.video.hwdec.MediacodecWrap;
import com.alipay.mobile.beehive.video.listeners.DefaultStatisticListener;
import com.alipay.mobile.beehive.video.statistics.VideoReportEvent;
import com.alipay.mobile.beehive.video.utils.BundleUtil;
import com.alipay.mobile.beehive.video.utils.DrawingCacheUtils;
import com.alipay.mobile.beevideo.R;
import com.alipay.mobile.common.logging.util.ExternalStorageUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.monitor.api.DevicePerformanceToolset;
import com.alipay.mobile.monitor.api.MonitorFactory;
import com.alipay.player.util.LocalPathProxy;
import com.alipay.player.util.LogProxy;
import com.alipay.player.util.OrangeConfigProxy;
import com.alipay.playerservice.BasePlayerImpl;
import com.alipay.playerservice.PlayVideoInfo;
import com.alipay.playerservice.PlayerConfig;
import com.alipay.playerservice.base.Chain;
import com.alipay.playerservice.base.IPlayer;
import com.alipay.playerservice.base.Interceptor;
import com.alipay.playerservice.data.BitStream;
import com.alipay.playerservice.data.SdkVideoInfo;
import com.alipay.playerservice.error.VideoRequestError;
import com.alipay.playerservice.listeners.SimplePlayerEventListener;
import com.alipay.playerservice.statistics.proxy.UtProxy;
import com.alipay.playerservice.util.PlayerUtil;
import com.alipay.playerservice.util.concurrent.Callable;
import com.ut.device.UTDevice;
import com.youku.upsplayer.util.UpsLogProxy;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YoukuVideoPlayView extends FrameLayout implements YoukuContainerView.IYKSurfaceListener {

    /**
     * Appending hashCode keeps the log lines of several player views apart. The same hashCode is
     * the key used to open and close this view's hardware decoder slot.
     */
    final String TAG = "YoukuVideoPlayView" + "[" + this.hashCode() + "]";
    private Context mContext;

    /**
     * Both names are used twice: as prefixes that shorten decoder names reported through info
     * 3301, and as the values start passes to setDecodeCoreName.
     */
    private static final String HEVC_DECODE_CORE_FFMPEG = "hevc";
    private static final String HEVC_DECODE_CORE_AHEVC = "anthevc";

    /**
     * Owns the TextureView. start registers this view as its surface listener, and
     * onVideoSizeChanged resizes it to the decoded video dimensions.
     */
    YoukuContainerView viewContainer;

    /**
     * Created only in setConfigParams and cleared in release; every public control method does
     * nothing while it is null. It is volatile, so release nulling it is visible to the capture
     * handler, which runs in background thread mode.
     */
    volatile IPlayer mPlayer;
    /**
     * Rebuilt by every setVideoParams call. setConfigParams and start dereference it without a
     * null check, so setVideoParams must run before both.
     */
    PlayVideoInfo mVideoInfo;
    /**
     * Holds "true" or "false" once onRealVideoStart has read arg1, and stays empty before that;
     * the value is copied into the report event.
     */
    String mLoadFromCache = "";
    BeeEventBus mEventBus;
    /**
     * When positive, onPrepared reports this as "duration" instead of the player's own duration;
     * setVideoParams resets it to 0 for each new video.
     */
    long mTrialDuration = 0;
    private boolean isUsingExternalSurface;
    boolean mIsLooping = false;
    /**
     * Set when a switch_definition event arrives and cleared by whichever quality callback
     * (success or smooth-change failure) comes first, so each switch produces one finished or
     * failed event.
     */
    boolean mIsSwitchingDataSource = false;
    /**
     * Chooses between the silent and the normal finished or failed event names when a switch ends.
     */
    boolean mSilentSwitchingDataSource = false;
    DefinitionInfo mDefinitionInfo;
    /**
     * The Definition from the pending switch request, sent back as the data of the finished or
     * failed event.
     */
    Definition mSwitchingDefinition;

    protected VideoReportEvent mReportEvent;
    PlayerConfig mPlayerConfig;
    /**
     * Static, so shared by every instance: the last setVideoParams call on any view decides which
     * tokens getTokenValue hands to the player.
     */
    static String mPToken;
    static String mSToken;
    private String mCCode;
    /**
     * Holds the start chain while the pending-start listener refuses playback. There is one slot,
     * so a later intercept replaces an earlier parked chain; proceedPendingStart resumes it and
     * clears it.
     */
    Chain<Void> mStartChain;

    /**
     * Static and set only after all proxies were installed without an exception, so a failed
     * attempt is tried again by the next view that is constructed.
     */
    private static boolean sProxyInited = false;

    /**
     * True until the first onPrepared. While true, onPrepared and onEndLoading skip the
     * buffering-end info, leaving the first one to mRealStartRunnable; stop, completion without
     * looping and non-hardware errors set it back to true.
     */
    boolean mFirstPlay = true;

    /**
     * Set by forceEnableLocalStorage and never cleared here; when true it overrides the per-source
     * local storage choice made in start.
     */
    private boolean mEnableLocalStorage = false;

    /**
     * -1 means unset. setConfigParams applies the pair only when both are above 0; they come from
     * the live bundle keys or are forced to 0.01 and 0.1 when an artp URL is used.
     */
    private float mMinCacheTime = -1.0f;
    private float mMaxCacheTime = -1.0f;

    /**
     * Created with the player when the java codec switch is on, otherwise null; it travels with
     * every surface handed to the player.
     */
    private MediacodecWrap mCodecObj;

    /**
     * 1 for sound on and 0 for muted, as set by setMute; it is applied again after a definition
     * switch succeeds so the mute state survives the switch.
     */
    int voiceStatus = 1;

    /**
     * Bound to the main looper, so the real-start probe and the delayed progress callbacks run on
     * the UI thread whatever thread posts them.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Delay in milliseconds between two real-start probes.
     */
    private static final long REAL_START_PROBE_INTERVAL = 20;

    /**
     * Polls until the first frame can be treated as rendered, then reports buffering end (702,
     * MediaPlayer.MEDIA_INFO_BUFFERING_END) and MEDIA_INFO_VIDEO_RENDERING_START to the info listener.
     * It runs on the main looper through mHandler.
     */
    Runnable mRealStartRunnable = new Runnable() {
        @Override
        public final void run() {
            if (mPlayer != null) {
                // The position is in milliseconds, as the getCurrentPosition comment below states.
                int curPos = mPlayer.getCurrentPosition();
                LogUtils.info(TAG, "RealStartRunnable, curPos=" + curPos);
                if ((mVideoInfo != null) && (mVideoInfo.getPlayType() == 4)) {
                    // Live stream: post rendering start right away
                    LogUtils.warn(TAG, "[YoukuTextureView]PostRenderingStart, is Live");
                    if (mInfoListener != null) {
                        mInfoListener.onInfo(702, "", null);
                        mInfoListener.onInfo(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, null, null);
                    }
                    // For live streams the zero progress update follows the info events after 200
                    // ms, whereas the non-live branch sends it right away.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            if (mProgressUpdateListener != null) {
                                mProgressUpdateListener.onProgressUpdate(0, 0);
                            }
                        }
                    }, 200);
                } else if ((curPos > 250) && (mInfoListener != null)) {
                    // Rendering start is judged by the play position
                    LogUtils.warn(TAG, "[YoukuTextureView]PostRenderingStart, not Live");
                    mInfoListener.onInfo(702, "", null);
                    mInfoListener.onInfo(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, null, null);
                    if (mProgressUpdateListener != null) {
                        mProgressUpdateListener.onProgressUpdate(0, 0);
                    }
                } else if (isPlaying()) {
                    // Still playing and at most 250 ms in: probe again after 20 ms. For example a
                    // probe at 120 ms reposts, and a later probe at 260 ms sends both info events;
                    // if playback has stopped, probing ends without any event.
                    mHandler.postDelayed(mRealStartRunnable, REAL_START_PROBE_INTERVAL);
                }
            }
        }
    };

    /**
     * All three constructors end in initViews, so the layout and the one-time proxy setup happen
     * however the view is created or inflated.
     */
    public YoukuVideoPlayView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public YoukuVideoPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public YoukuVideoPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflates the layout into this view and finds the container; the first view in the process
     * also installs the log, ups log and config proxies and, if possible, the local storage path.
     */
    private void initViews(Context context) {
        LogUtils.debug(TAG, "initViews");
        mContext = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_youku_player_view, this);
        this.viewContainer = rootView.findViewById(R.id.fl_container);

        if (!sProxyInited) {
            try {
                LogUtils.info(TAG, "initViews, init proxy");
                LogProxy.getInstance().setProxy(new YoukuLogProxy());
                UpsLogProxy.getInstance().setProxy(new YoukuUpsLogProxy());
                OrangeConfigProxy.getInstance().setProxy(new YoukuOrangeProxy());

                // The storage path is set only when the external storage root exists and is a
                // directory; otherwise the proxy keeps whatever path it had.
                File cacheDir = ExternalStorageUtil.getESRootDir(mContext);
                if ((cacheDir != null) && cacheDir.isDirectory()) {
                    LogUtils.info(TAG, "initViews, cacheDir=" + cacheDir.getAbsolutePath());
                    LocalPathProxy.getInstance().setLocalStoragePath(cacheDir.getAbsolutePath());
                }

                sProxyInited = true;
                LogUtils.info(TAG, "initViews, init proxy finished");
            } catch (Exception e) {
                LogUtils.error(TAG, e);
            }
        }
    }

    /**
     * Maps a definition code to the request quality given to PlayVideoInfo: 0→3, 1→5, 3→1, 4→0,
     * 5→4, and 2 or any other value→2. For example the default 4 from a high-level device becomes
     * 0, and the non-WiFi fallback 3 becomes 1.
     */
    private int mapDefinition(int code) {
        int playCode = 2;

        switch (code) {
            case 0:
                playCode = 3;
                break;
            case 1:
                playCode = 5;
                break;
            case 3:
                playCode = 1;
                break;
            case 4:
                playCode = 0;
                break;
            case 5:
                playCode = 4;
                break;
            default:
                playCode = 2;
                break;
        }
        return playCode;
    }

    // 发送视频播放参数
    public void setVideoParams(Bundle bundle) {
        // A null bundle throws here. For its checks of mEventBus and mReportEvent to take effect,
        // setEventBus and setReportEvent have to be called first.
        LogUtils.debug(TAG, "setVideoParams, bundle=" + bundle.keySet());
        mVideoInfo = new PlayVideoInfo();
        // The code is picked in layers, each overriding the last: device level, then network, then
        // the bundle. For example a high-level device (4) on mobile data drops to 3, and a bundle
        // "definition" of 1 replaces either.
        int definition = 4;
        String videoId = bundle.getString("videoId", "");
        try {
            DevicePerformanceToolset.LEVEL deviceLevel = MonitorFactory.getMonitorContext()
                    .getDevicePerformanceToolset().getPerformanceLevel(mContext);
            LogUtils.info(TAG, "setVideoParams, deviceLevel=" + deviceLevel);
            // If the performance level lookup throws, the Throwable is logged and definition keeps
            // its default of 4.
            switch (deviceLevel){
                case UNKNOWN:
                case LOW:
                case MIDDLE:
                    definition = 3;
                    break;
                case HIGH:
                default:
                    definition = 4;
                    break;
            }
        } catch (Throwable e) {
            LogUtils.error(TAG, e);
        }
        LogUtils.debug(TAG, "setVideoParams 1, finalDefinition=" + definition);

        NetworkUtil.init();
        NetworkUtil.Network networkType = NetworkUtil.getNetworkType(mContext);

        LogUtils.debug(TAG, "setVideoParams 1, network=" + networkType);
        // Any network other than WiFi forces 3, even on a high-level device; the bundle value can
        // still override it.
        if (networkType != NetworkUtil.Network.NETWORK_WIFI) {
            definition = 3;
        }
        LogUtils.debug(TAG, "setVideoParams 2, finalDefinition=" + definition);

        int bundleDefinition = bundle.getInt("definition", -1);
        LogUtils.debug(TAG, "setVideoParams 3, definition=" + bundleDefinition);
        // Any non-negative bundle value wins, including codes mapDefinition does not list, which
        // map to 2.
        if (bundleDefinition >= 0) {
            definition = bundleDefinition;
        }
        LogUtils.debug(TAG, "setVideoParams 4, definition=" + definition);
        mVideoInfo.setRequestQuality(mapDefinition(definition));

        String showId = bundle.getString("showId", "");
        if (!TextUtils.isEmpty(showId)) {
            mVideoInfo.setShowId(showId);
        }
        // The tokens are stored in static fields and read lazily through the callable built by
        // getUserInfoCallable.
        mPToken = bundle.getString("ptoken", "");
        mSToken = bundle.getString("stoken", "");
        mCCode = bundle.getString("ccode", "");
        mTrialDuration = 0;
        LogUtils.debug(TAG, "setVideoParams, mCCode=" + mCCode);

        boolean isDirectly = bundle.getBoolean("isDirectly", false);
        String directlyUrl = bundle.getString("directlyUrl", "");

        // artpUrl is only read when the dynamic so bundle exists, otherwise the bundle is requested
        String artpUrl = null;
        if (BundleUtil.isBundleExist2(mContext, "android-phone-wallet-beedynamicso")) {
            artpUrl = bundle.getString("artpUrl", "");
        } else {
            BundleUtil.downloadBundleSilently(mContext, "android-phone-wallet-beedynamicso");
        }

        // The parse uses the mapped quality. Its result is kept only when an event bus is set;
        // without one, mDefinitionInfo keeps its earlier value and the raw videoId becomes the
        // vid.
        DefinitionInfo info = DefinitionUtils.parseUserInfo(videoId, mapDefinition(definition));
        LogUtils.info(TAG, "setVideoParams, updateQualityList, mDefinitionInfo=" + mDefinitionInfo);
        if ((mEventBus != null) && (info != null)) {
            mDefinitionInfo = info;
            // The list is posted only when there is more than one choice, since a single entry
            // leaves nothing to switch to.
            if ((mDefinitionInfo.getDefinitionList() != null)
                    && (mDefinitionInfo.getDefinitionList().size() > 1)) {
                LogUtils.warn(TAG, "DEFINITION_INFO, post message, mDefinitionInfo=" + mDefinitionInfo);
                PlayerEvent tmpEvent = new PlayerEvent("beebus://playerinfo/get_definition_info");
                tmpEvent.data = mDefinitionInfo;
                mEventBus.postEvent(tmpEvent);
            }

            // A default definition replaces the vid with its URL, forces direct play with its
            // stream type, and overrides the bundle's isDirectly and directlyUrl so the
            // direct-play block below works with that URL.
            Definition tmpDef = mDefinitionInfo.getDefaultDefinition();
            if (tmpDef != null) {
                mVideoInfo.setVid(tmpDef.url);
                mVideoInfo.setPlayDirectly();
                mVideoInfo.setRequestQuality(tmpDef.streamType);

                directlyUrl = tmpDef.url;
                isDirectly = true;
            }
        } else {
            mVideoInfo.setVid(videoId);
        }

        // 设置是否为直播
        if (bundle.getBoolean("isLive", false)) {
            mVideoInfo.setLive();
            mMinCacheTime = bundle.getFloat("minCache", -1);
            mMaxCacheTime = bundle.getFloat("maxCache", -1);
        }

        // Direct play needs a non-empty URL, taken either from the bundle or from the default
        // definition chosen above.
        if (isDirectly && !TextUtils.isEmpty(directlyUrl)) {
            LogUtils.debug(TAG, "setVideoParams, isDirectly=" + isDirectly + ", directlyUrl=" + directlyUrl);
            LogUtils.debug(TAG, "setVideoParams, isDirectly=" + isDirectly + ", artpUrl=" + artpUrl);

            mVideoInfo.setPlayDirectly();
            // A missing or empty config counts as "true". parseBoolean yields false for any text
            // other than "true" in any case, and it does not throw.
            String maybeVal = ConfigUtils.getConfig("enableM3u8UrlForDirectlyPlay");
            if (TextUtils.isEmpty(maybeVal)) {
                maybeVal = "true";
            }
            boolean enableM3u8Url = true;
            try {
                enableM3u8Url = Boolean.parseBoolean(maybeVal);
            } catch (Exception e) {
                LogUtils.error(TAG, e);
            }
            LogUtils.debug(TAG, "setVideoParams, key=enableM3u8UrlForDirectlyPlay, val=" + maybeVal
                    + ", wrapUrlToM3u8=" + enableM3u8Url);

            // Only URLs starting with "http", which includes https, may be wrapped to M3U8; local
            // paths, rtmp and other schemes are always played as they are.
            if (directlyUrl.startsWith("http")) {
                mVideoInfo.setWrapToM3u8(enableM3u8Url);
            } else {
                mVideoInfo.setWrapToM3u8(false);
            }
            mVideoInfo.setUrl(directlyUrl);
            // The artp URL replaces the direct URL only when the config switch is on and the URL
            // is non-empty; artpUrl stays null when the dynamic bundle is missing, so that case
            // always falls through.
            if (ConfigUtils.getBooleanConfig("beevideo_enable_artp", false)
                    && !TextUtils.isEmpty(artpUrl)) {
                LogUtils.warn(TAG, "setVideoParams, use artpUrl, url=" + artpUrl);
                mVideoInfo.setUrl(artpUrl);
                mVideoInfo.setWrapToM3u8(false);

                // 如果走了arpt，强制设置低缓冲
                mMinCacheTime = 0.01f;
                mMaxCacheTime = 0.1f;

                if (mReportEvent != null) {
                    mReportEvent.playUrl = artpUrl;
                    mReportEvent.protocol = "artp";
                    mReportEvent.sourceType = "net";
                }
            }
            // The local-file mark looks at directlyUrl, so any URL starting with "/" is treated as
            // a file path.
            if (directlyUrl.startsWith("/")) {
                mVideoInfo.setLocalFile();
            }
        }
    }

    // 发送视频其他配置参数
    public void setConfigParams(Bundle bundle) {
        // Needs setVideoParams first, because mVideoInfo is read below. Each call rebuilds the
        // config and installs new player listeners and the start interceptor, but the player
        // itself is created only on the first call.
        LogUtils.debug(TAG, "setConfigParams, bundle=" + bundle);

        String version = getVersionName();
        // The user agent has the form "AlipayPlayerSdk;<app version>;Android;<OS
        // release>;<model>"; the version part is empty when the package lookup fails.
        String ua = "AlipayPlayerSdk;" + version + ";Android;" + Build.VERSION.RELEASE + ";"
                + Build.MODEL;
        LogUtils.debug(TAG, "setConfigParams, ua=" + ua);

        String utdid = "";
        String clientIp = "";
        // Without needInfo, utdid and clientIp stay empty strings and are passed to UtProxy as
        // such. A failed utdid lookup is logged and also leaves an empty string.
        if (bundle.getBoolean("needInfo", false)) {
            try {
                utdid = UTDevice.getUtdid(mContext);
            } catch (Exception e) {
                LogUtils.error(TAG, e);
            }

            clientIp = PlayerUtil.getClientIp(mContext);
        }
        String appId = "YOUR_UT_APP_ID";
        LogUtils.debug(TAG, "setConfigParams, appId=" + appId + ", appVersion=" + version
                + ", utdid=" + utdid + ", clientIp=" + clientIp);

        UtProxy.getInstance().init(mCCode, appId, version, clientIp, utdid, new YoukuUTProxy());
        mPlayerConfig = new PlayerConfig().setCCode(mCCode).setSdkVersion("1.0.0").setUserAgent(ua).setAppVersion(version);
        // The callable reads mPToken and mSToken at call time, so it sees the tokens of the most
        // recent setVideoParams call.
        mPlayerConfig.setUserInfoCallable(getUserInfoCallable());

        // if ups domain/host/ip are set, use them.
        String upsDomain = bundle.getString("ups_domain");
        String upsHost = bundle.getString("ups_host");
        String upsIp = bundle.getString("ups_ip");
        if (!TextUtils.isEmpty(upsDomain)) {
            LogUtils.debug(TAG, "setUpsDomainHost, ups_domain=" + upsDomain);
            mPlayerConfig.setUpsDomain(upsDomain);
        }
        if (!TextUtils.isEmpty(upsHost)) {
            mPlayerConfig.setUpsHost(upsHost);
        }
        // The else branch also overwrites any ups_domain and ups_host set just above, so those two
        // keys only take effect when ups_ip is non-empty. For example a bundle with only
        // ups_domain ends up with the default domain and host.
        if (!TextUtils.isEmpty(upsIp)) {
            mPlayerConfig.setUpsIp(upsIp);
        } else {
            // without an ups ip, use the default ups domain and host
            mPlayerConfig.setUpsDomain("https://ups.youku.com").setUpsHost("ups.youku.com");
        }


        String appId2 = bundle.getString("appId");
        // Vid sources are checked by their vid, other sources by their play source, against the
        // domain rule below.
        String urlToCheck = mVideoInfo.isVidSource() ? mVideoInfo.getVid() : mVideoInfo.getPlaySource();
        String busId = bundle.getString("businessId");

        // 如果APPID为空的话就使用busId
        boolean hwDecEnable = TextUtils.isEmpty(appId2) ? HWDecUtils.canUseHWDecodeByBusinessId(busId) : HWDecUtils.canUseHWDecodeByAppId(appId2);
        // The single & does not short-circuit, so the domain check always runs; both checks must
        // pass for hardware decoding to be enabled.
        boolean canUseHWDecode = hwDecEnable & HWDecUtils.canUseHWDecodeByUrlDomain(urlToCheck);
        LogUtils.debug(TAG, "setConfigParams, canUseHWDecode=" + canUseHWDecode);
        mPlayerConfig.setHWDecodeEnabled(canUseHWDecode);

        // if enableHWDecode param is provided, use it anyway.
        if (bundle.containsKey("enableHWDecode")) {
            // Because presence of the key is what counts, an explicit false turns hardware
            // decoding off even when every check above allowed it.
            boolean enableHwDec = bundle.getBoolean("enableHWDecode", false);
            LogUtils.debug(TAG, "setConfigParams, enableHWDecode is set, forceHWDecode=" + enableHwDec);
            mPlayerConfig.setHWDecodeEnabled(enableHwDec);
        }

        // The report is marked hardware only here; codec init failure or a hardware error in
        // onError later changes it to software.
        if ((mReportEvent != null) && mPlayerConfig.isHWDecodeEnabled()) {
            mReportEvent.decodeType = "hardware";
        }

        if (mEventBus != null) {
            PlayerEvent tmpEvent = new PlayerEvent("beebus://playerinfo/get_hwdec_info");
            tmpEvent.msg = mPlayerConfig.isHWDecodeEnabled() ? "Hard Decoder" : "Soft Decoder";
            mEventBus.postEvent(tmpEvent);
        }

        if (mIsLooping) {
            mPlayerConfig.enableLooping();
        }

        // On later calls the existing player is stopped and reused, and the codec wrapper is
        // neither recreated nor reset.
        if (mPlayer != null) {
            mPlayer.stop();
        } else {
            mPlayer = new BasePlayerImpl(mContext, mPlayerConfig);
            // The java codec switch defaults to true when the config is absent.
            if (ConfigUtils.getBooleanConfig("beevideo_android_use_java_codec", true)) {
                mCodecObj = new MediacodecWrap();
                mCodecObj.setDecoderStatusListener(new MediacodecWrap.IDecoderStatusListener() {
                    @Override
                    public void onInitFailed(final int errorCode, final String errorMsg) {
                        LogUtils.warn(TAG, "MediaCodecWrap onInitFailed, code=" + errorCode + ", msg=" + errorMsg);
                        if (mReportEvent != null) {
                            mReportEvent.decodeType = "software";
                        }
                    }

                    @Override public void onRuntimeFailed(final int errorCode, final String errorMsg) {
                        LogUtils.warn(TAG, "MediaCodecWrap onRuntimeFailed, code=" + errorCode + ", msg=" + errorMsg);
                    }
                });
            } else {
                mCodecObj = null;
            }
        }

        // Both bounds must be positive, so the -1 defaults and half-set pairs never reach the
        // player.
        if ((mMinCacheTime > 0) && (mMaxCacheTime > 0)) {
            mPlayer.setCacheTime(String.valueOf(mMinCacheTime), String.valueOf(mMaxCacheTime));
        }

        String playerAutoAdjustDefinition = ConfigUtils.getConfig("enable_player_track");
        LogUtils.info(TAG, "setConfigParams, playerAutoAdjustDefinition=" + playerAutoAdjustDefinition);
        TextUtils.isEmpty(playerAutoAdjustDefinition);

        // Each player callback is turned into a call on this view's listener fields, all of which
        // may be null and are checked before use.
        mPlayer.setPlayerEventListener(new SimplePlayerEventListener() {

            @Override
            public void onStart() {
                LogUtils.info(TAG, "onStart");
            }

            @Override
            public void onPreparing() {
                LogUtils.info(TAG, "onPreparing");
            }

            @Override
            public void onPrepared(MediaPlayer mp) {
                // The Bundle carries "duration" (the trial duration if positive, otherwise the
                // player's), "videoWidth" and "videoHeight".
                LogUtils.info(TAG, "onPrepared, mp=" + mp);
                if (mPreparedListener != null) {
                    Bundle extra = new Bundle();
                    if (mTrialDuration > 0) {
                        extra.putLong("duration", mTrialDuration);
                    } else {
                        extra.putLong("duration", mPlayer.getDuration());
                    }
                    if (mPlayer != null) {
                        extra.putInt("videoWidth", mPlayer.getVideoWidth());
                        extra.putInt("videoHeight", mPlayer.getVideoHeight());
                    }
                    mPreparedListener.onPrepared(extra);
                }
                // Replays report buffering end here; the first play leaves it to
                // mRealStartRunnable, which waits until the position passes 250 ms.
                if ((mInfoListener != null) && !mFirstPlay) {
                    LogUtils.info(TAG, "onPrepared, send MEDIA_INFO_BUFFERING_END");
                    mInfoListener.onInfo(702, "", null);
                }
                mFirstPlay = false;
            }

            @Override
            public void onPause() {
                LogUtils.info(TAG, "onPause");
            }

            @Override
            public void onCompletion(MediaPlayer mp) {
                // The completion listener always hears first, with isLooping in its Bundle; then
                // looping replays the same PlayVideoInfo from position 0, while no looping re-arms
                // mFirstPlay for the next start.
                LogUtils.info(TAG, "onCompletion, mIsLooping=" + mIsLooping + ", mPlayer=" + mPlayer);

                if (mCompletionListener != null) {
                    Bundle extra = new Bundle();
                    extra.putBoolean("isLooping", mIsLooping);
                    mCompletionListener.onCompletion(extra);
                }
                if (mIsLooping && (mPlayer != null)) {
                    LogUtils.info(TAG, "onCompletion, call playVideo again");
                    mVideoInfo.setStartPosition(0);
                    mPlayer.playVideo(mVideoInfo);
                } else {
                    mFirstPlay = true;
                }
            }

            @Override
            public void onRelease() {
                LogUtils.info(TAG, "onRelease");
            }

            @Override
            public boolean onError(MediaPlayer mp, int error, int extra) {
                // Hardware error 30000 is recovered by turning hardware decoding off, stopping and
                // replaying with the software decoder; the result is always true, whether the
                // error is recovered or passed on.
                LogUtils.warn(TAG, "onError, mp=" + mp + ", what=" + error + ", extra=" + extra);
                if (mPlayerConfig.isHWDecodeEnabled() && error == 30000) {
                    if (extra == 16001) {
                        LogUtils.warn(TAG, "onError in HWDec configureVideo, switch To Software-Decoder");
                    } else if (extra == 16005) {
                        LogUtils.warn(TAG, "onError in HWDec OOM, switch To Software-Decoder");
                    } else if (extra == 16002) {
                        LogUtils.warn(TAG, "onError in HWDec dequeueBuffer, switch To Software-Decoder");
                        // Only the dequeueBuffer case resumes from the current position; the other
                        // cases replay from the start position last stored in mVideoInfo.
                        int curPos = mPlayer.getCurrentPosition();
                        mVideoInfo.setStartPosition(curPos);
                    }

                    mPlayerConfig.setHWDecodeEnabled(false);

                    if (mReportEvent != null) {
                        mReportEvent.decodeType = "software";
                    }

                    mPlayer.stop();

                    // The decoder slot for this view's hashCode is requested again before
                    // replaying; when none is granted, hardware decoding is also turned off on the
                    // player's own config.
                    boolean b = HWDecUtils.openOneHWDecoder(hashCode());
                    if (!b) {
                        LogUtils.debug(TAG, "setConfigParams, openOneHWDecoder return false");
                        (mPlayer.getPlayerConfig()).setHWDecodeEnabled(false);
                    }

                    mPlayer.playVideo(mVideoInfo);
                    if (mEventBus != null) {
                        PlayerEvent tmpEvent = new PlayerEvent("beebus://playerinfo/get_hwdec_info");
                        tmpEvent.msg = mPlayerConfig.isHWDecodeEnabled() ? "Hard Decoder" : "Soft Decoder";
                        mEventBus.postEvent(tmpEvent);
                    }
                } else {
                    // Other errors go to the error listener with extra formatted as a decimal
                    // string and isFatal false, and the next start is treated as a first play.
                    if (mPlayErrorListener != null) {
                        mPlayErrorListener.onError(error, String.format("%d", extra), null, false);
                    }
                    mFirstPlay = true;
                }
                return true;
            }

            @Override
            public void onSeekComplete(MediaPlayer mp) {
                LogUtils.info(TAG, "onSeekComplete, mp=" + mp);

                if (mSeedCompleteListener != null) {
                    mSeedCompleteListener.onSeekComplete(null);
                }
            }

            @Override
            public void onStartLoading() {
                LogUtils.info(TAG, "onStartLoading");
                // Buffering start is sent on every loading start, including the first play; only
                // the matching end waits for mFirstPlay to be false.
                if (mInfoListener != null) {
                    mInfoListener.onInfo(701, "", null);
                }
            }

            @Override
            public void onEndLoading(Object o) {
                LogUtils.info(TAG, "onEndLoading, o=" + o);
                if ((mInfoListener != null) && !mFirstPlay) {
                    mInfoListener.onInfo(702, "", null);
                }
            }

            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                LogUtils.warn(TAG, "onVideoSizeChanged, after switch_definition, mp=" + mp
                        + ", dimension=" + width + "x" + height);

                // The listener hears the new size first, and then the container adopts it for
                // layout.
                if (mVideoSizeChangedListener != null) {
                    mVideoSizeChangedListener.onVideoSizeChanged(width, height, null);
                }
                YoukuVideoPlayView.this.viewContainer.setVideoSize(width, height);
            }

            @Override
            public void onRealVideoStart(int arg1, int arg2) {
                // Starts the real-start probe after 20 ms, records whether playback came from
                // cache (arg1 equal to 1 gives "true"), and rebuilds the definition list from the
                // HLS list and the video height.
                LogUtils.info(TAG, "onRealVideoStart, arg1=" + arg1 + ", arg2=" + arg2);

                LogUtils.warn(TAG, "[YoukuTextureView]onRealVideoStart");
                mHandler.postDelayed(mRealStartRunnable, 20);

                mLoadFromCache = (arg1 == 1) ? "true" : "false";
                if (mReportEvent != null) {
                    mReportEvent.markRealStart();
                    mReportEvent.loadFromCache = mLoadFromCache;
                }

                String hlsList = mPlayer.getHlsList();
                IPlayer fromWho = mPlayer;
                int videoHeight = mPlayer.getVideoHeight();
                LogUtils.warn(TAG, "onRealVideoStart, hlsList=" + hlsList);
                DefinitionInfo info2 = DefinitionUtils.parseUpsInfo(mVideoInfo.getVid(), hlsList,
                        videoHeight);
                // A parsed list is posted whatever its length, unlike setVideoParams and
                // updateQualityList, which require more than one entry.
                if ((mEventBus != null) && (info2 != null)) {
                    mDefinitionInfo = info2;
                    PlayerEvent tmpEvent = new PlayerEvent("beebus://playerinfo/get_definition_info");
                    tmpEvent.data = info2;
                    mEventBus.postEvent(tmpEvent);
                }
            }

            @Override
            public void onCurrentPositionUpdate(int currentPosition, int buffer) {
                LogUtils.debug(TAG, "onCurrentPositionUpdate, currentPosition=" + currentPosition + ", buffer=" + buffer);
                // The position and buffer values are passed to the progress listener unchanged;
                // the frame rate is only logged.
                if (mProgressUpdateListener != null) {
                    mProgressUpdateListener.onProgressUpdate(currentPosition, buffer);
                }
                if (mPlayer != null) {
                    LogUtils.debug(TAG, "onCurrentPositionUpdate, currentFps=" + mPlayer.getVideoFps());
                }
            }

            @Override
            public void onGetVideoInfoFailed(VideoRequestError vre) {
                // The ups listener learns of the failure first; then the raw ups response is
                // searched for pay and trial objects to attach to the error.
                LogUtils.warn(TAG, "onGetVideoInfoFailed, code=" + vre.getErrorCode() + ", msg=" + vre.getErrorMsg());

                if (mUpsListener != null) {
                    mUpsListener.onUpsFinished(false, null);
                }

                boolean hasPayOrTryInfo = false;
                JSONObject retObj = new JSONObject();
                String retStr = "";
                try {
                    // If getSdkVideoInfo returns null or parsing fails, the exception is caught
                    // and only the objects found before it are kept; retStr stays empty when
                    // nothing was read. For example a raw response with data holding only "trial"
                    // yields {"trial":{...}}.
                    retStr = mPlayer.getSdkVideoInfo().getUpsRawData();
                    if (!TextUtils.isEmpty(retStr)) {
                        JSONObject outerObj = JSON.parseObject(retStr);
                        JSONObject dataObj = outerObj.getJSONObject("data");
                        if (dataObj != null) {
                            JSONObject payObj = dataObj.getJSONObject("pay");
                            // 优先判断pay信息是否存在
                            if (payObj != null) {
                                retObj.put("pay", payObj);

                                hasPayOrTryInfo = true;
                            }
                            JSONObject tryObj = dataObj.getJSONObject("trial");
                            if (tryObj != null) {
                                retObj.put("trial", tryObj);

                                hasPayOrTryInfo = true;
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtils.error(TAG, e);
                }

                if (mPlayErrorListener != null) {
                    // This error is always reported as fatal; "pay-info" is attached only when a
                    // pay or trial object was found.
                    if (hasPayOrTryInfo) {
                        LogUtils.info(TAG, "onGetVideoInfoFailed, retString=" + retObj.toJSONString());
                        Bundle extra = new Bundle();
                        extra.putSerializable("pay-info", retObj);

                        mPlayErrorListener.onError(vre.getErrorCode(), vre.getErrorMsg(), extra, true);
                    } else {
                        mPlayErrorListener.onError(vre.getErrorCode(), vre.getErrorMsg(), null, true);
                    }
                }

                // Send the raw ups info back to notify app.
                if (mInfoListener != null) {
                    // Sent even when retStr is empty, so the app hears info 8005 after every ups
                    // failure.
                    Bundle extra = new Bundle();
                    extra.putString("ups-raw", retStr);
                    mInfoListener.onInfo(8005, "", extra);
                }
            }

            @Override
            public void onGetVideoInfoSuccess(SdkVideoInfo videoUrlInfo) {
                // The ups listener gets the SdkVideoInfo; a definition list parsed from it
                // replaces mDefinitionInfo and is posted only when an event bus is set.
                LogUtils.debug(TAG, "onGetVideoInfoSuccess, videoUrlInfo=" + videoUrlInfo);

                if (mUpsListener != null) {
                    mUpsListener.onUpsFinished(true, videoUrlInfo);
                }

                DefinitionInfo info3 = DefinitionUtils.parseSdkVideoInfo(videoUrlInfo);
                LogUtils.info(TAG, "onGetVideoInfoSuccess, updateQualityList, info=" + info3);

                if ((mEventBus != null) && (info3 != null)) {
                    mDefinitionInfo = info3;
                    PlayerEvent tmpEvent = new PlayerEvent("beebus://playerinfo/get_definition_info");
                    tmpEvent.data = mDefinitionInfo;
                    mEventBus.postEvent(tmpEvent);
                }
            }

            @Override
            public void onInfo(int what, int arg1, int arg2, Object obj) {
                // Player codes are passed on as follows: 8002 keeps its code when the message is a
                // non-empty string, 3200 becomes a completion with a null Bundle only while
                // looping, 2012 becomes 8004, and 3301 becomes 8003.
                LogUtils.debug(TAG, "onInfo, what=" + what + ", arg1=" + arg1 + ", arg2=" + arg2 + ", obj=" + obj);
                if (what == 8002) {
                    if ((obj != null) && (obj instanceof String)) {
                        String retStr = (String) obj;
                        if (!TextUtils.isEmpty(retStr) && (mInfoListener != null)) {
                            mInfoListener.onInfo(8002, retStr, null);
                        }
                    }
                } else if (what == 3200) {
                    if (mIsLooping) {
                        if (mCompletionListener != null) {
                            mCompletionListener.onCompletion(null);
                        }
                    }
                } else if (what == 2012) {
                    if ((obj != null) && (obj instanceof String)) {
                        String retStr = (String) obj;
                        if (mInfoListener != null) {
                            mInfoListener.onInfo(8004, retStr, null);
                        }
                    }
                } else if (what == 3301) {
                    // The decoder name is cut to a known prefix: for example "hevc" plus any
                    // suffix becomes "hevc", and "avc" plus any suffix becomes "avc". Names with
                    // no known prefix pass unchanged, and non-string objects give an empty name.
                    String decoderName = "";
                    if ((obj != null) && (obj instanceof String)) {
                        decoderName = (String) obj;
                        if (!TextUtils.isEmpty(decoderName)) {
                            if (decoderName.startsWith(HEVC_DECODE_CORE_FFMPEG)) {
                                decoderName = HEVC_DECODE_CORE_FFMPEG;
                            } else if (decoderName.startsWith(HEVC_DECODE_CORE_AHEVC)) {
                                decoderName = HEVC_DECODE_CORE_AHEVC;
                            } else if (decoderName.startsWith("h264")) {
                                decoderName = "h264";
                            } else if (decoderName.startsWith("avc")) {
                                decoderName = "avc";
                            }
                        }
                    }
                    if (mInfoListener != null) {
                        Bundle sendBundle = new Bundle();
                        sendBundle.putString("codec_name", decoderName);
                        // decode_cost is the player's arg1, passed on without conversion.
                        sendBundle.putInt("decode_cost", arg1);
                        mInfoListener.onInfo(8003, decoderName, sendBundle);
                    }
                }
            }

            @Override
            public void onQualityChangeSuccess() {
                // Acts only when a switch was started through the event bus; it posts the finished
                // event with the requested Definition and applies the stored voice status again.
                LogUtils.warn(TAG, "switchDataSource, onQualityChangeSuccess");

                if (mIsSwitchingDataSource) {
                    mIsSwitchingDataSource = false;
                    PlayerEvent tmpEvent;
                    if (mSilentSwitchingDataSource) {
                        tmpEvent = new PlayerEvent("beebus://ui/switch_definition_silent_finished");
                    } else {
                        tmpEvent = new PlayerEvent("beebus://ui/switch_definition_finished");
                    }
                    tmpEvent.data = mSwitchingDefinition;
                    mEventBus.postEvent(tmpEvent);
                    if (mPlayer != null) {
                        mPlayer.setVoiceStatus(voiceStatus);
                    }
                }
            }

            @Override
            public void onQualitySmoothChangeFail() {
                // Like the success path, but it posts the failed event and leaves the voice status
                // alone.
                LogUtils.warn(TAG, "switchDataSource, onQualitySmoothChangeFail");

                if (mIsSwitchingDataSource) {
                    mIsSwitchingDataSource = false;
                    PlayerEvent tmpEvent;
                    if (mSilentSwitchingDataSource) {
                        tmpEvent = new PlayerEvent("beebus://ui/switch_definition_silent_failed");
                    } else {
                        tmpEvent = new PlayerEvent("beebus://ui/switch_definition_failed");
                    }
                    tmpEvent.data = mSwitchingDefinition;
                    mEventBus.postEvent(tmpEvent);
                }
            }
        });

        mPlayer.setStatisticListener(new DefaultStatisticListener() {
            @Override
            public void onCpuUsage(int cpuAvgUsage) {
                LogUtils.debug(TAG, "onCpuUsage, cpuAvgUsage=" + cpuAvgUsage);
                if (mStatisticsListener != null) {
                    mStatisticsListener.onCpuUsage(cpuAvgUsage);
                }
                if (mEventBus != null) {
                    PlayerEvent tmpEvent = new PlayerEvent("beebus://playerinfo/player_statistics");
                    Map<String, Integer> item = new HashMap<String, Integer>();
                    item.put("cpu-usage", cpuAvgUsage);
                    tmpEvent.data = item;
                    mEventBus.postEvent(tmpEvent);
                }
            }
        });

        mPlayer.setStartInterceptor(new Interceptor<Void>() {
            @Override
            public void intercept(Chain<Void> chain) {
                LogUtils.info(TAG, "PendingStart-interceptor, intercept");
                if (mPlayer != null) {
                    if (mPlayer.getSdkVideoInfo() != null) {
                        SdkVideoInfo info = mPlayer.getSdkVideoInfo();
                        // The pay info is posted before the gate below, so the app has it when
                        // shouldContinuePlay is asked.
                        readTryInfoOrPayInfo(mPlayer.getSdkVideoInfo().getUpsRawData());

                        BitStream currentStream = info.getCurrentBitStream();
                        LogUtils.warn(TAG, "onGetVideoInfoSuccess, currentBitStream=" + currentStream);
                        if (currentStream != null) {
                            // Without an SdkVideoInfo or a current bitstream the file size keeps
                            // its previous value, and the listener is still told that value.
                            mVideoInfo.setFileSize(currentStream.getSize());
                        }
                    }
                }

                if (mVideoFileSizeChangedListener != null) {
                    mVideoFileSizeChangedListener.onVideoFileSizeChanged(mVideoInfo.getFileSize());
                }

                // hold the chain while the app does not permit playback
                if ((mPendingStartListener != null) && !mPendingStartListener.shouldContinuePlay()) {
                    LogUtils.info(TAG, "PendingStart-interceptor, do not call proceed!");
                    mStartChain = chain;
                } else {
                    LogUtils.info(TAG, "PendingStart-interceptor, call proceed!");
                    chain.proceed();
                }

            }
        });
    }

    /**
     * Collects pay, trial and vip_pay_info from the raw ups JSON and sends them with the raw
     * string as info 8005. Once a data object exists it posts even if none of the three were
     * found, and parse errors are only logged.
     */
    final void readTryInfoOrPayInfo(String retStr) {
        if (!TextUtils.isEmpty(retStr)) {
            try {
                JSONObject outerObj = JSON.parseObject(retStr);
                JSONObject dataObj = outerObj.getJSONObject("data");
                if (dataObj != null) {
                    JSONObject retObj = new JSONObject();
                    JSONObject payObj = dataObj.getJSONObject("pay");
                    // 优先判断pay信息是否存在
                    if (payObj != null) {
                        retObj.put("pay", payObj);
                    }
                    JSONObject tryObj = dataObj.getJSONObject("trial");
                    if (tryObj != null) {
                        retObj.put("trial", tryObj);
                    }
                    JSONObject vipPayObj = dataObj.getJSONObject("vip_pay_info");
                    if (vipPayObj != null) {
                        retObj.put("vip_pay_info", vipPayObj);
                    }
                    if (mInfoListener != null) {
                        LogUtils.info(TAG, "PendingStart-interceptor, retString=" + retObj.toJSONString());
                        Bundle extra = new Bundle();
                        extra.putSerializable("pay-info", retObj);
                        extra.putString("ups-raw", retStr);

                        mInfoListener.onInfo(8005, "", extra);
                    }
                }
            } catch (Exception e) {
                LogUtils.error(TAG, e);
            }
        }
    }

    public void setReportEvent(VideoReportEvent event) {
        mReportEvent = event;
    }

    /**
     * Resumes a start that the interceptor parked and then reports buffering start; it does
     * nothing when no chain is parked.
     */
    public void proceedPendingStart() {
        LogUtils.debug(TAG, "proceedPendingStart");
        if (mStartChain != null) {
            mStartChain.proceed();
            mStartChain = null;
            postBufferingStart();
        }
    }

    public void setCenterCropped() {
        viewContainer.setCenterCropped();
    }

    public void setAutoFitCenter() {
        viewContainer.setAutoFitCenter();
    }

    /**
     * The bus must be non-null. Both definition switch event types are handled by one listener,
     * and the capture subscriber is registered on the process-wide EventBusManager, in background
     * mode.
     */
    public void setEventBus(BeeEventBus eventBus) {
        mEventBus = eventBus;

        List<String> typeList = new ArrayList<String>();
        typeList.add("beebus://ui/switch_definition");
        typeList.add("beebus://ui/switch_definition_silent");

        mEventBus.register(typeList, new BeeEventBus.IEventListener() {
            @Override
            public boolean consumeEvent(PlayerEvent event) {
                if ("beebus://ui/switch_definition".equals(event.type)
                        || "beebus://ui/switch_definition_silent".equals(event.type)) {
                    LogUtils.warn(TAG, "TYPE_CONTROLS_SWITCH_DEFINITION, "
                            + "updateQualityList, switchDataSource");
                    Definition definition = (Definition) event.data;
                    // The flags are set before the player is asked, so even a request that leads
                    // to no switch leaves mIsSwitchingDataSource set.
                    mIsSwitchingDataSource = true;
                    mSilentSwitchingDataSource = "beebus://ui/switch_definition_silent"
                            .equals(event.type);
                    mSwitchingDefinition = definition;
                    LogUtils.warn(TAG, "TYPE_CONTROLS_SWITCH_DEFINITION, "
                            + "updateQualityList, switchDataSource, definition=" + definition);
                    SdkVideoInfo sdkInfo = mPlayer.getSdkVideoInfo();

                    // A Definition with a bitstream switches in mode 1; one with only a URL
                    // switches in mode 2 and also carries its extraInfo when present. With
                    // neither, no switch is requested.
                    if ((sdkInfo != null) && (definition != null)) {
                        if (definition.bitStream != null) {
                            sdkInfo.setSwitchMode(1);
                            sdkInfo.setCurrentBitStream(definition.bitStream);
                            mPlayer.switchDataSource();
                        } else if (!TextUtils.isEmpty(definition.url)) {
                            sdkInfo.setUrl(definition.url);
                            sdkInfo.setSwitchMode(2);
                            if (!TextUtils.isEmpty(definition.extraInfo)) {
                                sdkInfo.setExtraInfo(definition.extraInfo);
                            }
                            LogUtils.warn(TAG, "TYPE_CONTROLS_SWITCH_DEFINITION, "
                                    + "updateQualityList, call switchDataSource");
                            mPlayer.switchDataSource();
                        }
                    }
                }
                // Returning true marks every event of the registered types as consumed.
                return true;
            }
        });

        EventBusManager.getInstance().register(mEventBusSubscriber, ThreadMode.BACKGROUND, "beebus://consec/capture_one_frame");
    }

    private IEventSubscriber mEventBusSubscriber = new IEventSubscriber() {
        @Override
        public final void onEvent(final String event, final Object o) {
            if (!TextUtils.isEmpty(event)) {
                if ("beebus://consec/capture_one_frame".equals(event)) {
                    handleCapture(event);
                }
            }
        }
    };

    /**
     * Grabs the current texture frame, scales it so its longer side is 600 pixels, and posts the
     * copy with the play position in milliseconds under "pts" (left out without a player) to the
     * ack topic. Any Throwable is logged.
     */
    final void handleCapture(String event) {
        LogUtils.debug(TAG, "consumeEvent, event=" + event);
        try {
            TextureView tv = viewContainer.getTextureView();

            if (tv != null) {
                Bitmap bgBitmap = tv.getBitmap();

                if (bgBitmap != null) {
                    Bitmap scaledBitmap = bgBitmap;
                    int scaleBaseLen = 600;
                    // For example a 1920x1080 frame gives scaleLen 600 and factor 0.3125, about
                    // 600x337; a 1080x1920 frame gives scaleLen 1080*600/1920 = 337 and factor
                    // about 0.312, about 337x599.
                    int scaleLen = (bgBitmap.getWidth() >= bgBitmap.getHeight()) ? scaleBaseLen : (int) (bgBitmap.getWidth() * (float) scaleBaseLen / bgBitmap.getHeight());
                    float scaleFactor = scaleLen / (float) bgBitmap.getWidth();
                    Matrix m = new Matrix();
                    m.postScale(scaleFactor, scaleFactor);
                    scaledBitmap = Bitmap.createBitmap(bgBitmap, 0, 0, bgBitmap.getWidth(), bgBitmap.getHeight(), m, true);
                    if (scaledBitmap != null) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("bitmap", scaledBitmap);
                        if (mPlayer != null) {
                            map.put("pts", mPlayer.getCurrentPosition());
                        }
                        EventBusManager.getInstance().post(map, "beebus://consec/capture_one_frame_ack");
                    }
                    // recycle the source bitmap when a scaled copy was created
                    if (!bgBitmap.equals(scaledBitmap) && !bgBitmap.isRecycled()) {
                        bgBitmap.recycle();
                    }
                } else {
                    LogUtils.warn(TAG, "consumeEvent, bitmap is null!");
                }
            }
        } catch (Throwable ignore) {
            LogUtils.error(TAG, ignore);
        }
    }

    public void setPlaySpeed(float speed) {
        if (mPlayer != null) {
            mPlayer.setPlaySpeed(speed);
        }
    }

    /**
     * Same as start(0), which plays from the beginning.
     */
    public void start() {
        start(0);
    }

    /**
     * Does nothing until setConfigParams has created the player. It creates the texture view,
     * decides local storage and decode core, attaches a surface received earlier, requests a
     * hardware decoder slot, then plays.
     */
    public void start(final long position) {
        if (mPlayer != null) {
            LogUtils.debug(TAG, "start from " + position + "  ms");
            // The position is cast to int, so values above Integer.MAX_VALUE milliseconds wrap
            // around.
            mVideoInfo.setStartPosition((int) position);
            viewContainer.setUsingExternalSurface(isUsingExternalSurface);
            viewContainer.createTextureView(this);
            String playSourceStr = mVideoInfo.getPlaySource();
            if (!TextUtils.isEmpty(playSourceStr)) {
                if (playSourceStr.startsWith("rtmp") || playSourceStr.startsWith("/") || playSourceStr.startsWith("file://")) {
                    mPlayer.setLocalStorageEnabled(false);
                } else {
                    if (mIsLooping) {
                        mPlayer.setLocalStorageEnabled(true);
                    } else {
                        mPlayer.setLocalStorageEnabled(false);
                    }
                }

            }

            // forceEnableLocalStorage overrides the choice above, even for rtmp and local files.
            if (mEnableLocalStorage) {
                mPlayer.setLocalStorageEnabled(true);
            }
            // config switch for the decode core name
            String hevcCodec = ConfigUtils.getConfig("decode_core_name");
            // "anthevc" selects that core; any other non-empty value selects "hevc", and an empty
            // config leaves the player's default.
            if (!TextUtils.isEmpty(hevcCodec)) {
                if (HEVC_DECODE_CORE_AHEVC.equals(hevcCodec)) {
                    mPlayer.setDecodeCoreName(HEVC_DECODE_CORE_AHEVC);
                } else {
                    mPlayer.setDecodeCoreName(HEVC_DECODE_CORE_FFMPEG);
                }
            }

            // A surface that arrived before start, or before the player existed, is attached here.
            if (mPlayerSurface != null) {
                LogUtils.warn(TAG, "[SurfaceTexture]call setPlayerSurface in start");
                mPlayer.setPlayerSurface(mPlayerSurface, mCodecObj);
            }

            // The slot is keyed by this view's hashCode and is released by stop or release with
            // the same key.
            boolean b = HWDecUtils.openOneHWDecoder(hashCode());

            if (!b) {
                LogUtils.debug(TAG, "setConfigParams, openOneHWDecoder return false");
                (mPlayer.getPlayerConfig()).setHWDecodeEnabled(false);
            }
            mPlayer.playVideo(mVideoInfo);
        }
    }

    public void setVideoRendCutMode(int mode, float x, float y) {
        if (mPlayer != null) {
            LogUtils.debug(TAG, "[YoukuContainerView]setVideoRendCutMode, mode=" + mode);
            mPlayer.setVideoRendCutMode(mode, x, y);
        }
    }

    /**
     * The last surface from the container, kept so start can attach it when it arrived before the
     * player existed.
     */
    private Surface mPlayerSurface;

    @Override
    public void setPlayerSurface(Surface surface, int width, int height) {
        LogUtils.debug(TAG, "setOutputSurface, surface=" + surface);
        mPlayerSurface = surface;
        if (mPlayer != null) {
            mPlayer.setPlayerSurface(surface, mCodecObj);
        } else {
            LogUtils.warn(TAG, "setPlayerSurface, invalid param or mPlayer");
        }
    }

    public void setPlayerSurface(Surface surface) {
        setPlayerSurface(surface, 0, 0);
    }

    /**
     * Returns the container's drawing cache with the texture frame drawn centered on a black
     * background, or null when the view, the texture or either bitmap is missing.
     */
    public Bitmap takeSnapshot() {
        Bitmap tmpBitmap = null;

        LogUtils.warn(TAG, "takeSnapshot");

        long startTime = System.currentTimeMillis();
        if ((viewContainer == null) || (viewContainer.getTextureView() == null)) {
            LogUtils.warn(TAG, "takeSnapshot finished, takes " + (System.currentTimeMillis() - startTime) + " ms");
            return tmpBitmap;
        }

        Bitmap origBitmap2 = viewContainer.getTextureView().getBitmap();

        if (origBitmap2 == null) {
            return tmpBitmap;
        }

        int orignBmWidth = origBitmap2.getWidth();
        int origBmHeight = origBitmap2.getHeight();
        DrawingCacheUtils.enableDrawingCache(viewContainer);
        DrawingCacheUtils.setDrawingCacheBackgroundColor(viewContainer, 0xFF000000);
        Bitmap origBitmap = DrawingCacheUtils.getDrawingCacheBitmap(viewContainer);

        if (origBitmap == null) {
            return tmpBitmap;
        }
        int tmp = origBitmap.getWidth();
        int txp = origBitmap.getHeight();

        LogUtils.warn(TAG, "takeSnapshot, texDim=" + orignBmWidth + "x" + origBmHeight);
        LogUtils.warn(TAG, "takeSnapshot, contDim=" + tmp + "x" + txp);

        Canvas cas = new Canvas(origBitmap);
        Rect dstRc = new Rect();
        dstRc.top = 0;
        dstRc.left = 0;
        dstRc.right = origBitmap.getWidth();
        dstRc.bottom = origBitmap.getHeight();

        // When the frame is at least as large as the container in both dimensions, its center is
        // cropped. For example a 1080x1920 frame in a 1080x1600 container uses source rows 160 to
        // 1760.
        if ((orignBmWidth >= tmp) && (origBmHeight >= txp)) {
            // use noscale
            Rect srcRc = new Rect();
            srcRc.left = (orignBmWidth - tmp) / 2;
            srcRc.right = srcRc.left + tmp;

            srcRc.top = (origBmHeight - txp) / 2;
            srcRc.bottom = srcRc.top + txp;
            cas.drawBitmap(origBitmap2, srcRc, dstRc, null);
        } else {
            // scale
            dstRc.left = (tmp - orignBmWidth) / 2;
            dstRc.right = dstRc.left + orignBmWidth;

            dstRc.top = (txp - origBmHeight) / 2;
            dstRc.bottom = dstRc.top + origBmHeight;
            cas.drawBitmap(origBitmap2, null, dstRc, null);
        }
        LogUtils.warn(TAG, "takeSnapshot finished, takes " + (System.currentTimeMillis() - startTime) + " ms");
        tmpBitmap = origBitmap;

        return tmpBitmap;
    }

    public void pause() {
        if (mPlayer != null) {
            LogUtils.debug(TAG, "pause");
            mPlayer.pause();
        }
    }

    public void resume() {
        if (mPlayer != null) {
            LogUtils.debug(TAG, "resume");
            mPlayer.resume();
        }
    }

    /**
     * Re-arms mFirstPlay and releases the hardware decoder slot, the latter even when no player
     * exists.
     */
    public void stop() {
        if (mPlayer != null) {
            LogUtils.debug(TAG, "stop, this=" + this);
            mPlayer.stop();
            mFirstPlay = true;
            LogUtils.debug(TAG, "stop finished, this=" + this);
        }
        if (HWDecUtils.isHWDecoderOpened()) {
            HWDecUtils.closeOneHWDecoder(hashCode());
        }
    }

    /**
     * Releases and destroys the player and nulls it, so later calls do nothing until
     * setConfigParams creates a new one. The capture subscriber is always unregistered.
     */
    public void release() {
        if (mPlayer != null) {
            LogUtils.debug(TAG, "release, this=" + this);
            mPlayer.release();
            mPlayer.destroy();
            mPlayer = null;
            if (viewContainer != null) {
                viewContainer.release();
            }
            if (HWDecUtils.isHWDecoderOpened()) {
                HWDecUtils.closeOneHWDecoder(hashCode());
            }
            LogUtils.debug(TAG, "release finished, this=" + this);
        }
        EventBusManager.getInstance().unregister(mEventBusSubscriber);
    }

    /**
     * Wraps the given text as the string value of "urls" (not as nested JSON) and parses it with
     * no requested quality. The result is posted only when it has more than one entry and an event
     * bus is set, and mDefinitionInfo is not updated.
     */
    public void updateQualityList(String urlJson) {
        LogUtils.debug(TAG, "updateQualityList, urlJson=" + urlJson);
        LogUtils.debug(TAG, "updateQualityList, mDefinitionInfo=" + mDefinitionInfo);
        // currentDefinition is only logged.
        int currentDefinition = ((mDefinitionInfo != null) && (mDefinitionInfo.getDefaultDefinition() != null))
                ? mDefinitionInfo.getDefaultDefinition().code : -1;
        LogUtils.debug(TAG, "updateQualityList, currentDefinition=" + currentDefinition);
        try {
            JSONObject preWrapper = new JSONObject();
            preWrapper.put("urls", urlJson);

            urlJson = preWrapper.toString();
            LogUtils.warn(TAG, "updateQualityList, After converted, urlJson=" + urlJson);
            DefinitionInfo info = DefinitionUtils.parseUserInfo(urlJson, -1);
            LogUtils.debug(TAG, "updateQualityList, After parse, definitionInfo=" + info);
            if ((mEventBus != null) && (info != null)) {
                LogUtils.warn(TAG, "updateQualityList, post message, definitionInfo=" + info);
                if ((info.getDefinitionList() != null) && (info.getDefinitionList().size() > 1)) {
                    PlayerEvent tmpEvent = new PlayerEvent("beebus://playerinfo/get_definition_info");
                    tmpEvent.data = info;
                    mEventBus.postEvent(tmpEvent);
                }
            }
        } catch (Exception e) {
            LogUtils.warn(TAG, "updateQualityList, e=" + e);
        }
    }

    public void forceEnableLocalStorage() {
        mEnableLocalStorage = true;
    }

    /**
     * Sends info 701, which the log names MEDIA_INFO_BUFFERING_START; proceedPendingStart uses it
     * after resuming a parked start.
     */
    public void postBufferingStart() {
        LogUtils.info(TAG, "postBufferingStart, send MEDIA_INFO_BUFFERING_START");
        if (mInfoListener != null) {
            mInfoListener.onInfo(701, "", null);
        }
    }

    public boolean isPlaying() {
        return (mPlayer != null) && (mPlayer.isPlaying());
    }

    public void seekTo(long msec) {
        if (mPlayer != null) {
            LogUtils.debug(TAG, "seekTo " + msec + " ms");
            mPlayer.seekTo((int) msec);
        }
    }

    /**
     * Without a player the call is ignored and voiceStatus stays as it was; otherwise the stored
     * status is also applied again after each successful definition switch.
     */
    public void setMute(boolean isMute) {
        if (mPlayer != null) {
            LogUtils.debug(TAG, "setMute, isMute=" + isMute);
            if (isMute) {
                voiceStatus = 0;
                mPlayer.setVoiceStatus(0);
            } else {
                voiceStatus = 1;
                mPlayer.setVoiceStatus(1);
            }
        }
    }

    public void setVideoRotation(int rot) {
        if (mPlayer != null) {
            LogUtils.debug(TAG, "setVideoRotation, rot=" + rot);
            mPlayer.setVideoRotation(rot);
        }
    }

    public void setLooping(boolean isLooping) {
        LogUtils.debug(TAG, "setLooping, isLooping=" + isLooping);
        // youku looping setting
        mIsLooping = isLooping;
    }

    public DefinitionInfo getDefinitionInfo() {
        return mDefinitionInfo;
    }

    public void changeVideoSize(int width, int height) {
        if (mPlayer != null) {
            mPlayer.changeVideoSize(width, height);
        }
    }

    // 返回时间单位为ms
    public long getCurrentPosition() {
        // Both getters return 0 without a player; the bitrate and frame rate getters below return
        // -1 instead.
        return (mPlayer != null) ? mPlayer.getCurrentPosition() : 0;
    }

    // 返回时间单位为ms
    public long getDuration() {
        return (mPlayer != null) ? mPlayer.getDuration() : 0;
    }

    public double getAvgVideoBps() {
        return (mPlayer != null) ? mPlayer.getAvgVideoBps() : -1;
    }

    public double getVideoFps() {
        return (mPlayer != null) ? mPlayer.getVideoFps() : -1;
    }

    // utils.
    public static Callable<String> getUserInfoCallable() {
        // The player calls this with a key; ptoken and stoken return the static tokens and every
        // other key returns an empty string.
        return new Callable<String>() {
            @Override
            public String call(String key) {
                return getTokenValue(key);
            }
        };
    }

    private static String getTokenValue(String key) {
        String tokenValue = "";
        // A null key throws NullPointerException, since Java switch on a null String does.
        switch (key) {
            case "cookie":
                tokenValue = "";
                break;
            case "ptoken":
                // Null and empty tokens both become an empty string, so the player never receives
                // null.
                tokenValue = !TextUtils.isEmpty(mPToken) ? mPToken : "";
                break;
            case "stoken":
                tokenValue = !TextUtils.isEmpty(mSToken) ? mSToken : "";
                break;
            case "yktk":
                tokenValue = "";
                break;
            default:
                tokenValue = "";
                break;
        }
        return tokenValue;
    }

    /**
     * Each setter replaces the single stored listener; there is no list of listeners, and passing
     * null silences that callback.
     */
    public void setOnErrorListener(OnPlayErrorListener l) {
        mPlayErrorListener = l;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        mPreparedListener = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        mCompletionListener = l;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        mSeedCompleteListener = l;
    }

    public void setOnInfoListener(OnInfoListener l) {
        mInfoListener = l;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
        mVideoSizeChangedListener = l;
    }

    public void setUpsListener(OnUpsInfoListener l) {
        mUpsListener = l;
    }

    public void setOnVideoFileSizeChangedListener(OnVideoFileSizeChangedListener l) {
        mVideoFileSizeChangedListener = l;
    }

    // outer listener, to query should continue start from outer app or not.
    public static interface OnPendingStartListener {
        /**
         * Returning false parks the start chain until proceedPendingStart is called; without a
         * listener, start always proceeds.
         */
        public boolean shouldContinuePlay();
    }

    public void setOnPendingStartListener(OnPendingStartListener l) {
        mPendingStartListener = l;
    }

    public static interface OnProgressUpdateListener {
        /**
         * Called to update the play progress.
         *
         * @param position     the current play position
         * @param bufferingPos the buffered position
         */
        public void onProgressUpdate(long position, long bufferingPos);
    }

    public void setOnProgressUpateListener(OnProgressUpdateListener l) {
        mProgressUpdateListener = l;
    }

    public static interface OnStatisticsListener {
        /**
         * Called to report the average cpu usage.
         *
         * @param cpuUsage the cpu usage
         */
        public void onCpuUsage(float cpuUsage);
    }

    public void setOnStatisticsListener(OnStatisticsListener l) {
        mStatisticsListener = l;
    }

    public static interface OnPlayErrorListener {

        /**
         * Called to indicate an error.
         *
         * @param what    the error code
         * @param reason  the error message or extra code
         * @param extra   additional extra info
         * @param isFatal fatal error or not
         */
        public void onError(int what, String reason, Bundle extra, boolean isFatal);
    }

    /**
     * Interface definition of a callback to be invoked when playback of
     * a media source has completed.
     */
    public static interface OnCompletionListener {
        public void onCompletion(Bundle extra);
    }

    /**
     * Interface definition of a callback to be invoked indicating buffering
     * status of a media resource.
     */
    public static interface OnBufferingUpdateListener {

        /**
         * Called to update the buffering status.
         *
         * @param percent how much of the content has been buffered
         */
        void onBufferingUpdate(int percent, Bundle extra);
    }

    /**
     * Interface definition of a callback to be invoked indicating
     * the completion of a seek operation.
     */
    public static interface OnSeekCompleteListener {

        /**
         * Called to indicate the completion of a seek operation.
         */
        void onSeekComplete(Bundle extra);
    }

    /**
     * Interface definition for a callback to be invoked to communicate some
     * info and/or warning about the media or its playback.
     */
    public static interface OnInfoListener {

        /**
         * Called to indicate an info or a warning.
         *
         * @param what  the type of info or warning
         * @param msg   a message for the info
         * @param extra extra info
         * @return True if the method handled the info, false if it didn't.
         */
        boolean onInfo(int what, String msg, Bundle extra);
    }

    /**
     * Interface definition of a callback to be invoked when the
     * video size is first known or updated
     */
    public static interface OnVideoSizeChangedListener {

        /**
         * Called to indicate the video size
         *
         * @param width       the width of the video
         * @param height      the height of the video
         * @param extra       extra info
         */
        void onVideoSizeChanged(int width, int height, Bundle extra);
    }

    public static interface OnUpsInfoListener {
        public void onUpsFinished(boolean success, SdkVideoInfo info);
    }

    public static interface OnVideoFileSizeChangedListener {
        /**
         * Called to indicate the video file size
         *
         * @param currentFileSize   the file size
         */
        void onVideoFileSizeChanged(long currentFileSize);
    }

    /**
     * Interface definition of a callback to be invoked when the
     * video is prepared
     */
    public static interface OnPreparedListener {

        /**
         * Called to indicate the video is prepared
         *
         * @param extra       extra info
         */
        void onPrepared(Bundle extra);
    }

    /**
     * All listener fields start as null, and every callback path checks them before use.
     */
    OnPlayErrorListener mPlayErrorListener;
    OnPreparedListener mPreparedListener;
    OnCompletionListener mCompletionListener;
    OnSeekCompleteListener mSeedCompleteListener;
    OnInfoListener mInfoListener;
    OnVideoSizeChangedListener mVideoSizeChangedListener;
    OnUpsInfoListener mUpsListener;
    OnVideoFileSizeChangedListener mVideoFileSizeChangedListener;
    OnPendingStartListener mPendingStartListener;
    OnProgressUpdateListener mProgressUpdateListener;
    OnStatisticsListener mStatisticsListener;

    /**
     * Reads the host app's version name; any exception is printed and an empty string is returned,
     * which then appears in the user agent.
     */
    public static String getVersionName() {
        String version = "";
        try {
            Application context = LauncherApplicationAgent.getInstance().getApplicationContext();
            version = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    public void setUsingExternalSurface(boolean isUsingExternalSurface) {
        // Read only in start, so a change takes effect on the next start.
        this.isUsingExternalSurface = isUsingExternalSurface;
    }
}
