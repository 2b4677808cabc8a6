package com.youku.middlewareservice.provider.info;

import android.app.Application;
import android.content.Context;

/**
 * What the app gives AppInfoProviderProxy (found by name and made by reflection).
 */
public interface AppInfoProvider {

    Context getAppContext();

    String getAppKey();

    Application getApplication();

    String getCurrentProcessName();

    String getManufacturedAppType();

    String getPackageName();

    String getTTID();

    int getVersionCode();

    String getVersionName();

    boolean isAbi64FromApk();

    boolean isDebuggable();
}
