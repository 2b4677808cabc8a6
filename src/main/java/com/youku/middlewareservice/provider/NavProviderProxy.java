/*
 * Lazily creates the navigation provider by reflection and caches it; unlike the sibling proxies,
 * failures are not caught and reach the caller.
 */
package com.youku.middlewareservice.provider;

import org.joor.Reflect;

public class NavProviderProxy {
    private static NavProvider provider;

    public static NavProvider getProvider() {
        if (provider == null) {
            provider = (NavProvider) Reflect.on("com.youku.middlewareservice_impl.provider.NavProviderImpl").create().get();
        }
        return provider;
    }
}
