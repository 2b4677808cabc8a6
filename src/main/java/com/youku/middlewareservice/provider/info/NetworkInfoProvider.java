package com.youku.middlewareservice.provider.info;

/**
 * What the app gives NetworkInfoProviderProxy (found by name and made by reflection).
 */
public interface NetworkInfoProvider {

    int getNetworkType();

    boolean isMobile();

    boolean isMobileWithCache();

    boolean isNetworkAvailable();

    boolean isNetworkAvailableWithCache();

    boolean isWifi();

    boolean isWifiWithCache();
}
