/*
 * Reports which server environment is active (daily, pre or online) by asking a provider created
 * by reflection and cached on first use. Each check returns false when the provider cannot be
 * loaded or throws, so all three can be false at once and callers cannot rely on exactly one being
 * true.
 */
package com.youku.middlewareservice.provider.info;

import org.joor.Reflect;

public class EnvUrlProviderProxy {
    private static EnvUrlProvider provider;

    public static boolean isDaily() {
        try {
            if (provider == null) {
                provider = (EnvUrlProvider) Reflect.on("com.youku.middlewareservice_impl.provider.info.EnvUrlProviderImpl").create().get();
            }
            return provider.isDaily();
        } catch (Throwable e) {
            e.toString();
        }

        return false;
    }

    /**
     * A load failure makes isOnline false as well.
     */
    public static boolean isOnline() {
        try {
            if (provider == null) {
                provider = (EnvUrlProvider) Reflect.on("com.youku.middlewareservice_impl.provider.info.EnvUrlProviderImpl").create().get();
            }
            return provider.isOnline();
        } catch (Throwable e) {
            e.toString();
        }

        return false;
    }

    public static boolean isPre() {
        try {
            if (provider == null) {
                provider = (EnvUrlProvider) Reflect.on("com.youku.middlewareservice_impl.provider.info.EnvUrlProviderImpl").create().get();
            }
            return provider.isPre();
        } catch (Throwable e) {
            e.toString();
        }

        return false;
    }
}
