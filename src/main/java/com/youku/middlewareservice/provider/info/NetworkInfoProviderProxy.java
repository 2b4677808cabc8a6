/*
 * Answers network questions (type, mobile, Wi-Fi, availability, each with a WithCache variant
 * except the type) by delegating to a provider that reflection creates from a fixed class name on
 * first use and keeps in a static field. Each method catches any Throwable and falls back to 0 or
 * false, so a missing provider reads as no network rather than an error.
 */
package com.youku.middlewareservice.provider.info;

import org.joor.Reflect;

public class NetworkInfoProviderProxy {
    /**
     * Null until a creation succeeds; a failure leaves it null and the next call retries.
     */
    private static NetworkInfoProvider provider;

    public static int getNetworkType() {
        try {
            if (provider == null) {
                provider = (NetworkInfoProvider) Reflect.on("com.youku.middlewareservice_impl.provider.info.NetworkInfoProviderImpl").create().get();
            }
            return provider.getNetworkType();
        } catch (Throwable e) {
            e.toString();
        }

        // 0 is the fallback type when the provider is missing or throws.
        return 0;
    }

    public static boolean isMobile() {
        try {
            if (provider == null) {
                provider = (NetworkInfoProvider) Reflect.on("com.youku.middlewareservice_impl.provider.info.NetworkInfoProviderImpl").create().get();
            }
            return provider.isMobile();
        } catch (Throwable e) {
            e.toString();
        }

        return false;
    }

    /**
     * The WithCache variants are forwarded as separate provider calls; any caching happens inside
     * the provider.
     */
    public static boolean isMobileWithCache() {
        try {
            if (provider == null) {
                provider = (NetworkInfoProvider) Reflect.on("com.youku.middlewareservice_impl.provider.info.NetworkInfoProviderImpl").create().get();
            }
            return provider.isMobileWithCache();
        } catch (Throwable e) {
            e.toString();
        }

        return false;
    }

    public static boolean isNetworkAvailable() {
        try {
            if (provider == null) {
                provider = (NetworkInfoProvider) Reflect.on("com.youku.middlewareservice_impl.provider.info.NetworkInfoProviderImpl").create().get();
            }
            return provider.isNetworkAvailable();
        } catch (Throwable e) {
            e.toString();
        }

        // false here means either no network or no provider; the two cases are not distinguished.
        return false;
    }

    public static boolean isNetworkAvailableWithCache() {
        try {
            if (provider == null) {
                provider = (NetworkInfoProvider) Reflect.on("com.youku.middlewareservice_impl.provider.info.NetworkInfoProviderImpl").create().get();
            }
            return provider.isNetworkAvailableWithCache();
        } catch (Throwable e) {
            e.toString();
        }

        return false;
    }

    public static boolean isWifi() {
        try {
            if (provider == null) {
                provider = (NetworkInfoProvider) Reflect.on("com.youku.middlewareservice_impl.provider.info.NetworkInfoProviderImpl").create().get();
            }
            return provider.isWifi();
        } catch (Throwable e) {
            e.toString();
        }

        return false;
    }

    public static boolean isWifiWithCache() {
        try {
            if (provider == null) {
                provider = (NetworkInfoProvider) Reflect.on("com.youku.middlewareservice_impl.provider.info.NetworkInfoProviderImpl").create().get();
            }
            return provider.isWifiWithCache();
        } catch (Throwable e) {
            e.toString();
        }

        // Same fallback as isWifi: false on any failure.
        return false;
    }
}
