/*
 * Tracks the current network type as a string and adds it to every log protocol under
 * "network"/"net". Any message to its worker-thread handler registers it as a connectivity
 * broadcast receiver; the first attempt and each failed one can queue a retry, for at most three
 * attempts. Each broadcast posts run to the same worker thread, where the permission and the
 * active network are turned into a label such as "wifi", "4g", "denied" or "disconnected".
 * fillInfo reports whatever label the most recent run stored.
 */
package com.efs.sdk.base.core.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.efs.sdk.base.plugin.filler.ProtocolFiller;
import com.efs.sdk.base.protocol.ILogProtocol;

import unnamed.EfsWorker;
import unnamed.NetworkUtils;
import unnamed.WpkLog;

public final class NetworkMonitor extends BroadcastReceiver implements Handler.Callback, ProtocolFiller<String>, Runnable {
    private static volatile NetworkMonitor instance;
    private final int maxRetries;
    private int retryCount;
    public String networkType;
    public Handler handler;
    private Context context;

    private NetworkMonitor(Context context) {
        this.maxRetries = 3;
        this.retryCount = 0;
        // Until the first connectivity broadcast is classified, logs report "disconnected".
        this.networkType = "disconnected";
        this.context = context;
        this.handler = new Handler(EfsWorker.thread.getLooper(), this);
    }

    /**
     * Not synchronized; the first context passed is kept and later calls do nothing.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new NetworkMonitor(context);
        }

    }

    /**
     * The message type is not checked, so any message attempts registration again.
     */
    public final boolean handleMessage(Message message) {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            this.context.registerReceiver(this, intentFilter);
        } catch (Throwable e) {
            WpkLog.logError("WPK.Network", e);
            // Failed attempts trace as follows: the first makes retryCount 1 and queues a retry in
            // 6 s, the second makes it 2 and queues another, the third makes it 3 and stops.
            if (++this.retryCount < 3) {
                this.handler.sendEmptyMessageDelayed(3, 6000L);
            }
        }

        return true;
    }

    public final void onReceive(Context context, Intent intent) {
        // Classification runs on the worker thread, not on the thread delivering the broadcast.
        handler.post(this);
    }

    public final void run() {
        Context context = this.context;
        boolean accessNetworkStatePermission;
        try {
            // Without the network-state permission, or if the check throws, the label is "denied"
            // and no network query is made.
            boolean granted = context.getPackageManager().checkPermission("android.permission.ACCESS_NETWORK_STATE", context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
            accessNetworkStatePermission = granted;
        } catch (Throwable e) {
            accessNetworkStatePermission = false;
        }

        String networkType;
        if (!accessNetworkStatePermission) {
            networkType = "denied";
        } else {
            NetworkInfo networkInfo = NetworkUtils.getNetworkInfo(context);
            if (networkInfo == null) {
                networkType = "disconnected";
            } else if (networkInfo.getType() == 1) {
                networkType = "wifi";
            } else {
                // Known subtype codes are grouped by generation, e.g. 13 gives "4g" and 8 gives
                // "3g"; any other code falls through to a name-based check.
                int subtype = networkInfo.getSubtype();
                switch (subtype) {
                    case 20:
                        networkType = "5g";
                        break;
                    case 13:
                        networkType = "4g";
                        break;
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                        networkType = "2g";
                        break;
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                        networkType = "3g";
                        break;
                    default:
                        String subtypeName = networkInfo.getSubtypeName();
                        if (TextUtils.isEmpty(subtypeName)) {
                            networkType = "unknown";
                        } else {
                            // The names TD-SCDMA, WCDMA and CDMA2000 (ignoring case) count as
                            // "3g"; any other non-empty subtype name is reported as it is.
                            networkType = !subtypeName.equalsIgnoreCase("TD-SCDMA") && !subtypeName.equalsIgnoreCase("WCDMA") && !subtypeName.equalsIgnoreCase("CDMA2000") ? subtypeName : "3g";
                        }
                        break;
                }
            }
        }

        this.networkType = networkType;
        WpkLog.logInfo("WPK.Network", "network change: " + networkType);
    }

    public static NetworkMonitor getInstance() {
        // Returns null before init has run.
        return instance == null ? null : instance;
    }

    @Override
    public final void fillInfo(ILogProtocol protocol) {
        protocol.insertInfo("network", "net", this.networkType);
    }
}
