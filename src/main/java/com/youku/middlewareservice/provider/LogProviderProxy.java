/*
 * Forwards error logs to a provider that reflection creates by class name on first call and then
 * caches. If loading or logging fails, the call returns quietly and the next call tries loading
 * again.
 */
package com.youku.middlewareservice.provider;

import org.joor.Reflect;

public class LogProviderProxy {
    private static LogProvider provider;

    public static void logError(String key, String message) {
        try {
            if (provider == null) {
                provider = (LogProvider) Reflect.on("com.youku.middlewareservice_impl.provider.LogProviderImpl").create().get();
            }

            provider.loge(key, message);
        } catch (Throwable e) {
            e.toString();
        }
    }
}
