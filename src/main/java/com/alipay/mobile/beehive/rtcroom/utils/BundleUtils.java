package com.alipay.mobile.beehive.rtcroom.utils;

import android.content.Context;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseApi;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * Bundle Util.
 */
public class BundleUtils {

    private static final String TAG = "BundleUtils";

    /**
     * RTC Bundle is exist?
     *
     * @param context system context
     * @return true when bundle is ok.
     */
    public static boolean isRTCBundleExist(Context context, String bundleName) {
        boolean isBundleExist;
        // Only when the host package name contains "AlipayGphone" is the dynamic release service
        // asked. In every other host the bundle is taken as built in and reported present without
        // any check.
        if (!isBundleBuildIn()) {
            isBundleExist = DynamicReleaseApi.getInstance(context).isBundleExist(bundleName);
            LogUtils.debug(TAG, "Bundle not build in , do check return : " + isBundleExist);
        } else {
            isBundleExist = true;
            LogUtils.debug(TAG, "Bundle build in ,return exist directly.");
        }
        return isBundleExist;
    }

    /**
     * RTC Bundle build in ?
     *
     * @return true when build in.
     */
    private static boolean isBundleBuildIn() {
        boolean buildIn = true;
        // A failed host lookup makes isAlipay() false, so that case also counts as built in.
        if (isAlipay()) {
            LogUtils.error(TAG, "Alipay default use dynamic bundle.");
            buildIn = false;
        }
        return buildIn;
    }

    /**
     * Check the host used is alipay?
     *
     * @return true when used in alipay.
     */
    private static boolean isAlipay() {
        boolean alipay = false;
        try {
            // Any Throwable here, such as an agent that is not ready yet, is logged and gives
            // false.
            alipay = LauncherApplicationAgent.getInstance().getApplicationContext().getPackageName().contains("AlipayGphone");
        } catch (Throwable e) {
            LogUtils.error(TAG, new Throwable("Record isAlipay exception.", e));
        }
        return alipay;
    }
}
