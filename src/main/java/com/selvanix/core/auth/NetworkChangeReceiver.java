/*
 * Reacts to connectivity broadcasts by reclassifying the network and recording in
 * ApiHttpClient.changeIp whether the type differs from the one last seen.
 */
package com.selvanix.core.auth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.selvanix.core.util.Logger2;

import unnamed.ApiHttpClient;

class NetworkChangeReceiver extends BroadcastReceiver {


    final NetworkMonitor monitor;

    NetworkChangeReceiver(NetworkMonitor monitor){
        this.monitor = monitor;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        if(ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())){

            // Initializes the monitor lazily when it has no ConnectivityManager yet.
            if (monitor.connectivityManager == null) {
                monitor.initMonitor(context);
            }
            if (monitor.connectivityManager != null) {
                NetworkMonitor.NetworkType networkType = monitor.getNetworkType(context);
                // True on the first broadcast, when no type is stored, or when the type moves, for
                // example from WIFI to _4G; a repeated WIFI gives false.
                ApiHttpClient.changeIp = (monitor.currentType == null)||(monitor.currentType != networkType);
                monitor.currentType = networkType;
                Logger2.error("networkChangeReceiver  changeIP"+ApiHttpClient.changeIp);

            }

        }

    }
}
