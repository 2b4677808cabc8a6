package com.youku.middlewareservice.provider.support;

import org.joor.Reflect;

public class PackageValueProviderProxy {
    // Implementation is instantiated reflectively on first use.
    private static PackageValueProvider provider;

    public static <T> T get(String key, T def) {
        try {
            if (provider == null) {
                provider = Reflect.on("com.youku.middlewareservice_impl.provider.support.PackageValueProviderImpl").create().get();
            }
            return provider.get(key, def);
        } catch (Throwable t) {
            t.toString();
        }
        // After a Throwable the result is the caller's def.
        return def;
    }
}
