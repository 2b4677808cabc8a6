package com.youku.middlewareservice.provider.info;

/**
 * What the app gives DeviceInfoProviderProxy (found by name and made by reflection).
 */
public interface DeviceInfoProvider {

    String getAndroidId();

    String getOSVersion();

    int getStatusBarHeight();

    int getWindowHeight();

    int getWindowWidth();

    int getScreenHeight();

    int getDeviceTopInset();

    /** The display's density (pixels per dp). */
    float getDensity();
}
