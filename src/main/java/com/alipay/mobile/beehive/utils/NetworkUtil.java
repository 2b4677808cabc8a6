/*
 * Classifies the device's active network as none, Wi-Fi or mobile.
 */
package com.alipay.mobile.beehive.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The kind of the active network. */
public class NetworkUtil {
    public enum Network {
        NETWORK_NONE, NETWORK_WIFI, NETWORK_MOBILE
    }

    /**
     * Does nothing; getNetworkType needs no setup first.
     */
    public static void init() {
    }

    public static Network getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A missing manager, no active network or one not connected all count as NETWORK_NONE.
        if (info == null || !info.isConnected()) {
            return Network.NETWORK_NONE;
        }
        // Any connected type other than Wi-Fi, not just cellular, is reported as NETWORK_MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? Network.NETWORK_WIFI : Network.NETWORK_MOBILE;
    }
}
