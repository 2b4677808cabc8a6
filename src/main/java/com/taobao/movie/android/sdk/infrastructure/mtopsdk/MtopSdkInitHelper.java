/*
 * Brings up the network stack at app startup: the security guard first, then an Mtop instance set
 * from MovieAppInfo's ttid, environment and log flag, then an asynchronous preload of security
 * images, and last the global transport switches. The SPDY and HTTPS setters are public, so they
 * can be called again later to flip the same global switches.
 */
package com.taobao.movie.android.sdk.infrastructure.mtopsdk;

import android.content.Context;
import android.content.ContextWrapper;

import anetwork.channel.config.NetworkConfigCenter;

import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.securityjni.GlobalInit;
import com.taobao.wireless.security.sdk.SecurityGuardManager;

import mtopsdk.mtop.global.SwitchConfig;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopSetting;

public class MtopSdkInitHelper {
    private final static String TAG = "MAGIC_MOVIE_" + MtopSdkInitHelper.class.getSimpleName();

    /**
     * 初始化Mtop SDK
     */
    public static void init(ContextWrapper contextWrapper) {
        LogUtil.i(TAG, "init");
        initSecurityGuard(contextWrapper);
        initMtopSdk(contextWrapper);
        // 预加载mtop相关安全图片, 为了保证相关安全图片准备就绪，建议该接口在应用启动的时候调用，比如Application的onCreate中
        GlobalInit.GlobalSecurityInitAsyncSo(contextWrapper);
        // 打开或关闭Spdy开关
        setUseSpdy(MovieAppInfo.getInstance().isUseSpdy());
        setUseHttps(MovieAppInfo.getInstance().isUseHttps());
    }

    private static void initSecurityGuard(Context context) {
        // SecurityGuardManager.getInitializer().initialize会初始化appkey加解密保护、图片安全防盗链、do接口参数保护、sec接口多语言加密存储等安全防护功能。
        SecurityGuardManager.getInitializer().initialize(context);
    }

    private static void initMtopSdk(Context context) {
        LogUtil.i(TAG, "initMtopSDK " + MovieAppInfo.getInstance().getEnvMode());
        MtopSetting.setAppKeyIndex(0, 2);
        // Built on the application context rather than the passed wrapper, so the instance is not
        // tied to a shorter-lived component.
        Mtop mtopInstance = Mtop.instance(context.getApplicationContext(), MovieAppInfo.getInstance().getTtid());
        // 设置环境
        mtopInstance.switchEnvMode(MovieAppInfo.getInstance().getEnvMode());
        // 打开Mtop Sdk功能日志
        mtopInstance.logSwitch(MovieAppInfo.getInstance().isLogEnabled());
    }


    public static void setUseSpdy(boolean isUse) {
        LogUtil.i(TAG, "setIsUseSpdy " + isUse);
        // One flag drives both the SPDY and the SPDY-over-SSL switches, so they cannot be set
        // apart here.
        SwitchConfig.getInstance().setGlobalSpdySwitchOpen(isUse);
        SwitchConfig.getInstance().setGlobalSpdySslSwitchOpen(isUse);
    }

    public static void setUseHttps(boolean bUse) {
        LogUtil.i(TAG, "setIsUseHttps " + bUse);
        // HTTPS is a separate network-layer switch, independent of the SPDY switches above.
        NetworkConfigCenter.setSSLEnabled(bUse);
    }
}
