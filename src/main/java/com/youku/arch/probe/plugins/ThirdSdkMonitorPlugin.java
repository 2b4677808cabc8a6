/*
 * Abstract base for third-party SDK monitor plugins: it inherits BasePlugin's polling thread and
 * requires each subclass to report which SDK it wraps and a map of that SDK's integer metrics.
 */
package com.youku.arch.probe.plugins;

import android.content.Context;

import java.util.Map;

/**
 * 第三方SDK检测插件的基类
 */
//#region 第三方SDK检测插件的基类
public abstract class ThirdSdkMonitorPlugin extends BasePlugin {
    public static final  int DEFAULT_VALUE = 0;


    /**
     * The value that getSdkType returns, which tells monitors apart by the SDK they wrap.
     */
    public enum SdkType {
        UNKNOWN, HUAWEI_HMS, HONOR_LINK_TURBO;
    }

    public interface StatusListener {
        void onUpdate(int status, int workingNetType, int authResult);
    }

    public ThirdSdkMonitorPlugin(Context context) {
        super(context);
    }

    /**
     * 获取SDK 类型
     */
    public abstract SdkType getSdkType();

    /**
     * 获取SDK指标数据
     */
    public abstract Map<String, Integer> getMetrics();
}
//#endregion
