/*
 * Static facade over an app-info provider whose implementation is found by class name at run time
 * through jOOR reflection. Every getter creates and caches the provider if the static field is
 * still null, then delegates. Any Throwable, whether from a missing class, a failed cast or the
 * provider itself, is swallowed and a fallback returned: null for objects and strings, 0 for the
 * version code, false for the booleans.
 */
package com.youku.middlewareservice.provider.info;

import android.app.Application;
import android.content.Context;

import org.joor.Reflect;

public class AppInfoProviderProxy {
    /**
     * Shared by all getters, so whichever getter runs first creates the one instance the rest
     * reuse; a failed creation leaves it null and the next call retries.
     */
    private static AppInfoProvider provider;

    public static Context getAppContext() {
        try {
            if (provider == null) {
                // Reflect.on loads the class, create calls its no-argument constructor and get
                // unwraps the instance for the cast.
                provider = (AppInfoProvider) Reflect.on("com.youku.middlewareservice_impl.provider.info.AppInfoProviderImpl").create().get();
            }
            // Callers get null here whenever the provider cannot be loaded.
            return provider.getAppContext();
        } catch (Throwable e) {
            e.toString();
        }

        return null;
    }

    public static String getAppKey() {
        try {
            if (provider == null) {
                provider = (AppInfoProvider) Reflect.on("com.youku.middlewareservice_impl.provider.info.AppInfoProviderImpl").create().get();
            }
            return provider.getAppKey();
        } catch (Throwable e) {
            e.toString();
        }

        return null;
    }

    public static Application getApplication() {
        try {
            if (provider == null) {
                provider = (AppInfoProvider) Reflect.on("com.youku.middlewareservice_impl.provider.info.AppInfoProviderImpl").create().get();
            }
            return provider.getApplication();
        } catch (Throwable e) {
            e.toString();
        }

        return null;
    }

    public static String getCurrentProcessName() {
        try {
            if (provider == null) {
                provider = (AppInfoProvider) Reflect.on("com.youku.middlewareservice_impl.provider.info.AppInfoProviderImpl").create().get();
            }
            return provider.getCurrentProcessName();
        } catch (Throwable e) {
            e.toString();
        }

        return null;
    }

    public static String getManufacturedAppType() {
        try {
            if (provider == null) {
                provider = (AppInfoProvider) Reflect.on("com.youku.middlewareservice_impl.provider.info.AppInfoProviderImpl").create().get();
            }
            return provider.getManufacturedAppType();
        } catch (Throwable e) {
            e.toString();
        }

        return null;
    }

    public static String getPackageName() {
        try {
            if (provider == null) {
                provider = (AppInfoProvider) Reflect.on("com.youku.middlewareservice_impl.provider.info.AppInfoProviderImpl").create().get();
            }
            return provider.getPackageName();
        } catch (Throwable e) {
            e.toString();
        }

        return null;
    }

    public static String getTTID() {
        try {
            if (provider == null) {
                provider = (AppInfoProvider) Reflect.on("com.youku.middlewareservice_impl.provider.info.AppInfoProviderImpl").create().get();
            }
            return provider.getTTID();
        } catch (Throwable e) {
            e.toString();
        }

        return null;
    }

    /**
     * 0 on failure, so callers cannot tell a missing provider from a real version code of 0.
     */
    public static int getVersionCode() {
        try {
            if (provider == null) {
                provider = (AppInfoProvider) Reflect.on("com.youku.middlewareservice_impl.provider.info.AppInfoProviderImpl").create().get();
            }
            return provider.getVersionCode();
        } catch (Throwable e) {
            e.toString();
        }

        return 0;
    }

    public static String getVersionName() {
        try {
            if (provider == null) {
                provider = (AppInfoProvider) Reflect.on("com.youku.middlewareservice_impl.provider.info.AppInfoProviderImpl").create().get();
            }
            return provider.getVersionName();
        } catch (Throwable e) {
            e.toString();
        }

        return null;
    }

    /**
     * false on failure, the same answer as a provider reporting no 64-bit ABI.
     */
    public static boolean isAbi64FromApk() {
        try {
            if (provider == null) {
                provider = (AppInfoProvider) Reflect.on("com.youku.middlewareservice_impl.provider.info.AppInfoProviderImpl").create().get();
            }
            return provider.isAbi64FromApk();
        } catch (Throwable e) {
            e.toString();
        }

        return false;
    }

    /**
     * A load failure reads as not debuggable.
     */
    public static boolean isDebuggable() {
        try {
            if (provider == null) {
                provider = (AppInfoProvider) Reflect.on("com.youku.middlewareservice_impl.provider.info.AppInfoProviderImpl").create().get();
            }
            return provider.isDebuggable();
        } catch (Throwable e) {
            e.toString();
        }

        return false;
    }
}
