/*
 * Supplies application and package facts to middleware callers, derived from the current
 * Application, which is fetched on every call by reflectively invoking
 * ActivityThread.currentApplication. Version code and name share a private PackageInfo lookup.
 * Accessors that need the Application return null, 0 or false when it cannot be obtained, and the
 * app key, TTID and manufactured app type are always null.
 */
package com.youku.middlewareservice_impl.provider.info;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.youku.middlewareservice.provider.info.AppInfoProvider;

/**
 * Answers AppInfoProviderProxy from the running application and its package info.
 */
public class AppInfoProviderImpl implements AppInfoProvider {

    @Override
    public Context getAppContext() {
        return getApplication();
    }

    @Override
    public String getAppKey() {
        return null;
    }

    /**
     * The process's Application, asked of the framework.
     */
    @Override
    public Application getApplication() {
        try {
            // Any reflection failure is caught and turned into null, which the other accessors
            // here treat as "unavailable".
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getCurrentProcessName() {
        // Android P and later expose the name publicly; older releases use the hidden
        // ActivityThread method, and a null or failed result falls back to the package name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        try {
            String name = (String) Class.forName("android.app.ActivityThread")
                    .getMethod("currentProcessName").invoke(null);
            if (name != null) {
                return name;
            }
        } catch (Exception e) {
            // fall through to the package name
        }
        return getPackageName();
    }

    @Override
    public String getManufacturedAppType() {
        return null;
    }

    @Override
    public String getPackageName() {
        Application application = getApplication();
        return application == null ? null : application.getPackageName();
    }

    @Override
    public String getTTID() {
        return null;
    }

    @Override
    public int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    @Override
    public String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null ? null : info.versionName;
    }

    /**
     * True when the app's native libraries were installed for a 64-bit ABI.
     */
    @Override
    public boolean isAbi64FromApk() {
        Application application = getApplication();
        String dir = application == null ? null : application.getApplicationInfo().nativeLibraryDir;
        // This is a plain substring test, so a directory like .../lib/arm64 matches and
        // .../lib/arm does not; a null directory gives false.
        return dir != null && dir.contains("64");
    }

    @Override
    public boolean isDebuggable() {
        Application application = getApplication();
        return application != null
                && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    private PackageInfo packageInfo() {
        Application application = getApplication();
        // A flags value of 0 asks for no extra sections; any failure returns null, so both version
        // getters use their defaults.
        try {
            return application == null ? null
                    : application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
