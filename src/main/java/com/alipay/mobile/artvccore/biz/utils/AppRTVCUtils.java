package com.alipay.mobile.artvccore.biz.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.alipay.mobile.artvc.utilities.AppCommonUtility;

/**
 * App-wide checks of the RTC core, on the application context.
 */
public class AppRTVCUtils {
    /** No network: NetMonitor starts from this state and reports only the others at start. */
    public static final int NETWORK_NONE = AppCommonUtility.NETWORK_NONE;
    public static final int NETWORK_WIFI = AppCommonUtility.NETWORK_WIFI;
    public static final int NETWORK_MOBILE = AppCommonUtility.NETWORK_MOBILE;
    public static final int NETWORK_OTHER = AppCommonUtility.NETWORK_OTHER;

    public static boolean isDebug() {
        Context context = ContextUtils.getApplicationContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean hasPermission(String permission) {
        Context context = ContextUtils.getApplicationContext();
        return context != null && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isNetworkAvailable(Context context) {
        return getCurrentState(context) != NETWORK_NONE;
    }

    /** The current network: NETWORK_NONE, NETWORK_WIFI, NETWORK_MOBILE or NETWORK_OTHER (the RTC SDK's check). */
    public static int getCurrentState(Context context) {
        return AppCommonUtility.getCurrentState(context);
    }
}
