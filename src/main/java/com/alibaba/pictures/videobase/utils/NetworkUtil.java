/*
 * Answers whether the device has a connected network, or a Wi-Fi one, from the active network
 * info. Both checks share that info through a one-second static cache.
 */
package com.alibaba.pictures.videobase.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class  NetworkUtil {
    private static transient ISurgeon $surgeonFlag;
    private static long lastQueryTime = 0L;
    private static NetworkInfo cachedNetworkInfo = null;

    // caches the active network info for up to one second
    private static NetworkInfo queryNetworkInfo(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            long currentTimeMillis = System.currentTimeMillis();
            long j = currentTimeMillis - lastQueryTime;
            // Refreshes when the cache is over 1000 ms old, when the clock moved backwards, or
            // when nothing is cached, so a null lookup is retried on the next call. For example,
            // calls at 5000 and 5800 ms share one lookup, and a call at 6001 ms refreshes.
            if (j > 1000 || j < 0 || cachedNetworkInfo == null) {
                cachedNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
                lastQueryTime = currentTimeMillis;
            }
            return cachedNetworkInfo;
        }
        return (NetworkInfo) surgeon.surgeon$dispatch("1", new Object[]{context});
    }

    public static boolean isNetworkConnected(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            NetworkInfo queryNetworkInfo = queryNetworkInfo(context);
            // No active network counts as not connected.
            return queryNetworkInfo != null && queryNetworkInfo.isConnected();
        }
        return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{context})).booleanValue();
    }

    public static boolean isWifiConnected(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            NetworkInfo queryNetworkInfo = queryNetworkInfo(context);
            // Type 1 is ConnectivityManager.TYPE_WIFI.
            return queryNetworkInfo != null && queryNetworkInfo.getType() == 1;
        }
        return ((Boolean) surgeon.surgeon$dispatch("3", new Object[]{context})).booleanValue();
    }
}
