/*
 * Detects whether the 3D or the 2D map SDK is present and, when one is found, loads its world maps
 * through RVMapsInitializer. sFlag caches the detected SDK, and sMapsInitialized marks that
 * loading has run. getCurrentSDK returns the SDK set explicitly in RVMapSDKSettings, or else the
 * detected one, and it triggers the world map loading for either kind.
 */
package com.alibaba.ariver.commonability.map.sdk.utils;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.ariver.commonability.map.MapSDKProxyPool;
import com.alibaba.ariver.commonability.map.api.bundle.RVMapBundleService;
import com.alibaba.ariver.commonability.map.sdk.api.RVMapsInitializer;
import com.alibaba.ariver.kernel.common.utils.RVLogger;

public class RVMapSDKUtils {

    public static final String TAG = "RVMapSDKUtils";
    public static final String PACKAGE_WALLET = "com.eg.android.AlipayGphone";
    public static final String CLASS_MAP_INITIALIZER = "com.amap.api.maps.MapsInitializer";
    public static final String CLASS_MAP_2D_INITIALIZER = "com.amap.api.maps2d.MapsInitializer";

    private static final int FLAG_SDK_UNKNOWN = -1;
    private static final int FLAG_SDK_2D = 0;
    private static final int FLAG_SDK_3D = 1;

    /**
     * Takes FLAG_SDK_UNKNOWN until is2dMapSdk finds an SDK. It is volatile so that the
     * double-checked detection below sees writes made on other threads.
     */
    static volatile int sFlag = FLAG_SDK_UNKNOWN;
    /**
     * Set inside the initialization runnable, not when it is scheduled.
     */
    static volatile boolean sMapsInitialized;


    private static void doMapsInitialize() {
        if (!sMapsInitialized) {
            Runnable doInitRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        switch (sFlag) {
                            // The flag is set before loading, so a failed load is not retried on
                            // later calls.
                            case FLAG_SDK_2D: {
                                sMapsInitialized = true;
                                RVMapsInitializer.loadWorldGridMap(new RVMapSDKContext(MapSDKContext.MapSDK.AMap2D), true);
                                break;
                            }
                            case FLAG_SDK_3D: {
                                sMapsInitialized = true;
                                RVMapsInitializer.loadWorldGridMap(new RVMapSDKContext(MapSDKContext.MapSDK.AMap3D), true);
                                RVMapsInitializer.loadWorldVectorMap(new RVMapSDKContext(MapSDKContext.MapSDK.AMap3D), false);
                                break;
                            }
                            default:{
                                RVLogger.e(TAG, "doMapsInitialize by default");
                                break;
                            }
                        }
                        RVLogger.d(TAG, "isMapBoxExists: " + RVMapSDKUtils.isMapBoxExists());
                    } catch (Throwable e) {
                        RVLogger.e(TAG, e);
                    }
                }
            };
            // On the main thread the work is posted to run later, after the current message. On
            // any other thread it runs at once on the calling thread.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                new Handler(Looper.getMainLooper()).post(doInitRunnable);
            } else {
                doInitRunnable.run();
            }
        }
    }

    public static boolean is2dMapSdk() {
        // Records whether detection was still pending on entry, so that only calls that found it
        // pending go on to request the bundle or start initialization.
        boolean bool = sFlag == FLAG_SDK_UNKNOWN;
        try {
            if (sFlag == FLAG_SDK_UNKNOWN) {
                synchronized (RVMapSDKUtils.class) {
                    if (sFlag == FLAG_SDK_UNKNOWN) {
                        // The 3D initializer class is tried first. If it is missing, the exception
                        // sends control to the 2D check, so when both are present 3D wins.
                        Class.forName(CLASS_MAP_INITIALIZER);
                        sFlag = FLAG_SDK_3D;
                    }
                }
            }
        } catch (Throwable ex) {
            try {
                if (sFlag == FLAG_SDK_UNKNOWN) {
                    synchronized (RVMapSDKUtils.class) {
                        if (sFlag == FLAG_SDK_UNKNOWN) {
                            Class.forName(CLASS_MAP_2D_INITIALIZER);
                            sFlag = FLAG_SDK_2D;
                        }
                    }
                }
            } catch (Throwable e) {
                RVLogger.e(TAG, "2D & 3D SDK is not found!");
            }
        }
        if (bool) {
            // When no SDK class was found, the map bundle is requested instead. The flag stays
            // unknown, so a later call detects again.
            if (sFlag == FLAG_SDK_UNKNOWN) {
                RVMapBundleService mapBundleService = MapSDKProxyPool.INSTANCE.mapBundleService.get();
                if (mapBundleService != null) {
                    mapBundleService.requireMapBundle();
                }
            } else {
                doMapsInitialize();
            }
        }
        return sFlag == FLAG_SDK_2D;
    }

    public static boolean isWebSdkEnabled() {
        return RVMapSDKSettings.INSTANCE.isWebSdkEnabled();
    }

    public static boolean isMapBoxExists() {
        return RVMapSDKSettings.INSTANCE.isMapBoxExists();
    }

    public static MapSDKContext.MapSDK getCurrentSDK() {
        MapSDKContext.MapSDK currentSDK = RVMapSDKSettings.INSTANCE.getCurrentSDK();
        if (currentSDK != null) {
            // An explicitly chosen AMap SDK still needs its world maps loaded. Other explicit
            // choices, such as web or Google, skip that step.
            if (currentSDK == MapSDKContext.MapSDK.AMap2D || currentSDK == MapSDKContext.MapSDK.AMap3D) {
                doMapsInitialize();
            }
        } else {
            // With no explicit choice, the detected SDK is used. When neither SDK class is found,
            // this still reports AMap3D.
            currentSDK = (is2dMapSdk() ? MapSDKContext.MapSDK.AMap2D : MapSDKContext.MapSDK.AMap3D);
        }
        return currentSDK;
    }

    public static void setCurrentSDK(MapSDKContext.MapSDK currentSDK) {
        RVMapSDKSettings.INSTANCE.setCurrentSDK(currentSDK);
    }
}
