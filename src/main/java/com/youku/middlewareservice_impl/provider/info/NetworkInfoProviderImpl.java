package com.youku.middlewareservice_impl.provider.info;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.youku.middlewareservice.provider.info.AppInfoProviderProxy;
import com.youku.middlewareservice.provider.info.NetworkInfoProvider;

/**
 * Answers from the active network of the system. The "WithCache" questions ask it too.
 */
public class NetworkInfoProviderImpl implements NetworkInfoProvider {

    private NetworkInfo activeNetwork() {
        Context context = AppInfoProviderProxy.getAppContext();
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * The ConnectivityManager type of the active network, or -1 when there is none.
     */
    @Override
    public int getNetworkType() {
        NetworkInfo info = activeNetwork();
        return info == null || !info.isConnected() ? -1 : info.getType();
    }

    @Override
    public boolean isMobile() {
        return getNetworkType() == ConnectivityManager.TYPE_MOBILE;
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
        return getNetworkType() == ConnectivityManager.TYPE_WIFI;
    }

    @Override
    public boolean isWifiWithCache() {
        return isWifi();
    }
}
