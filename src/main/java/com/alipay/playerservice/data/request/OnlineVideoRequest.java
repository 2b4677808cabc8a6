/*
 * Builds and sends one UPS playback-info request for an SdkVideoInfo. requestVideoUrl either
 * answers at once for play types 2 and 4, or fills a PlayVideoInfo from the video, the
 * PlayerConfig, device state and DRM helpers, pairs it with timeout, cookie and user-agent network
 * settings, and passes both to a new UpsService whose outcome goes straight to the given listener.
 * Cookie and user agent are captured from PlayerConfig when the object is built; the subtitle flag
 * and extra params must be set before requestVideoUrl to take effect.
 */
package com.alipay.playerservice.data.request;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alipay.mobile.beehive.utils.LogUtils;
import com.alipay.player.util.OrangeConfigProxy;
import com.alipay.playerservice.PlayerConfig;
import com.alipay.playerservice.data.MediaMap;
import com.alipay.playerservice.data.SdkVideoInfo;
import com.alipay.playerservice.data.request.service.UpsService;
import com.alipay.playerservice.statistics.PlayTimeTrack;
import com.alipay.playerservice.util.DrmManager;
import com.alipay.playerservice.util.PlayerUtil;
import com.ut.device.UTDevice;
import com.youku.upsplayer.request.NetworkParameter;
import com.youku.upsplayer.request.PlayVideoInfo;

import java.util.HashMap;
import java.util.Map;

public class OnlineVideoRequest {

    /**
     * The same value is used for both the connect and the read timeout in buildNetworkParameter.
     */
    private int timeout = 50000;//网络请求超时时间
    private String cookie;
    private String userAgent;
    private Context context;
    private PlayerConfig playerConfig;
    private PlayTimeTrack playTimeTrack;
    private boolean includeSubtitle = false;
    private Map<String, String> extraParams;

    public OnlineVideoRequest(Context context, PlayerConfig playerConfig, PlayTimeTrack playTimeTrack) {
        this.context = context;
        // Read once here as a String, so a later change in the config's extra info does not reach
        // this object.
        this.cookie = (String) playerConfig.getExtraInfo().get("cookie");
        this.userAgent = playerConfig.getUserAgent();
        this.playTimeTrack = playTimeTrack;
        this.playerConfig = playerConfig;
    }

    public final void setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    public final void setIncludeSubtitle(boolean includeSubtitle) {
        this.includeSubtitle = includeSubtitle;
    }

    /**
     * 获取url 网络请求
     */
    public final void requestVideoUrl(SdkVideoInfo sdkVideoInfo, String loadType, OnVideoRequestListener onVideoRequestListener) {
        LogUtils.b("OnlineVideoRequest", "获取正片信息 getVideoUrl");

        // Play types 2 and 4 are reported as success synchronously, on the caller's thread, with
        // the SdkVideoInfo unchanged and no request start recorded on the time track.
        if (sdkVideoInfo.getPlayType() == 2 || sdkVideoInfo.getPlayType() == 4) {
            onVideoRequestListener.onSuccess(sdkVideoInfo);
        } else {
            if (null != playTimeTrack) {
                playTimeTrack.onRequestStart();
            }
//播放参数准备
            PlayVideoInfo playVideoInfo = buildPlayVideoInfo(sdkVideoInfo, loadType);
            UpsService upsService = new UpsService(context, playerConfig, playTimeTrack);
            NetworkParameter parameter = buildNetworkParameter();
            // A null map is replaced by the defaults needad=0 and needbf=1 and kept in the field,
            // so any later call on this object reuses that map.
            if (this.extraParams == null) {
                this.extraParams = new HashMap(2);
                this.extraParams.put("needad", "0");
                this.extraParams.put("needbf", "1");
            }

            // The listener is passed through unchanged; UpsService alone decides when onSuccess or
            // onFailed fires.
            upsService.getVideoUrl(playVideoInfo, this.extraParams, parameter, sdkVideoInfo, onVideoRequestListener, loadType);
        }
    }

    /**
     * 网络请求参数
     */
    private NetworkParameter buildNetworkParameter() {
        NetworkParameter networkParameter = new NetworkParameter();
        networkParameter.connect_timeout = this.timeout;
        //cookie解析使用
        networkParameter.cookie = this.cookie;

        //添加userAgent参数
        networkParameter.userAgent = this.userAgent;
        networkParameter.read_timeout = this.timeout;
        return networkParameter;
    }


    /**
     * 构建播放信息
     */
    private PlayVideoInfo buildPlayVideoInfo(SdkVideoInfo sdkVideoInfo, String loadType) {
        PlayVideoInfo playVideoInfo = new PlayVideoInfo();
        playVideoInfo.upsInterfaceVersion = sdkVideoInfo.getUpsInterfaceVersion();
        playVideoInfo.compress = sdkVideoInfo.getCompress();
        // qxd is only sent when a quality was chosen; a quality that getStreamTypeCode does not
        // map yields an empty string.
        if (sdkVideoInfo.isQualitySpecified()) {
            playVideoInfo.qxd = getStreamTypeCode(sdkVideoInfo.getRequestQuality());
        }

        //增加psid
        if (!TextUtils.isEmpty(sdkVideoInfo.getPsid())) {
            playVideoInfo.psid = sdkVideoInfo.getPsid();
        }
        //if参数 是 vid ，还是 showid 这个参数有规则
        if (PlayerUtil.isVid(sdkVideoInfo.getVideoId())) {
            playVideoInfo.vid = sdkVideoInfo.getVideoId();
        } else {
            playVideoInfo.vid = "";
            playVideoInfo.showid = sdkVideoInfo.getVideoId();
        }
        if (!TextUtils.isEmpty(sdkVideoInfo.getPassword())) {
            playVideoInfo.password = sdkVideoInfo.getPassword();
        }

        if (!TextUtils.isEmpty(sdkVideoInfo.getSrc())) {
            playVideoInfo.src = sdkVideoInfo.getSrc();
        }
        //语言
        playVideoInfo.language = sdkVideoInfo.getLanguage();
        playVideoInfo.client_ip = PlayerUtil.getClientIp(this.context);
        //ccode
        if (!TextUtils.isEmpty(playerConfig.getCcode())) {
            playVideoInfo.ccode = playerConfig.getCcode();
        } else if (!TextUtils.isEmpty(sdkVideoInfo.getCcode())) {
            playVideoInfo.ccode = sdkVideoInfo.getCcode();
        } else {
            playVideoInfo.ccode = "01010101";
        }
        // Zero means no sequence, so show_videoseq stays unset.
        if (sdkVideoInfo.getShowVideoSeq() != 0) {
            playVideoInfo.show_videoseq = String.valueOf(sdkVideoInfo.getShowVideoSeq());
        }
        //utdid
        playVideoInfo.utid = UTDevice.getUtdid(context);
        // Whole seconds, truncated; for example 1234567 ms gives "1234".
        playVideoInfo.client_ts = String.valueOf(System.currentTimeMillis() / 1000);
        //播放点
        playVideoInfo.point = "1";
        playVideoInfo.audiolang = "1";
        //媒体类型
        if (includeSubtitle) {
            playVideoInfo.media_type = "standard,audio,subtitle";
        } else {
            playVideoInfo.media_type = "standard,audio";
        }
        //判断是否请求H265
        boolean isNotRequest265 = sdkVideoInfo.isNotRequest265();
        LogUtils.b("OnlineVideoRequest", "createPlayVideoInfo --> isNotRequest265 :" + isNotRequest265);
        String h265Support = "0";
        // H.265 is asked for only when the video does not forbid it and the config enables it; in
        // every other case "0" is sent.
        if (!isNotRequest265 && playerConfig.isH265Enabled()) {
            h265Support = "1";
        }
        playVideoInfo.h265 = h265Support;
        //赋值网络类型
        int networkType = PlayerUtil.getNetworkType(context);
        // Network types 2, 3 and 4 share one code, and any value outside 1 to 4 maps to "9999".
        switch (networkType) {
            case 1:
                playVideoInfo.network = "1000";
                break;
            case 2:
            case 3:
            case 4:
                playVideoInfo.network = "4000";
                break;
            default:
                playVideoInfo.network = "9999";
                break;
        }
        playVideoInfo.tq = "0";
        // Any load type other than normal_load, compared ignoring case, sets tq to "1"; e.g.
        // "history_preload" gives "1" while "Normal_Load" gives "0".
        if(!"normal_load".equalsIgnoreCase(loadType)) {
            playVideoInfo.tq = "1";
        }

        //设置手机信息
        playVideoInfo.brand = Build.BRAND;
        //设置版本信息
        playVideoInfo.os_ver = playerConfig.getOsVersion();
        playVideoInfo.app_ver = playerConfig.getAppVersion();
        //mac 地址
        playVideoInfo.mac = playerConfig.getMacAddress();
        //获取最新的yktk stoken ptoken
        playVideoInfo.yktk = (String) playerConfig.getExtraInfo().get("yktk");
        playVideoInfo.stoken = (String) playerConfig.getExtraInfo().get("stoken");
        playVideoInfo.ptoken = (String) playerConfig.getExtraInfo().get("ptoken");

        // A failure while getting the key index, encrypting or encoding is logged and swallowed,
        // so the request still goes out without encryptR_client and key_index.
        try {
            LogUtils.b("DrmManager", "播放请求前从安全保镖接口获取加密R1，将encryptR_client和key_index参数传给ups服务端");
            String indexKey = DrmManager.getKeyIndex(context);
            String staticSafeEncrypt = DrmManager.staticSafeEncrypt(context, indexKey, "");
            playVideoInfo.encryptR_client = PlayerUtil.encode(staticSafeEncrypt);
            playVideoInfo.key_index = indexKey;
            LogUtils.b("DrmManager", "staticSafeEncrypt:" + staticSafeEncrypt);
            LogUtils.b("DrmManager", "encryptR_client:" + playVideoInfo.encryptR_client);
            LogUtils.b("DrmManager", "key_index:" + indexKey);
        } catch (Exception e) {
            LogUtils.a("OnlineVideoRequest", e);
        }

        //设置Drm参数
        playVideoInfo.drm_type = String.valueOf(sdkVideoInfo.getDrmType());
        //通过开关判断，如果开关开启则期望杜比
        if ("1".equals(OrangeConfigProxy.getInstance().getConfig("network_retry_config", "dolby_switch", "0"))) {
            playVideoInfo.d_type = MediaMap.getDType();
        }
        return playVideoInfo;

    }

    /**
     * 清晰度
     */
    private static String getStreamTypeCode(int streamType) {
        // Maps quality values to request codes: 5 to "1", 2 to "2", 1 to "3", 0 to "4", 4 to "5";
        // anything else, such as 3, gives "".
        if (streamType == 5) {
            return "1";
        } else if (streamType == 2) {
            return "2";
        } else if (streamType == 1) {
            return "3";
        } else if (streamType == 0) {
            return "4";
        }   else if (streamType == 4) {
            return "5";
        }

        return "";
    }
}
