/*
 * Requests playback info for a video from the UPS service and turns the answer into either a
 * filled VideoInfo2 or an error for the caller's UpsCallback. The constructor builds one
 * UpsRequester whose retry timeouts come from remote config. getVideoUrl then sets the requester's
 * domain, credentials, client type and anti-theft parameter before each request and hands it a
 * UpsResultCallback holding this service. handleUpsResult sorts the outcome: errors go out through
 * TaskRunner.execute and a success goes to the main thread. A success also arms a watcher that
 * broadcasts a host switch when the wifi state changes.
 */
package com.youku.playerservice.data.request.service;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.youku.antitheftchain.interfaces.AntiTheftChainClientType;
import com.youku.antitheftchain.interfaces.AntiTheftChainParam;
import com.youku.playerservice.DeviceProfile;
import com.youku.playerservice.PlayVideoInfo;
import com.youku.playerservice.data.VideoInfo2;
import com.youku.playerservice.util.ClarityUtil;
import com.youku.playerservice.util.DebugLog;
import com.youku.playerservice.util.DeviceUtil;
import com.youku.playerservice.util.NetworkUtil;
import com.youku.playerservice.util.TaskRunner;
import com.youku.playerservice.util.UtConstants;
import com.youku.uplayer.NetCacheSource;
import com.youku.upsplayer.UpsRequester;
import com.youku.upsplayer.module.AntiTheftChainUtLogType;
import com.youku.upsplayer.module.AntiTheftLogInfo;
import com.youku.upsplayer.module.FirstSlice;
import com.youku.upsplayer.module.PlayError;
import com.youku.upsplayer.module.VideoInfo;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import unnamed.AntiTheftLogger;
import unnamed.ConfigManager;
import unnamed.Logger;
import unnamed.PlayerConfigUtil;
import unnamed.RequestConfig;
import unnamed.StatsHolder;
import unnamed.UpsCallback;
import unnamed.UpsErrorInfo;
import unnamed.UpsExtras;
import unnamed.UpsResult;
import unnamed.UtLogger;
import unnamed.VideoRequest;

public class UpsService {
    private UpsRequester upsRequester;
    private StatsHolder statsHolder;
    boolean inited = false;
    boolean available = true;
    Context context;
    DeviceProfile playerConfig;
    private String currentVideoId;
    /**
     * Created on the first successful result on API 21 and later, then reused and re-registered on
     * each later success.
     */
    private NetworkStateCallback networkCallback;

    /**
     * Process-wide copy of the last requested clarity, written by getVideoUrl from the request
     * quality. It ignores upsExtras, so it can differ from the preferClarity actually sent when
     * the extras override that key.
     */
    public static String preferClarity;

    public UpsService(Context context, DeviceProfile playerConfig, StatsHolder statsHolder, RequestConfig requestConfig) {
        this.context = context;

        // getRetryTimeouts runs once per service, and it hands null to UpsCallbackImpl when the
        // config value cannot be parsed.
        upsRequester = new UpsRequester(this.context, new UpsCallbackImpl(this.context, getRetryTimeouts(), requestConfig));
        upsRequester.setAntiTheftChainParam((AntiTheftChainParam) null);

        this.statsHolder = statsHolder;
        this.playerConfig = playerConfig;
    }

    /**
     * Parses the comma-separated config list; the default "5000,30000" gives [5000, 30000].
     * Instead of a partial array it returns null when any entry fails, e.g. "5000,abc" or "5000,
     * 30000" with a space, because Integer.valueOf rejects that text.
     */
    private int[] getRetryTimeouts() {
        String timeout = ConfigManager.getInstance().getConfig("player_network_ups", "ups_retry", "5000,30000");
        if (!TextUtils.isEmpty(timeout)) {
            Logger.debug("UpsService", "getTimeOut " + timeout);
            String[] timeouts = timeout.split(",");
            // A value made only of commas, such as ",,", splits to zero elements because split
            // drops trailing empty strings, so it also ends in null.
            if (timeouts.length > 0) {
                int[] times = new int[timeouts.length];
                for (int i = 0; i < timeouts.length; i++) {
                    if (timeouts[i] == null) {
                        return null;
                    } else {
                        try {
                            times[i] = Integer.valueOf(timeouts[i]);
                        } catch (Exception e) {
                            Logger.error("UpsService", e.toString());
                            return null;
                        }
                    }
                }
                return times;
            }
        }
        return null;
    }

    /**
     * Starts one asynchronous UPS request. When sdkVideoInfo is null it returns without calling
     * callback, so the caller gets no error in that case. Every other call resets the shared
     * requester's domain, credentials, client type and anti-theft parameter before sending.
     */
    public void getVideoUrl(VideoRequest request, Map<String, String> playAd, UpsExtras extraParams, VideoInfo2 sdkVideoInfo, UpsCallback callback, String from) {
        Logger.debug("UpsService", "getVideoUrl");
        if (sdkVideoInfo == null) {
            Logger.error("UpsService", "empty sdkvideoinfo");
            return;
        }

        currentVideoId = request.videoId;

        AntiTheftChainParam antiTheftParam = new AntiTheftChainParam();
        antiTheftParam.setUtid(request.utid);
        antiTheftParam.setEnv(0);
        antiTheftParam.setContext(context);
        antiTheftParam.setClientTs(request.clientTs);
        antiTheftParam.setClientType(AntiTheftChainClientType.Internal);
        antiTheftParam.setCkey(request.ckey);
        antiTheftParam.setCcode(request.ccode);
        antiTheftParam.setClientIp(request.clientIp);

        // The anti-theft parameter above already took the raw client IP; only the request carries
        // the formatted one.
        request.clientIp = NetworkUtil.formatClientIp(request.clientIp);

        upsRequester.setDomain(this.getUpsDomain());
        upsRequester.setAppId(playerConfig.getAppId());
        upsRequester.setServicePwd(playerConfig.getServicePwd());
        int type = playerConfig.getType();
        if (request.playType == 2) {
            type = 2;
        }
        upsRequester.setClientType(type);
        upsRequester.setAntiTheftChainParam(antiTheftParam);
        DebugLog.print("ups getVideoUrl");

        Map<String, String> upsParams = new HashMap<String, String>();
        // master_m3u8 and the encoded extag are sent only where DeviceUtil reports master playlist
        // support.
        if (DeviceUtil.isMasterM3u8Supported()) {
            upsParams.put("master_m3u8", "1");
            upsParams.put("extag", URLEncoder.encode("EXT-X-PRIVINF"));
        }

        // Set before the upsExtras merge, so a preferClarity, master_m3u8 or extag key inside
        // upsExtras replaces these values.
        upsParams.put("preferClarity", String.valueOf(ClarityUtil.toUpsClarity(sdkVideoInfo.getRequestQuality())));
        PlayVideoInfo playVideoInfo = sdkVideoInfo.getPlayVideoInfo();
        if (playVideoInfo != null) {
            String upsExtras = playVideoInfo.getStringExtra("upsExtras");
            if (!TextUtils.isEmpty(upsExtras)) {
                try {
                    Map<String, String> extras = JSONObject.parseObject(upsExtras,
                            new TypeReference<Map<String, String>>() {
                            });
                    upsParams.putAll(extras);
                } catch (Exception e) {
                    Logger.error("UpsService", e.toString());
                }
            }
        }
        preferClarity = String.valueOf(ClarityUtil.toUpsClarity(sdkVideoInfo.getRequestQuality()));

        upsRequester.requestVideoInfo(request, upsParams, playAd, extraParams, new UpsResultCallback(this, sdkVideoInfo, callback, from));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
        private Context appContext;
        private boolean wifiConnected;

        public NetworkStateCallback(Context context) {
            super();
            // Keeps the application context, so the callback, which outlives a single request,
            // does not hold the caller's context.
            appContext = context.getApplicationContext();
            wifiConnected = NetworkUtil.isWifi(appContext);
        }

        @Override
        public void onAvailable(Network network) {
            handleNetworkChange(network);
        }

        @Override
        public void onLost(Network network) {
        }

        private void handleNetworkChange(Network network) {
            ConnectivityManager connectivityManager = (ConnectivityManager) appContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null NetworkInfo counts as not wifi, so it can still report a switch away from
            // wifi.
            NetworkInfo info = connectivityManager.getNetworkInfo(network);
            boolean curWifiState = false;
            if (info != null) {
                curWifiState = (info.getType() == ConnectivityManager.TYPE_WIFI);
            }
            if (curWifiState != wifiConnected) {
                Intent intent = new Intent();
                intent.setAction("com.youku.phone.ups.host_switch");
                intent.putExtra("is_wifi", curWifiState);
                LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
                wifiConnected = curWifiState;
            }
        }
    }

    /**
     * Shared by every UpsService in the process; the flag below lets it be registered at most
     * once, on the application context, on devices below API 21.
     */
    private static NetworkHostSwitchReceiver hostSwitchReceiver = new NetworkHostSwitchReceiver();
    private static boolean hostSwitchReceiverRegistered = false;

    /**
     * Unlike NetworkStateCallback, it keeps no previous state and rebroadcasts host_switch on
     * every connectivity change, even when the wifi state is unchanged.
     */
    private static class NetworkHostSwitchReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean curWifiState = NetworkUtil.isWifi(context);
            Intent newIntent = new Intent();
            newIntent.setAction("com.youku.phone.ups.host_switch");
            newIntent.putExtra("is_wifi", curWifiState);
            LocalBroadcastManager.getInstance(context).sendBroadcast(newIntent);
        }
    }

    /**
     * Sorts one finished request into outcomes, tried in order. No UpsResult gives status 101; a
     * failed request uses stat's status code as both status and error code; a server PlayError
     * other than -2004 passes the PlayError code; a missing result or stream gives error 28001;
     * anything else is success. A PlayError with code -2004 is treated as no error, so with a
     * stream present the request still succeeds.
     */
    final void handleUpsResult(final VideoInfo2 sdkVideoInfo, final VideoInfo result, UpsResult stat, final UpsCallback callback, String from) {
        // Copied before any branch so that logPreload below can read it; it is null when there is
        // no stat.
        sdkVideoInfo.antiTheftLogInfo = stat != null ? stat.antiTheftLogInfo : null;
        if ("history_preload".equals(from) || "lianbo_preload".equals(from)) {
            logPreload(sdkVideoInfo, "upsGetVideoInfo", from);
        }
        Logger.debug("UpsService", "checkResult");

        // requestStats is copied only when a stat exists, but onUpsResult runs for every result,
        // including the null-stat failure.
        if (null != statsHolder) {
            if (null != stat) {
                statsHolder.requestStats = stat.requestStats;
            }
            statsHolder.onUpsResult();
        }

        if (stat == null) {
            final UpsErrorInfo errorInfo = new UpsErrorInfo(sdkVideoInfo);
            errorInfo.setStatusCode(101);
            dispatchError(callback, errorInfo);

        } else if (!stat.success) {
            final UpsErrorInfo errorInfo = new UpsErrorInfo(sdkVideoInfo);
            errorInfo.setStatusCode(stat.statusCode);
            errorInfo.setErrorCode(stat.statusCode);
            errorInfo.setErrorMsg(stat.message);

            errorInfo.setUpsResult(stat);
            dispatchError(callback, errorInfo);

        } else {
            // The raw UPS data is stored only when a parsed result exists.
            if (result != null) {
                sdkVideoInfo.setRawUpsData(stat.rawUpsData);
            }

            // A logged ckey error is only reported and does not stop the result from being used.
            if (stat.antiTheftLogInfo != null && stat.antiTheftLogInfo.hasError) {
                AntiTheftLogger.log(AntiTheftChainClientType.Internal,
                        AntiTheftChainUtLogType.CKEYERROR, stat.antiTheftLogInfo);
            }

            if (result != null && result.getError() != null
                    && result.getError().code != -2004) {

                PlayError mPlayError = result.getError();
                sdkVideoInfo.setErrorNote(mPlayError.note);
                final UpsErrorInfo errorInfo = new UpsErrorInfo(sdkVideoInfo);
                errorInfo.setStatusCode(stat.statusCode);
                errorInfo.setErrorCode(mPlayError.code);
                errorInfo.setNote(mPlayError.note);
                errorInfo.setUpsResult(stat);
                // sdkVideoInfo is filled from the result even on this error path, unlike the other
                // error branches.
                sdkVideoInfo.applyUpsVideoInfo(context, result, playerConfig);
                Logger.debug("UpsService",
                        "server err: " + mPlayError.code);
                Logger.debug("UpsService", "note "
                        + mPlayError.note);
                dispatchError(callback, errorInfo);

            } else if (result == null || result.getStream() == null){
                DebugLog.log("ups", "stat.rawUpsData = " + stat.rawUpsData);

                final UpsErrorInfo errorInfo = new UpsErrorInfo(sdkVideoInfo);
                errorInfo.setStatusCode(stat.statusCode);
                errorInfo.setErrorCode(28001);
                errorInfo.setErrorMsg("UPS返回信息节点异常导致解析不到播放地址");
                errorInfo.setUpsResult(stat);
                dispatchError(callback, errorInfo);

            } else {

                // First-slice prefetch is skipped when preload is disabled or the config value is
                // anything but the exact text "true". A null slice list or any cache failure
                // throws inside the try and is only logged, leaving the success path intact.
                if (!PlayerConfigUtil.isPreloadDisabled()) {
                    try {
                        String enable = ConfigManager.getInstance().getConfig("youku_player_config", "enable_first_slice_preload", "true");
                        if (enable.equals("true")) {
                            for (FirstSlice slice : result.getFirstSlice()) {
                                if (!TextUtils.isEmpty(slice.firstSlice)) {
                                    NetCacheSource.getInstance().cacheUrlForFeeds(slice.firstSlice);
                                }
                                if (!TextUtils.isEmpty(slice.openingSlice)) {
                                    NetCacheSource.getInstance().cacheUrlForFeeds(slice.openingSlice);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // catch all
                        Logger.debug("UpsService", "preload first slice error:" + e);
                        e.printStackTrace();
                    }

                }

                TaskRunner tr = new TaskRunner();
                // The callback and applyUpsVideoInfo run on the main thread, unlike errors, which
                // go through TaskRunner.execute. With a null callback the result is not applied at
                // all.
                tr.runOnMainThread(new Runnable() { // 转移到主线程
                    @Override
                    public void run() {
                        if (callback != null) {
                            Logger.debug("UpsService", "ups to main thread");
                            sdkVideoInfo.applyUpsVideoInfo(context, result, playerConfig);
                            callback.onSuccess(sdkVideoInfo);
                        }

                    }
                });

                new TaskRunner().execute(new Runnable() {
                    @Override
                    public void run() {
                    }
                });

                // 注册wifi切换广播
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    NetworkRequest.Builder builder = new NetworkRequest.Builder();
                    ConnectivityManager connectivityManager = (ConnectivityManager) context
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
                    // The one callback is unregistered before each new registration, so it is
                    // never registered twice. Because it is created only once, its wifi baseline
                    // is the state at the first success.
                    if (networkCallback != null) {
                        connectivityManager.unregisterNetworkCallback(networkCallback);
                    } else {
                        networkCallback = new NetworkStateCallback(context);
                    }
                    // 0 is PackageManager.PERMISSION_GRANTED; without ACCESS_NETWORK_STATE the
                    // callback stays unregistered after the step above.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == 0) {
                        connectivityManager.registerNetworkCallback(builder.build(), networkCallback);
                    }
                } else {
                    if (!hostSwitchReceiverRegistered) {
                        hostSwitchReceiverRegistered = true;
                        context.getApplicationContext().registerReceiver(hostSwitchReceiver,
                                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                    }
                }

            }
        }

    }

    /**
     * Errors reach callback.onError from a TaskRunner.execute task, not on the calling thread; a
     * null callback drops the error after it is printed.
     */
    private void dispatchError(final UpsCallback callback, final UpsErrorInfo errorInfo) {
        new TaskRunner().execute(new Runnable() {

            @Override
            public void run() {
                DebugLog.print("report ups err: " + errorInfo.getErrorCode());
                if (callback != null) {
                    callback.onError(errorInfo);
                }
            }
        });
    }

    /**
     * A non-empty ups_domain from remote config wins; null or empty falls back to the device
     * profile domain.
     */
    protected String getUpsDomain() {
        String domainFromConfig = ConfigManager.getInstance().getConfig("player_network_ups",
                "ups_domain", null);
        if (TextUtils.isEmpty(domainFromConfig)) {
            return playerConfig.getDomain();
        } else {
            return domainFromConfig;
        }
    }

    /**
     * Called only for the history_preload and lianbo_preload sources. It sends one UT event named
     * eventName with preloadType plus the anti-theft fields, then a VODSTART anti-theft log.
     */
    private void logPreload(VideoInfo2 sdkVideoInfo, String eventName, String from) {
        Logger.debug("UpsService", "antiTheftChainLog--->arg1:" + eventName + ",preloadType:" + from);
        if (sdkVideoInfo != null) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("preloadType", from);

            fillUpsLogParams(params, sdkVideoInfo.antiTheftLogInfo, sdkVideoInfo.getVid());

            UtLogger.getInstance().sendEvent(null, "", eventName, UtConstants.PAGE_NAME, 0, params);
            AntiTheftLogger.log(AntiTheftChainClientType.Internal,
                    AntiTheftChainUtLogType.VODSTART, sdkVideoInfo.antiTheftLogInfo);
        }
    }

    /**
     * Adds nothing when logInfo is null, leaving only the caller's preloadType. String
     * concatenation turns null fields into the text "null", so a null ckey is sent as "null".
     * error_msg is added only for an error that has a message, and client_id is always present, as
     * "null" when missing.
     */
    private static void fillUpsLogParams(Map<String, String> params, AntiTheftLogInfo logInfo, String vid) {
        String utdid = "";
        if (logInfo != null) {
            utdid = utdid + logInfo.utdid;
            params.put("utdid", utdid);
            params.put("psid", "" + logInfo.psid);
            params.put("ups_client_netip", "" + logInfo.clientIp);
            params.put("ckey", "" + logInfo.ckey);
            params.put("vid", "" + vid);
            params.put("title", "" + logInfo.title);
            params.put("log_type", "3");
            params.put("ccode", "" + logInfo.ccode);
            params.put("uid", "" + logInfo.uid);
            params.put("vip", "" + logInfo.vip);
            if (logInfo.hasError && logInfo.errorMsg != null) {
                params.put("error_msg", logInfo.errorMsg);
            }

            if (logInfo.clientId != null) {
                params.put("client_id", "" + logInfo.clientId);
            } else {
                params.put("client_id", "null");
            }
        }
    }
}
