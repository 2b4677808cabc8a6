/*
 * Listens for connectivity-change broadcasts and, through the shared NetworkMonitor, records
 * whether the network type differs from the last one seen, publishing the result as the changeIp
 * flag on ApiHttpClient.
 */
package com.selvanix.core.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import unnamed.ApiHttpClient;
import unnamed.Logger;

class ConnectivityReceiver extends BroadcastReceiver {
    final NetworkMonitor monitor;
    ConnectivityReceiver(NetworkMonitor monitor) {
        this.monitor = monitor;
    }
	@Override
	public void onReceive(Context context, Intent intent) {
		 String action = intent.getAction();
		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {	
			// The monitor may not be started yet; starting it fetches the ConnectivityManager that
			// the type lookup below needs.
			if(monitor.connectivityManager==null){
				monitor.startMonitor(context);
			}
			if(monitor.connectivityManager!=null){
				NetworkMonitor.NetworkType type = monitor.getNetworkType(context);
				// True on the first broadcast, when no earlier type exists, or on any change: WIFI
				// then _4G gives true, while WIFI then WIFI gives false.
				ApiHttpClient.changeIp = monitor.networkType==null || monitor.networkType!=type;
				monitor.networkType = type;
				Logger.error("networkChangeReceiver  changeIP" + ApiHttpClient.changeIp);
			}
		 }
	}
}
