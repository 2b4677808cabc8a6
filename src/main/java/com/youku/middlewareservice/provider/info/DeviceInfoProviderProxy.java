/*
 * Reads device facts (Android id, OS version, window, screen and inset sizes, density) from a
 * provider that reflection creates from a fixed class name on first use and caches in a static
 * field. Every getter swallows any failure and returns a neutral value instead: null for strings,
 * 0 for sizes, 1 for density.
 */
package com.youku.middlewareservice.provider.info;

import org.joor.Reflect;

public class DeviceInfoProviderProxy {
    /**
     * Stays null until a creation succeeds, so after a failure every call retries the reflective
     * load.
     */
    private static DeviceInfoProvider provider;

    public static String getAndroidId() {
        try {
            if (provider == null) {
                // If the loaded class does not implement DeviceInfoProvider, the cast fails and is
                // swallowed like any other error.
                provider = (DeviceInfoProvider) Reflect.on("com.youku.middlewareservice_impl.provider.info.DeviceInfoProviderImpl").create().get();
            }
            return provider.getAndroidId();
        } catch (Throwable e) {
            e.toString();
        }

        return null;
    }

    public static String getOSVersion() {
        try {
            if (provider == null) {
                provider = (DeviceInfoProvider) Reflect.on("com.youku.middlewareservice_impl.provider.info.DeviceInfoProviderImpl").create().get();
            }
            return provider.getOSVersion();
        } catch (Throwable e) {
            e.toString();
        }

        return null;
    }

    /**
     * Sizes fall back to 0 on failure, so a caller dividing by one of them gets 0 as the divisor
     * when the provider is missing.
     */
    public static int getStatusBarHeight() {
        try {
            if (provider == null) {
                provider = (DeviceInfoProvider) Reflect.on("com.youku.middlewareservice_impl.provider.info.DeviceInfoProviderImpl").create().get();
            }
            return provider.getStatusBarHeight();
        } catch (Throwable e) {
            e.toString();
        }

        return 0;
    }

    public static int getWindowHeight() {
        try {
            if (provider == null) {
                provider = (DeviceInfoProvider) Reflect.on("com.youku.middlewareservice_impl.provider.info.DeviceInfoProviderImpl").create().get();
            }
            return provider.getWindowHeight();
        } catch (Throwable e) {
            e.toString();
        }

        return 0;
    }

    public static int getWindowWidth() {
        try {
            if (provider == null) {
                provider = (DeviceInfoProvider) Reflect.on("com.youku.middlewareservice_impl.provider.info.DeviceInfoProviderImpl").create().get();
            }
            return provider.getWindowWidth();
        } catch (Throwable e) {
            e.toString();
        }

        return 0;
    }

    public static int getScreenHeight() {
        try {
            if (provider == null) {
                provider = (DeviceInfoProvider) Reflect.on("com.youku.middlewareservice_impl.provider.info.DeviceInfoProviderImpl").create().get();
            }
            return provider.getScreenHeight();
        } catch (Throwable e) {
            e.toString();
        }

        return 0;
    }

    /**
     * Also 0 on failure, which callers cannot tell apart from a device with no top inset.
     */
    public static int getDeviceTopInset() {
        try {
            if (provider == null) {
                provider = (DeviceInfoProvider) Reflect.on("com.youku.middlewareservice_impl.provider.info.DeviceInfoProviderImpl").create().get();
            }
            return provider.getDeviceTopInset();
        } catch (Throwable e) {
            e.toString();
        }

        return 0;
    }

    /** The display's density; 1 (no scaling) when it cannot be read. */
    public static float getDensity() {
        try {
            if (provider == null) {
                provider = (DeviceInfoProvider) Reflect.on("com.youku.middlewareservice_impl.provider.info.DeviceInfoProviderImpl").create().get();
            }
            return provider.getDensity();
        } catch (Throwable e) {
            e.toString();
        }

        // Multiplying by this fallback leaves values unchanged: a caller scaling 10 by it gets 10
        // rather than 0.
        return 1f;
    }
}
