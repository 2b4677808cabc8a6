package com.youku.middlewareservice.provider;

import org.joor.Reflect;

public class LogProviderProxy {
    private static LogProvider provider;

    public static void logError(String key, String message) {
        try {
            if (provider == null) {
                provider = (LogProvider) Reflect.d("com.youku.middlewareservice_impl.provider.LogProviderImpl").a().c();
            }

            provider.loge(key, message);
        } catch (Throwable e) {
            e.toString();
        }
    }
}
