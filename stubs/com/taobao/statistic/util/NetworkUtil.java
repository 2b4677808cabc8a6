// Stand-in for the user-tracking SDK's network helper (com.taobao.statistic.util): reads the active
// network from ConnectivityManager.
package com.taobao.statistic.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtil {

    private NetworkUtil() {
    }

    private static NetworkInfo activeNetwork(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static boolean isConnectInternet(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * The access type ("Wi-Fi", "2G/3G" for mobile, else the type name, "Unknown" offline) and its
     * subtype name ("Unknown" when there is none).
     */
    public static String[] getNetworkState(Context context) {
        String[] state = {"Unknown", "Unknown"};
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return state;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            state[0] = "Wi-Fi";
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            state[0] = "2G/3G";
        } else {
            state[0] = info.getTypeName();
        }
        String sub = info.getSubtypeName();
        if (sub != null && sub.length() > 0) {
            state[1] = sub;
        }
        return state;
    }
}
