/*
 * Converts between dp and pixel sizes using the display density from the given Context's
 * resources.
 */
package com.ali.user.mobile.utils;

import android.content.Context;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

/**
 * <p/>
 * Density tool
 *
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds non-negative results to the nearest integer: density
        // 1.5 and 15dp give 22.5 + 0.5 = 23.
        return (int) (dpValue * scale + 0.5f);
    }


    public static int px2dip(Context context, float pxValue) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
