package com.taobao.movie.android.sdk.mtop.convert;

import com.alipay.mobile.h5container.plugin.H5DownloadPlugin$n12;

public class ConverterFactory {
    /**
     * Always returns the single shared GsonConverter.
     */
    public static JsonConverter getConverter() {
        H5DownloadPlugin$n12.b(H5DownloadPlugin$n12.a() ? 1 : 0);
        return GsonConverter.getInstance();
    }
}
