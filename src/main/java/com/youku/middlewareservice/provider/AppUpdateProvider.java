package com.youku.middlewareservice.provider;

import android.content.Context;

/**
 * What the app gives AppUpdateProviderProxy (found by name and made by reflection).
 */
public interface AppUpdateProvider {

    void checkUpdate(Context context);
}
