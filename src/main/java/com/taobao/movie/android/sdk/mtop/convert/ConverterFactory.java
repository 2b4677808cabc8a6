/*
 * Hands out the shared Gson-backed converter, so callers depend only on the JsonConverter
 * interface.
 */
package com.taobao.movie.android.sdk.mtop.convert;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

public class ConverterFactory {
    public static JsonConverter getConverter() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return GsonConverter.getInstance();
    }
}
