/*
 * Performs the UPS call through GetUps and turns its answer into a success or failure on an
 * OnVideoRequestListener. getVideoUrl puts the anti-theft parameters, host, request host and IP,
 * and UPS version on the GetUps instance, then starts the request; the library's callback enters
 * checkResult, which records the anti-theft bean, ends the time track, classifies the result and
 * delivers it through MainThreadExecutor. For the history_preload and lianbo_preload types it also
 * commits an anti-theft tracking event built by formMap. Each instance owns one GetUps, created in
 * its constructor.
 */
package com.alipay.playerservice.data.request.service;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.player.util.Logger;
import com.alipay.player.util.OrangeConfigProxy;
import com.alipay.playerservice.PlayerConfig;
import com.alipay.playerservice.data.SdkVideoInfo;
import com.alipay.playerservice.data.request.OnVideoRequestListener;
import com.alipay.playerservice.error.VideoRequestError;
import com.alipay.playerservice.statistics.PlayTimeTrack;
import com.alipay.playerservice.statistics.proxy.UtProxy;
import com.alipay.playerservice.util.MainThreadExecutor;
import com.alipay.playerservice.util.PlayerUtil;
import com.alipay.playerservice.util.TLogUtil;
import com.youku.antitheftchain.interfaces.AntiTheftChainClientType;
import com.youku.antitheftchain.interfaces.AntiTheftChainParam;
import com.youku.upsplayer.GetUps;
import com.youku.upsplayer.IVideoInfoCallBack;
import com.youku.upsplayer.data.ConnectStat;
import com.youku.upsplayer.module.AntiTheftChainUtLogType;
import com.youku.upsplayer.module.PlayError;
import com.youku.upsplayer.module.UtAntiTheaftBean;
import com.youku.upsplayer.module.VideoInfo;
import com.youku.upsplayer.network.HttpTask;
import com.youku.upsplayer.request.NetworkParameter;
import com.youku.upsplayer.request.PlayVideoInfo;
import com.youku.upsplayer.util.AntiTheftChainUtUtil;
import com.youku.upsplayer.util.AssertUtil;

import java.util.HashMap;
import java.util.Map;

public class UpsService {
    private static final String TAG = "UpsService";
    private Context mContext;
    private GetUps mUps;
    boolean mUseH265 = false;
    boolean mDisableCache = true;
    private PlayTimeTrack mPlayTimeTrack;
    private PlayerConfig mPlayerConfig;
    /**
     * Creates the GetUps with an HttpTask and clears its anti-theft param; getVideoUrl installs a
     * fresh one on every call.
     */
    public UpsService(Context context, PlayerConfig escherConfig, PlayTimeTrack playTimeTrack) {
        TLogUtil.log("Construct 2");
        this.mContext = context;
        this.mUps = new GetUps(this.mContext, new HttpTask());
        mUps.setAntiTheftChainParam(null);
        this.mPlayTimeTrack = playTimeTrack;
        this.mPlayerConfig = escherConfig;

    }

    @Deprecated
    public UpsService(Context context, PlayTimeTrack playTimeTrack) {
        TLogUtil.log("Construct 1");
        this.mContext = context;
        this.mUps = new GetUps(this.mContext, new HttpTask());
        mUps.setAntiTheftChainParam(null);
        this.mPlayTimeTrack = playTimeTrack;
    }

    /**
     * Values are string-concatenated, so a null field becomes the text "null", and client_id gets
     * that same text explicitly. With a null bean nothing is added and the map keeps only the
     * caller's entries; error_msg is added only for a ckey error that has a message.
     */
    private static void formMap(Map<String, String> paramsMap, UtAntiTheaftBean bean, String vid) {
        if (bean != null) {
            paramsMap.put("utdid", "" + bean.utid);
            paramsMap.put("psid", "" + bean.psid);
            paramsMap.put("ups_client_netip", "" + bean.upsClientNetip);
            paramsMap.put("ckey", "" + bean.ckey);
            paramsMap.put("vid", vid);
            paramsMap.put("title", "" + bean.title);
            paramsMap.put("log_type", "3");
            paramsMap.put("ccode", "" + bean.ccode);
            paramsMap.put("uid", "" + bean.uid);
            paramsMap.put("vip", "" + bean.vip);
            if (bean.isCkeyError && bean.ckeyErrorMsg != null) {
                paramsMap.put("error_msg", bean.ckeyErrorMsg);
            }

            if (bean.clientid != null) {
                paramsMap.put("client_id", "" + bean.clientid);
            } else {
                paramsMap.put("client_id", "null");
            }
        }

    }

    public void setParam(boolean useH265, boolean disableCache) {
        mUseH265 = useH265;
        mDisableCache = disableCache;
    }

    public void getVideoUrl(PlayVideoInfo playVideoInfo, Map<String, String> paramsMap, NetworkParameter parameter,final SdkVideoInfo sdkVideoInfo, final OnVideoRequestListener callBack, final String preloadType) {
        Logger.d(TAG, "getVideoUrl, playVideoInfo=" + playVideoInfo);
        // A missing SdkVideoInfo ends the call without reaching the listener, so neither onSuccess
        // nor onFailed fires.
        if (sdkVideoInfo == null) {
            Logger.e(TAG, "empty sdkvideoinfo");
            return;
        }

        // Server environment 0 and the Internal client type are fixed; the other fields are copied
        // from the prepared request.
        AntiTheftChainParam antiTheftChainParam = new AntiTheftChainParam();
        antiTheftChainParam.setVid(playVideoInfo.vid);
        antiTheftChainParam.setServerEnv(0);
        antiTheftChainParam.setContext(this.mContext);
        antiTheftChainParam.setClientTs(playVideoInfo.client_ts);
        antiTheftChainParam.setAntiTheftChainClientType(AntiTheftChainClientType.Internal);
        antiTheftChainParam.setCcode(playVideoInfo.ccode);
        antiTheftChainParam.setClientIP(playVideoInfo.client_ip);
        antiTheftChainParam.setUtid(playVideoInfo.utid);
        // The anti-theft param has already taken the raw utid above, so only the outgoing request
        // carries the encoded form; moving this line earlier would hand the encoded value to both.
        playVideoInfo.utid = PlayerUtil.encode(playVideoInfo.utid);
        //设置HOst
        mUps.setHost(getDomain());
        mUps.setReqHost(mPlayerConfig.getReqHost());
        mUps.setReqIp(mPlayerConfig.getReqIp());

        // The config's UPS type applies unless the request asks for interface version "2", which
        // forces type 2.
        int upsVersion = mPlayerConfig.getUpsType();
        if ("2".equals(playVideoInfo.upsInterfaceVersion)) {
            upsVersion = 2;
        }

        mUps.setUpsType(upsVersion);
        mUps.setAntiTheftChainParam(antiTheftChainParam);
        Logger.d(TAG, "call getUrlInfo, playVideoInfo=" + playVideoInfo + ", adMap=" + paramsMap + ", parameter=" + parameter);
        mUps.getUrlInfo(playVideoInfo, paramsMap, parameter, new IVideoInfoCallBack() {
            @Override
            public void onGetVideoInfoResult(VideoInfo videoInfo, ConnectStat stat) {
                Logger.d(TAG, "getVideoUrl, onGetVideoInfoResult, videoInfo=" + videoInfo);
                checkResult(sdkVideoInfo, videoInfo, stat, callBack, preloadType);
            }
        });
    }

    private void checkResult(final SdkVideoInfo sdkVideoInfo, final VideoInfo videoInfo, final ConnectStat stat,final OnVideoRequestListener callBack, String preloadType) {
        Logger.d(TAG, "checkResult start");
        // The bean is stored before the preload log so that antiTheftChainLog can read it from
        // sdkVideoInfo.
        if (stat != null) {
            sdkVideoInfo.utAntiTheftBean = stat.utMsg;
        }
        if ("history_preload".equals(preloadType) || "lianbo_preload".equals(preloadType)) {
            antiTheftChainLog(sdkVideoInfo, "upsGetVideoInfo", preloadType);
        }

        // Request end is recorded for every outcome, before it is classified.
        if (null != this.mPlayTimeTrack) {
            this.mPlayTimeTrack.onRequestEnd();
        }

        // Outcomes are checked in order: no stat gives response code 101; a failed connection
        // copies the stat's response code into both response and error code; then ckey errors,
        // server errors and missing streams are checked before success.
        if (stat == null) {
            Logger.e(TAG, "checkResult, stat is null, return error");
            VideoRequestError requestError = new VideoRequestError(sdkVideoInfo);
            requestError.setResponseCode(101);
            reportError(callBack, requestError);
        } else if (!stat.connect_success) {
            Logger.e(TAG, "checkResult, stat.connect_success=false, return error");
            VideoRequestError requestError = new VideoRequestError(sdkVideoInfo);
            requestError.setResponseCode(stat.response_code);
            requestError.setErrorCode(stat.response_code);
            requestError.setErrorMessage(stat.errMsg);
            requestError.setConnectStat(stat);
            reportError(callBack, requestError);
        } else {
            // Raw UPS data is only kept when a parsed VideoInfo exists.
            if (videoInfo != null) {
                sdkVideoInfo.setRawUpsData(stat.rawUpsData);
            }

            // A ckey error is always sent to tracking, but it fails the request with 28002 only in
            // a debuggable build; otherwise checking carries on to the server error and stream
            // checks.
            if (stat.utMsg != null && stat.utMsg.isCkeyError) {
                Logger.e(TAG, "checkResult, stat.utMsg invalid");
                AntiTheftChainUtUtil.utlog(AntiTheftChainClientType.Internal, AntiTheftChainUtLogType.CKEYERROR, stat.utMsg);
                if (AssertUtil.isApkDebuggable(this.mContext)) {
                    Logger.e(TAG, "checkResult, stat.utMsg invalid, return error, code 28002");
                    VideoRequestError requestError = new VideoRequestError(sdkVideoInfo);
                    requestError.setResponseCode(stat.response_code);
                    requestError.setErrorCode(28002);
                    requestError.setErrorMessage("ckey生成失败");
                    requestError.setConnectStat(stat);
                    this.reportError(callBack, requestError);
                    return;
                }
            }

            // Server error -2004 is let through: code -2004 with a stream list goes to onSuccess,
            // while -2004 without streams ends in 28001. For other codes applyVideoInfo still
            // runs, so the failed SdkVideoInfo carries the server's data.
            if (videoInfo != null && videoInfo.getError() != null && videoInfo.getError().code != -2004) {
                Logger.e(TAG, "checkResult, videoInfo.getError().code!=-2004, code=" + videoInfo.getError().code + ", return error");
                PlayError error = videoInfo.getError();
                sdkVideoInfo.setErrorNote(error.note);
                VideoRequestError requestError = new VideoRequestError(sdkVideoInfo);
                requestError.setResponseCode(stat.response_code);
                requestError.setErrorCode(error.code);
                requestError.setNote(error.note);
                requestError.setConnectStat(stat);
                sdkVideoInfo.applyVideoInfo(this.mContext, videoInfo);
                Logger.e(TAG, "checkResult, server err: " + error.code);
                Logger.e(TAG, "checkResult, note " + error.note);
                this.reportError(callBack, requestError);
            } else if (videoInfo == null || videoInfo.getStream() == null) {
                Logger.e(TAG, "checkResult, stream list is null, return error 28001");
                VideoRequestError requestError = new VideoRequestError(sdkVideoInfo);
                requestError.setResponseCode(stat.response_code);
                requestError.setErrorCode(28001);
                requestError.setErrorMessage("UPS返回信息节点异常导致解析不到播放地址");
                requestError.setConnectStat(stat);
                this.reportError(callBack, requestError);
            } else {
                Logger.d(TAG, "checkResult finished, result is ok");
                (new MainThreadExecutor()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            Logger.d(TAG, "checkResult, call onSuccess");
                            sdkVideoInfo.applyVideoInfo(mContext, videoInfo);
                            callBack.onSuccess(sdkVideoInfo);
                        }

                    }
                });
                (new MainThreadExecutor()).execute(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            Logger.d(TAG, "checkResult, call onStat");
                        }

                    }
                });
            }
        }
    }

    /**
     * Failures go through MainThreadExecutor.execute, and a null listener drops the error without
     * any call.
     */
    private void reportError(final OnVideoRequestListener callback, final VideoRequestError error) {
        (new MainThreadExecutor()).execute(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    Logger.e(TAG, "reportError, call onFailed");
                    callback.onFailed(error);
                }

            }
        });
    }

    /**
     * The remote config value for ups_domain wins; null or empty falls back to the PlayerConfig
     * domain.
     */
    protected String getDomain() {
        String configContent = OrangeConfigProxy.getInstance().getConfig("player_network_ups", "ups_domain", null);
        return TextUtils.isEmpty(configContent) ? mPlayerConfig.getUpsDomain() : configContent;
    }

    /**
     * The committed event carries preloadType plus the formMap fields, and the same bean is also
     * sent as a VODSTART anti-theft log.
     */
    private void antiTheftChainLog(SdkVideoInfo sdkVideoInfo, String arg1, String preloadType) {
        Logger.d(TAG, "antiTheftChainLog--->arg1:" + arg1 + ",preloadType:" + preloadType);
        if (sdkVideoInfo != null) {
            Map<String, String> params = new HashMap();
            params.put("preloadType", preloadType);
            formMap(params, sdkVideoInfo.utAntiTheftBean, sdkVideoInfo.getVideoId());
            UtProxy.getInstance().commitEvent("", arg1, "", params);
            AntiTheftChainUtUtil.utlog(AntiTheftChainClientType.Internal, AntiTheftChainUtLogType.VODSTART, sdkVideoInfo.utAntiTheftBean);
        }

    }
}
