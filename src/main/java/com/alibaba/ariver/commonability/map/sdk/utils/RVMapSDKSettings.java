/*
 * Holds the process-wide map SDK settings in a single INSTANCE. These are the explicitly chosen
 * current SDK, plus two values that are worked out lazily and then cached: whether the web map SDK
 * is enabled in config, and whether the Mapbox class is present.
 */
package com.alibaba.ariver.commonability.map.sdk.utils;

import android.text.TextUtils;

import com.alibaba.ariver.commonability.map.MapSDKProxyPool;
import com.alibaba.ariver.kernel.common.service.RVConfigService;

public class RVMapSDKSettings {

    public static final String CLASS_MAP_BOX = "com.autonavi.mapboxsdk.Mapbox";

    public static RVMapSDKSettings INSTANCE = new RVMapSDKSettings();

    private MapSDKContext.MapSDK mCurrentSDK;
    /**
     * Tri-state cache: -1 means not checked yet, 1 means enabled, 0 means disabled. After the
     * first check the result never changes for the life of the object.
     */
    private int mWebMapSDKEnabled = -1;
    private int mMapBoxExists = -1;

    private RVMapSDKSettings() {

    }

    public MapSDKContext.MapSDK getCurrentSDK() {
        return mCurrentSDK;
    }

    public void setCurrentSDK(MapSDKContext.MapSDK currentSDK) {
        mCurrentSDK = currentSDK;
    }

    public void clearCurrentSDK() {
        mCurrentSDK = null;
    }

    public boolean isWebSdkEnabled() {
        if (mWebMapSDKEnabled == -1) {
            try {
                RVConfigService configService = MapSDKProxyPool.INSTANCE.configService.get();
                // Only the exact config value "1" enables the web SDK. A missing config service,
                // any other value, or an exception all give disabled, and that result is cached.
                if (configService != null && TextUtils.equals("1", configService.getConfig("ta_map_web_sdk_enable", ""))) {
                    mWebMapSDKEnabled = 1;
                } else {
                    mWebMapSDKEnabled = 0;
                }
            } catch (Throwable e) {
                mWebMapSDKEnabled = 0;
            }
        }
        return mWebMapSDKEnabled == 1;
    }

    public boolean isMapBoxExists() {
        if (mMapBoxExists != -1) {
            return mMapBoxExists == 1;
        }
        try {
            // A successful class lookup means Mapbox is present. Any failure is cached as absent,
            // so the lookup is attempted only once.
            Class.forName(CLASS_MAP_BOX);
            mMapBoxExists = 1;
        } catch (Throwable e) {
            mMapBoxExists = 0;
        }
        return mMapBoxExists == 1;
    }
}
