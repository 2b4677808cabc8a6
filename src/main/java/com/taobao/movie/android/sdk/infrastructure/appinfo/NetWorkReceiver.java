/*
 * Tracks whether the active network is Wi-Fi and reports any other state to the SDK as low
 * bandwidth. A single shared instance checks connectivity when it is created and again on each
 * connectivity broadcast it receives. Broadcasts arrive only after register has been called; until
 * then the flag keeps its first value.
 */
package com.taobao.movie.android.sdk.infrastructure.appinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pnf.dex2jar;

import unnamed.Logger;
import unnamed.MovieSdk;

public class NetWorkReceiver extends BroadcastReceiver implements MovieSdk.NetworkChecker {
    private static final String logTag = NetWorkReceiver.class.getSimpleName();
    /**
     * Cached result of the latest Wi-Fi check, so isLowBandwidth never queries the system itself.
     */
    private boolean connected;
    private static NetWorkReceiver instance;

    /**
     * Synchronized so that concurrent first calls create only one instance; the context passed on
     * later calls is ignored.
     */
    public static synchronized NetWorkReceiver getInstance(Context localContext) {
        if (instance == null) {
            instance = new NetWorkReceiver(localContext);
        }
        return instance;
    }

    private NetWorkReceiver(Context context) {
        connected = isWifiConnected(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        Logger.logWarn(logTag, "onReceive");
        connected = isWifiConnected(context);
    }

    @Override
    public boolean isLowBandwidth() {
        // Mobile data, no network, or a failed lookup all count as low bandwidth.
        return !connected;
    }

    private boolean isWifiConnected(Context context) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        boolean connect = false;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = connectivity.getActiveNetworkInfo();
            // A null active network means nothing is connected, so the result stays false.
            if ((network != null) && (network.getType() == ConnectivityManager.TYPE_WIFI)) {
                connect = true;
            }
        } catch (Exception ex) {
            Logger.logException(logTag, ex);
        }
        return connect;
    }

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(getInstance(context), filter);
    }
}
