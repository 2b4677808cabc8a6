/*
 * Tracks the current connection in a single NetworkStatus object and tells one listener when it
 * changes. The constructor fills the status once, then registers a receiver for connectivity
 * broadcasts. Each broadcast refreshes that same object in place and hands it to the listener, so
 * a caller holding the result of getStatus sees later updates. netType is set from the active
 * network's type and whether it is metered, and netDetail from the Wi-Fi link speed or the
 * telephony network type.
 */
package com.taobao.downloader.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.v4.net.ConnectivityManagerCompat;
import android.telephony.TelephonyManager;

import com.taobao.downloader.manager.task.NetworkStatus;

public class NetworkManager {

    NetworkChangeListener listener;

    private Context context;
    private BroadcastReceiver receiver;
    NetworkStatus status;

    public void setListener(NetworkChangeListener listener) {
        this.listener = listener;
    }

    public NetworkStatus getStatus() {
        return status;
    }

    public NetworkManager(Context ctx) {
        context = ctx;
        status = new NetworkStatus();
        // Filled before the receiver is registered, so the status reflects the current network
        // even if no broadcast ever arrives.
        updateNetworkStatus();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updateNetworkStatus();
                // The receiver is registered in the constructor, before setListener can be called,
                // so a broadcast may arrive while there is no listener yet.
                if (listener != null) {
                    listener.onNetworkChanged(status);
                }
            }
        };
        ctx.registerReceiver(receiver, intentFilter);
    }

    final void updateNetworkStatus() {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            resetNetworkStatus();
            return;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) {
            resetNetworkStatus();
            return;
        }
        // Wi-Fi gets netType 1 when metered and 4 otherwise; every other active type, not only
        // mobile, gets 2, with its detail taken from TelephonyManager.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            if (isMetered(cm)) {
                status.netType = 1;
            } else {
                status.netType = 4;
            }
            WifiManager wifiMgr = (WifiManager) context.getSystemService(
                    Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
            status.netDetail = wifiInfo.getLinkSpeed();
        } else {
            status.netType = 2;
            TelephonyManager tm = (TelephonyManager) context.getSystemService(
                    Context.TELEPHONY_SERVICE);
            status.netDetail = tm.getNetworkType();
        }
    }

    private boolean isMetered(ConnectivityManager cm) {
        boolean metered = false;
        try {
            // Below Jelly Bean the support library's compat call is used instead. Any Throwable
            // from either path leaves metered false, so the Wi-Fi network is then given netType 4.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                metered = cm.isActiveNetworkMetered();
            } else {
                metered = ConnectivityManagerCompat.isActiveNetworkMetered(cm);
            }
        } catch (Throwable throwable) {
            // ignore error
        }
        return metered;
    }

    /**
     * With netType 0, TaskManager.matchesNetwork accepts every task, because any mask ANDed with 0
     * equals 0.
     */
    private void resetNetworkStatus() {
        status.netType = 0;
        status.netDetail = 0;
    }

    public interface NetworkChangeListener {
        void onNetworkChanged(NetworkStatus status);
    }

}
