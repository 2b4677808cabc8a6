/*
 * Every query reads the system's active network through activeNetwork, and treats a null or
 * unconnected network as no network. getNetworkType turns that network into a small code, and
 * isWifi compares against that code. isMobile and isNetworkAvailable read the connection state
 * directly. Each WithCache method simply calls its plain twin, so both always give the same
 * answer. No state is kept between calls.
 */
package com.youku.middlewareservice_impl.provider.info;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.youku.middlewareservice.provider.info.AppInfoProviderProxy;
import com.youku.middlewareservice.provider.info.NetworkInfoProvider;

/**
 * Answers from the active network of the system. The "WithCache" questions ask it too.
 */
public class NetworkInfoProviderImpl implements NetworkInfoProvider {

    /**
     * Gives null in three cases: the proxy has no context, no ConnectivityManager is found, or the
     * system has no active network.
     */
    private NetworkInfo activeNetwork() {
        Context context = AppInfoProviderProxy.getAppContext();
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * The code the readers name (NetworkUtil, NetworkTypeUtils, ...): 1 wifi, 2 2g, 3 3g, 4 4g, 5 5g; -1 when there is
     * no network. Other networks are graded by their subtype as VideoNetworkUtil grades them (2g when not listed).
     */
    @Override
    public int getNetworkType() {
        NetworkInfo info = activeNetwork();
        // A network that is known but not connected counts as none, so the code is -1.
        if (info == null || !info.isConnected()) {
            return -1;
        }
        // Wifi is decided by type before the subtype is read, so a wifi network never reaches the
        // 2g default below.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        // For example, an LTE subtype gives 4, HSPA gives 3, and EDGE, which is not listed, falls
        // to the default 2.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return 3;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 4;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 5;
            default:
                return 2;
        }
    }

    @Override
    public boolean isMobile() {
        NetworkInfo info = activeNetwork();
        // Only the mobile type counts, so wifi or any other connected type gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    @Override
    public boolean isMobileWithCache() {
        return isMobile();
    }

    @Override
    public boolean isNetworkAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    @Override
    public boolean isNetworkAvailableWithCache() {
        return isNetworkAvailable();
    }

    @Override
    public boolean isWifi() {
        // This works because getNetworkType's wifi code 1 equals the value of TYPE_WIFI; the other
        // results, -1 and 2 to 5, never match.
        return getNetworkType() == ConnectivityManager.TYPE_WIFI;
    }

    @Override
    public boolean isWifiWithCache() {
        return isWifi();
    }
}
