package com.alipay.mobile.nebula.provider;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The host app's providers of the web container, each under the name of its provider interface
 * (stand-in: a plain map).
 */
public class H5ProviderManager {
    private final ConcurrentHashMap<String, Object> providers = new ConcurrentHashMap<>();

    /** Sets (or, with a null provider, removes) the provider of that name. */
    public void setProvider(String name, Object provider) {
        if (name == null) {
            return;
        }
        if (provider == null) {
            providers.remove(name);
        } else {
            providers.put(name, provider);
        }
    }

    public Object getProvider(String name) {
        return name == null ? null : providers.get(name);
    }
}
