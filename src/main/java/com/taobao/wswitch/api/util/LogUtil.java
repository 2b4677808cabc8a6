/*
 * Wraps android.util.Log so that logging calls with a blank tag or message are silently dropped.
 * Info and debug messages print only after setIsRelease(false) has been called. Warnings and
 * errors print whenever both the tag and the message are non-blank. The release flag is static
 * state shared by every caller and starts as true, so debug output stays off until it is switched.
 */
package com.taobao.wswitch.api.util;

import android.util.Log;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

public class LogUtil {
    private static boolean isRelease = true;

    public static void setIsRelease(boolean release) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        isRelease = release;
    }

    private static boolean isParamLegal(String Tag, String msg) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // A tag or message that is null, empty or only whitespace (for example "  ") makes every
        // log method a no-op.
        if (StringUtils.isBlank(Tag) || StringUtils.isBlank(msg)) {
            return false;
        }
        return true;
    }

    public static void Logi(String Tag, String msg) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (!isRelease && isParamLegal(Tag, msg)) {
            Log.i(Tag, msg);
        }
    }

    public static void Logd(String Tag, String msg) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (!isRelease && isParamLegal(Tag, msg)) {
            Log.d(Tag, msg);
        }
    }

    public static void Logw(String Tag, String msg) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (isParamLegal(Tag, msg)) {
            Log.w(Tag, msg);
        }
    }

    public static void Loge(String Tag, String msg) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (isParamLegal(Tag, msg)) {
            Log.e(Tag, msg);
        }
    }
}
