/*
 * Provides a static entry point that initializes the ad SDK from a YKAdConfig, remembers that
 * config, and hands out the shared IAdManager. init puts the config's controller into a new
 * SdkConfig as its serializer and calls SdkManager.init. Only if that call returns normally is the
 * initialized flag set. start reports this flag to a callback, so it gives a success answer only
 * after a successful init.
 */
package com.youku.insightvision.sdk.openadsdk;

import android.app.Application;

import androidx.annotation.Keep;

import unnamed.YoukuAdManager2;
import unnamed.SdkConfig;
import unnamed.SdkManager;

@Keep
public final class YKAdSdk {
    public static final int SDK_VERSION_CODE = 1;
    public static final String SDK_VERSION_NAME = "1.0.0";

    /**
     * true: sdk 已初始化
     * false: sdk 没有初始化
     */
    private static boolean isInited = false;
    private static SdkManager sdkManager = SdkManager.getInstance();
    private static YKAdConfig adConfig;

    private YKAdSdk() {
    }

    public static void init(Application application, YKAdConfig config) {
        try {
            // Repeat calls after a successful init return at once and keep the first config; after
            // a failure the flag is false, so a later call tries again.
            if (isInited) {
                return;
            }
            adConfig = config;
            SdkConfig sdkConfig = new SdkConfig();
            config.getCustomProxy();
            sdkConfig.setSerializer(config.getController());

            // 初始化SDK
            sdkManager.init(application, sdkConfig);
            isInited = true;
        } catch (Exception e) {
            // Any exception, including the one from a null config, is caught and printed, leaving
            // the SDK marked as not initialized.
            isInited = false;
            e.printStackTrace();
        }

    }

    public static boolean isInited() {
        return isInited;
    }

    public static IAdManager getAdManager() {
        return YoukuAdManager2.getInstance();
    }

    public static YKAdConfig getYKAdConfig(){
        return adConfig;
    }

    /**
     * 回调SDK初始化结果
     */
    public static void start(InitCallBack callBack) {
        if (callBack == null) {
            return;
        }
        if (isInited) {
            callBack.onSuccess();
            return;
        }
        // Failure is reported at once with code -1 and an empty message; start does not wait for
        // an init still to come.
        callBack.onFailed(-1, "");
    }

    public interface InitCallBack {
        void onSuccess();

        void onFailed(int errorCode, String message);
    }
}
