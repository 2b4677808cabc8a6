/*
 * Java face of the native "multiscreen-jni" library. It declares static native calls for setup,
 * device listing and selection, DLNA playback, transport queries and volume control. Most
 * operations come in two forms: a blocking one that returns its value directly and an Async one
 * that takes a callback. The static initializer loads the library and pushes a JSON configuration
 * string into native code the first time the class is used. The public post…FromNative methods
 * receive device, router, discovery and state events, but only device add and remove events affect
 * other code.
 */
package com.youku.multiscreen;

import com.alibaba.fastjson.JSONObject;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.JsonUtil;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.LogEx;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.StrUtil;
import com.youku.multiscreen.callback.ActionCallback;
import com.youku.multiscreen.callback.CommonCmdCallback;
import com.youku.multiscreen.callback.GetCurrentPositionCallback;
import com.youku.multiscreen.callback.GetCurrentURICallback;
import com.youku.multiscreen.callback.GetMaxVolumeCallback;
import com.youku.multiscreen.callback.GetMediaDurationCallback;
import com.youku.multiscreen.callback.GetMediaInfoCallback;
import com.youku.multiscreen.callback.GetMinVolumeCallback;
import com.youku.multiscreen.callback.GetMuteCallback;
import com.youku.multiscreen.callback.GetPlaySpeedCallback;
import com.youku.multiscreen.callback.GetTransportStateCallback;
import com.youku.multiscreen.callback.GetTransportStatusCallback;
import com.youku.multiscreen.callback.GetVolumeCallback;
import com.yunos.tvhelper.support.api.SupportApiBu;
import com.yunos.tvhelper.youku.dlna.api.DlnaPublic;
import com.yunos.tvhelper.youku.dlna.biz.devs.DlnaDevs;

import java.util.ArrayList;

import unnamed.AppEnv;

public class MultiScreen {

    static {
        LogEx.i("", "hit, load library");
        // The library must be loaded before any native method below is called, including the
        // setOrangeStrData call at the end of this block.
        System.loadLibrary("multiscreen-jni");

        // set init params
        JSONObject tmpJo = JsonUtil.safeParseJsonObj(SupportApiBu.getSupportBiz().cfg().dlnaCfg().multiscreen_jni_cfgs);

        if (null == tmpJo) {
            tmpJo = new JSONObject();
        }

        if (!DlnaPublic.DlnaDiscoverSource.SSDP.isEnabled()) {
            // The flag value is the string "true", not a JSON boolean.
            tmpJo.put("close_ssdp_discovery", "true");
        }

        // Written after the configuration is parsed, so it replaces any app_shortname already
        // present in the configuration.
        tmpJo.put("app_shortname", AppEnv.appShortName());

        MultiScreen.setOrangeStrData(tmpJo.toJSONString());
    }

    /**
     * Events with an empty uuid or a protocolType other than 1 are dropped. eventType 1 adds the
     * device and 2 removes it in DlnaDevs, and any other value is only logged.
     */
    public static void postDeviceEventFromNative(int eventType, String uuid, int protocolType) {
        if (!StrUtil.isValidStr(uuid)) {
            LogEx.w("", "null uuid");
            return;
        }

        if (1 != protocolType) {
            LogEx.w("", "invalid protocol: " + protocolType);
            return;
        }

        if (1 == eventType) {
            DlnaDevs.getInst().onDevAdded(uuid);
        }
        else if (2 == eventType) {
            DlnaDevs.getInst().onDevRemoved(uuid);
        }
        else {
            LogEx.w("", "invalid event: " + eventType);
        }
    }

    /**
     * Only logs the router information.
     */
    public static void postRouterEventFromNative(String routerinfo) {
        LogEx.i("" , "postRouterEventFromNative routerInfo" + routerinfo);
    }

    /**
     * Ignores all of its arguments.
     */
    public static void postDiscoveryMsgFromNative(int i, int j, String s1, String s2, String s3) {

    }

    /**
     * Only logs, and only when secondary is a String.
     */
    public static void postStateEventFromNative(String primary, Object secondary) {
        if (secondary instanceof String) {
            LogEx.w("", "err code: " + primary + ", msg: " + secondary);
        }
    }

    //local
    public static native int init();

    public static native int logEx(String fmt, String info);

    public static native int release();

    public static native int setOrangeData(int orangeId, int newData, boolean isModified);

    public static native int setOrangeStrData(String json);

    //device
    public static native int search();

    public static native ArrayList<Client> getClients();

    public static native Client getCurrentClient();

    /**
     * DlnaOpenPlatform calls this with the device uuid right before sendCommonCmd, so the command
     * reaches that device.
     */
    public static native int setCurrentClient(String deviceId);

    public static native int downloadDeviceDesUrls(int commandIndex, String devId);

    public static native int sendAuthentication(Client device, String password);

    public static native void sendAuthenticationAsync(Client device, String password, ActionCallback callback);

    /**
     * json is a serialised DOP request, and its outcome arrives through callback.
     */
    public static native void sendCommonCmd(String json, CommonCmdCallback callback);

    //av play
    public static native int start(Client device, String url, String title, long startPos, long endPos);

    public static native void startAsync(Client device, String url, String title, long startPos, long endPos, ActionCallback callback);

    public static native int play();

    public static native void playAsync(ActionCallback callback);

    public static native int pause();

    public static native void pauseAsync(ActionCallback callback);

    public static native int stop();

    public static native void stopAsync(ActionCallback callback);

    public static native int seek(long mPosition);

    public static native void seekAsync(long mPosition, ActionCallback callback);

    public static native String getTransportState();

    public static native void getTransportStateAsync(GetTransportStateCallback callback);

    public static native String getTransportStatus();

    public static native void getTransportStatusAsync(GetTransportStatusCallback callback);

    public static native String getPlaySpeed();

    public static native void getPlaySpeedAsync(GetPlaySpeedCallback callback);

    public static native long getMediaDuration();

    public static native void getMediaDurationAsync(GetMediaDurationCallback callback);

    public static native void getMediaInfoAsync(GetMediaInfoCallback callback);

    public static native String getCurrentURI();

    public static native void getCurrentURIAsync(GetCurrentURICallback callback);

    public static native long getCurrentPosition();

    public static native void getCurrentPositionAsync(GetCurrentPositionCallback callback);

    //av ctrl
    public static native void getMuteAsync(GetMuteCallback callback);

    public static native void setMuteAsync(boolean isMute, ActionCallback callback);

    public static native boolean isMute();

    public static native int setMute(boolean isMute);

    public static native int getVolume();

    public static native void getVolumeAsync(GetVolumeCallback callback);

    public static native void setVolumeAsync(int vol, ActionCallback callback);

    public static native int setVolume(int vol);

    public static native void getMaxVolumeAsync(GetMaxVolumeCallback callback);

    public static native int getMaxVolume();

    public static native void getMinVolumeAsync(GetMinVolumeCallback callback);

    public static native int getMinVolume();

    public static native boolean canSetMute(int ms);

    public static native boolean canSetVolume(int ms);

    public static native int getVersionCode();

    public static native String getVersionName();

    public static native int setRouterMac(String macString);

    public static native int setGatewayIp(String gatewayString);

}
