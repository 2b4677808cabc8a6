package com.youku.arch.apm.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.youku.arch.apm.core.APM;

public class YkApmUtils {

    /**
     * Whether the device has a connected network now; false before APM has its application.
     */
    public static boolean isNetworkConnected() {
        if (APM.instance.getApplication() == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) APM.instance.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
