package com.taobao.movie.android.utils;

import androidx.annotation.NonNull;

import com.youku.middlewareservice.provider.info.NetworkInfoProviderProxy;

public class NetworkUtil {

    /**
     * check if network is available
     *
     * @return if network is available, return true, else return false
     */
    public static boolean isNetworkAvailable() {
        return NetworkInfoProviderProxy.isNetworkAvailableWithCache();
    }

    /**
     * check whether the network is wifi
     *
     * @return if the network is wifi, return true
     */
    public static boolean isWifiConnected() {
        return NetworkInfoProviderProxy.isWifiWithCache();
    }

    /**
     * check whether the network is mobile
     *
     * @return if the network is mobile, return true
     */
    public static boolean isMobileConnected() {
        return NetworkInfoProviderProxy.isMobileWithCache();
    }

    /**
     * The result is never null; an unknown type code falls through to "".
     */
    @NonNull
    public static String getNetworkType() {
        return getNetworkTypeName(NetworkInfoProviderProxy.getNetworkType());
    }

    /**
     * The label of a network type code (as the provider gives it, and as image statistics keep it).
     */
    @NonNull
    public static String getNetworkTypeName(int type) {
        // Maps the provider's type code to a label; codes other than 1 to 5 give "".
        switch (type) {
            case 1:
                return "wifi";
            case 2:
                return "2g";
            case 3:
                return "3g";
            case 4:
                return "4g";
            case 5:
                return "5g";
        }
        return "";
    }
}
