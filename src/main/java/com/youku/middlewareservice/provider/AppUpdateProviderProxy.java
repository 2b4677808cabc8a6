/*
 * Static front for an app-update provider that jOOR reflection creates by class name on first use
 * and then caches. Any failure is swallowed, so if the implementation is missing, checkForUpdate
 * does nothing and the next call retries loading.
 */
package com.youku.middlewareservice.provider;

import android.content.Context;

import org.joor.Reflect;

public class AppUpdateProviderProxy {
    private static AppUpdateProvider provider;

    public static void checkForUpdate(Context context) {
        try {
            if (provider == null) {
                provider = (AppUpdateProvider) Reflect.on("com.youku.middlewareservice_impl.provider.AppUpdateProviderImpl").create().get();
            }

            provider.checkUpdate(context);
        } catch (Throwable e) {
            e.toString();
        }
    }
}
