/*
 * Every method except getOSVersion starts from the context that AppInfoProviderProxy returns. When
 * that context is null, each method returns a fixed fallback instead of failing: a null id, 0 for
 * sizes, 1f for density. Window sizes come from the resources' display metrics, while
 * getScreenHeight asks the default display for its real metrics. getDeviceTopInset reuses the
 * status bar lookup, so both report the same value.
 */
package com.youku.middlewareservice_impl.provider.info;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.youku.middlewareservice.provider.info.AppInfoProviderProxy;
import com.youku.middlewareservice.provider.info.DeviceInfoProvider;

/**
 * Answers from the system settings and the display metrics of the app.
 */
public class DeviceInfoProviderImpl implements DeviceInfoProvider {

    @Override
    public String getAndroidId() {
        // Without a context no content resolver exists, so the id is null rather than looked up.
        Context context = AppInfoProviderProxy.getAppContext();
        return context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public int getStatusBarHeight() {
        Context context = AppInfoProviderProxy.getAppContext();
        if (context == null) {
            return 0;
        }
        // The status bar height is a platform dimen looked up by name; getIdentifier returns 0
        // when no such resource exists, and the height is then 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    @Override
    public int getWindowHeight() {
        Context context = AppInfoProviderProxy.getAppContext();
        // Resource display metrics describe the area the app draws in, which may leave out system
        // bars, unlike the real metrics read in getScreenHeight.
        return context == null ? 0 : context.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public int getWindowWidth() {
        Context context = AppInfoProviderProxy.getAppContext();
        return context == null ? 0 : context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The whole screen's height, system bars included. */
    @Override
    public int getScreenHeight() {
        Context context = AppInfoProviderProxy.getAppContext();
        if (context == null) {
            return 0;
        }
        // A fresh metrics object that getRealMetrics fills with the full display size.
        android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();
        ((android.view.WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /** What the top of the screen keeps from the app's content: the status bar. */
    @Override
    public int getDeviceTopInset() {
        return getStatusBarHeight();
    }

    @Override
    public float getDensity() {
        Context context = AppInfoProviderProxy.getAppContext();
        // With the 1f fallback a dp value maps to the same number of pixels, so 48 dp gives 48 px
        // instead of 0.
        return context == null ? 1f : context.getResources().getDisplayMetrics().density;
    }
}
