package com.taobao.update.datasource;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the update service's data source (the update service is not part of this build):
 * an update asked for by URL (a scanned dynamic-deploy code) is logged; nothing is fetched or
 * installed.
 */
public class UpdateDataSource {
    private static final String TAG = "UpdateDataSource";
    private static final UpdateDataSource INSTANCE = new UpdateDataSource();

    /** The application context, once the update service is set up; none here. */
    public static Context sContext;

    private UpdateDataSource() {
    }

    public static UpdateDataSource getInstance() {
        return INSTANCE;
    }

    public static UpdateDataSource j() {
        return INSTANCE;
    }

    /** Starts the update that the URL describes. */
    public void f(String url) {
        Log.w(TAG, "no update service: " + url);
    }
}
