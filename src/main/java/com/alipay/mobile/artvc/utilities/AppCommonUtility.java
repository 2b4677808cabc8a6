package com.alipay.mobile.artvc.utilities;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * App-wide checks of the RTC SDK, on the context that ContextUtility holds.
 */
public class AppCommonUtility {
    /** No network: NetMonitor reports a start state other than this one. */
    public static final int NETWORK_NONE = 1;
    public static final int NETWORK_WIFI = 2;
    public static final int NETWORK_MOBILE = 3;
    public static final int NETWORK_OTHER = 4;

    /** True when the app is a debuggable build; false before a context is set. */
    public static boolean isDebug() {
        Context context = ContextUtility.getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** True when the app holds the permission; false before a context is set. */
    public static boolean hasPermission(String permission) {
        Context context = ContextUtility.getContext();
        return context != null && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The current network: NETWORK_NONE, NETWORK_WIFI, NETWORK_MOBILE or NETWORK_OTHER. */
    public static int getCurrentState(Context context) {
        if (context == null) {
            return NETWORK_NONE;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_MOBILE;
        }
        return NETWORK_OTHER;
    }
}
