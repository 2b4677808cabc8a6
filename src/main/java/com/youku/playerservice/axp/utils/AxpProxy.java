/*
 * Wraps device and app-state queries so callers get a plain answer even when the underlying
 * provider fails. The Honor and browse-mode checks return false on any Throwable. The device-level
 * and 64-bit ABI checks only answer when Utils.isYoukuOrHuaweiBaipai(context) is true, and
 * otherwise give null or false. The debuggable flag is read from the package manager and cached in
 * a static field.
 */
package com.youku.playerservice.axp.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.youku.arch.apm.core.evaluator.DeviceEvaluator;
import com.youku.arch.apm.core.evaluator.DeviceEvaluator.DeviceLevel;
import com.youku.middlewareservice.provider.multiapp.hihonor.HiHonorWhiteBoxProviderProxy;
import com.youku.middlewareservice.provider.youku.designatemode.DesignateModeProviderProxy;

import unnamed.AppContext;

public class AxpProxy {

    /**
     * Stays -1 when the debuggable flag is clear, so in that case the package lookup repeats on
     * every isDebug call.
     */
    private static int sDebuggable = -1; // -1: not known yet, 1: debuggable


    /**
     * Catching Throwable also covers errors such as NoClassDefFoundError when the provider class
     * cannot be loaded at runtime.
     */
    public static boolean isHonorPadDevice(Context context) {
        try {
            return com.youku.middlewareservice.provider.multiapp.hihonor.HiHonorWhiteBoxProviderProxy.isHonorPadDevice();
        } catch (Throwable ignore) {
            return false;
        }
    }

    public static boolean isHonorShopDevice(Context context) {
        try {
            return HiHonorWhiteBoxProviderProxy.isHonorShopDevice();
        } catch (Throwable ignore) {
            return false;
        }
    }

    public static boolean isBrowseMode(Context context) {
        try {
            return DesignateModeProviderProxy.isBrowseMode(context);
        } catch (Throwable ignore) {
            return false;
        }
    }

    /**
     * Maps ultra-high and high levels to "1" and any other level to its own code as a string. If
     * the evaluator throws an Exception, the unknown-level code set first is returned.
     */
    public static String getDeviceLevel(Context context) {
        if (Utils.isYoukuOrHuaweiBaipai(context)) {
            String deviceLevel = String.valueOf(DeviceLevel.DEVICE_LEVEL_UN_KNOW.code);
            try {
                DeviceEvaluator.DeviceLevel level = DeviceEvaluator.instance.
                        getEvaluator().level;
                if (level == DeviceLevel.DEVICE_LEVEL_ULTRA_HIGH ||
                        level == DeviceLevel.DEVICE_LEVEL_HIGH) {
                    deviceLevel = "1";
                } else {
                    deviceLevel = String.valueOf(level.code);
                }
            } catch (Exception e) {
                if (AppContext.isDebug()) {
                    e.printStackTrace();
                }
            }
            return deviceLevel;
        } else {
            return null;
        }
    }

    public static boolean isAbi64FromApk(Context context) {
        if (Utils.isYoukuOrHuaweiBaipai(context)) {
            return AppContext.is64BitAbi();
        } else {
            return false;
        }
    }

    /**
     * The cached value is only ever set to 1. A NameNotFoundException leaves it at -1, so the call
     * returns false and tries again next time.
     */
    public static boolean isDebug(Context context) {
        if (sDebuggable == -1) {
            PackageManager pm = context.getPackageManager();
            try {
                ApplicationInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).applicationInfo;
                if ((info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    sDebuggable = 1;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return sDebuggable == 1;
    }
}
