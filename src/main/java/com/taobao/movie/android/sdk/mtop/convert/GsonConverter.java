/*
 * A lazily created single instance that turns JSON strings into objects of a requested class
 * through one Gson instance. That Gson instance reads date strings in the DATE_FORMAT pattern.
 * getInstance builds it on first use and returns the same object afterwards.
 */
package com.taobao.movie.android.sdk.mtop.convert;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonConverter implements JsonConverter {
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static GsonConverter sInstance = null;
    private Gson gson;

    private GsonConverter() {
        super();
        // Date fields in incoming JSON must match this pattern for Gson to parse them.
        gson = new GsonBuilder().setDateFormat(DATE_FORMAT).create();
    }

    public static GsonConverter getInstance() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (sInstance == null) {
            sInstance = new GsonConverter();
        }
        return sInstance;
    }

    @Override
    public <T> T fromJson(String value, Class<T> clazz) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return gson.fromJson(value, clazz);
    }
}
