package com.taobao.movie.appinfo.util;

import android.support.annotation.NonNull;

/**
 * Network state for the video screens, read through
 * {@link com.taobao.movie.android.utils.NetworkUtil} (the provider's cached state).
 */
public class NetworkUtil {

    public static boolean isWifi() {
        return com.taobao.movie.android.utils.NetworkUtil.isWifiConnected();
    }

    public static boolean isWifiConnected() {
        return com.taobao.movie.android.utils.NetworkUtil.isWifiConnected();
    }

    public static boolean isNetworkConnected() {
        return com.taobao.movie.android.utils.NetworkUtil.isNetworkAvailable();
    }

    public static boolean isConnected() {
        return com.taobao.movie.android.utils.NetworkUtil.isNetworkAvailable();
    }

    public static boolean isNetworkActive() {
        return com.taobao.movie.android.utils.NetworkUtil.isNetworkAvailable();
    }

    /** "wifi", "2g" … "5g", or "" when unknown. */
    @NonNull
    public static String getNetworkType() {
        return com.taobao.movie.android.utils.NetworkUtil.getNetworkType();
    }
}
