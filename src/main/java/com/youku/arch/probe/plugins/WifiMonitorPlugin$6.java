/*
 * Worker thread for WifiMonitorPlugin that reads the SSID of the connected Wi-Fi network into the
 * plugin's ssid field, sets wifiConnected and then calls onSsidUpdated. On API level 31 and above,
 * the WifiInfo comes from the active network's transport info; on earlier levels it comes from
 * WifiManager.getConnectionInfo. An empty SSID or "<unknown ssid>" falls back to the Wi-Fi
 * NetworkInfo extra info, and then to "unknown". Exceptions are caught and printed.
 */
package com.youku.arch.probe.plugins;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * 获取当前连接wifi的SSID
 */
public class WifiMonitorPlugin$6 extends Thread {
    private static transient ISurgeon $surgeonFlag;
    final WifiMonitorPlugin this$0;

    WifiMonitorPlugin$6(WifiMonitorPlugin plugin) {
        super();
        this$0 = plugin;
    }

    @Override
    public void run() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) this$0.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // When Wi-Fi is not connected, nothing is updated: wifiConnected and ssid keep
                // their values and onSsidUpdated is not called.
                if (networkInfo.isConnected()) {
                    this$0.wifiConnected = true;
                    WifiManager wifiManager = (WifiManager) this$0.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    if (wifiManager != null) {
                        WifiInfo wifiInfo;
                        // API level 31 is Android 12, where the SSID is read through
                        // NetworkCapabilities rather than getConnectionInfo.
                        if (Build.VERSION.SDK_INT >= 31) {
                            Network network = connectivityManager.getActiveNetwork();
                            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                            wifiInfo = (WifiInfo) networkCapabilities.getTransportInfo();
                        } else {
                            wifiInfo = wifiManager.getConnectionInfo();
                        }
                        wifiInfo.getIpAddress();
                        //#region 获取SSID, 由于某些机型上, 获取不到SSID, 这里做一次gatExtra处理
                        boolean isValidSSID = !TextUtils.isEmpty(wifiInfo.getSSID()) &&
                                !"<unknown ssid>".equals(wifiInfo.getSSID());
                        // "<unknown ssid>" is the text Android returns when the SSID is hidden
                        // from the app, so it is treated as missing, just like an empty value.
                        if (isValidSSID) {
                            this$0.ssid = wifiInfo.getSSID();
                        } else {
                            connectivityManager.getActiveNetworkInfo();
                            // An empty or null extra info becomes "unknown", so ssid is never left
                            // empty on this path; onSsidUpdated then runs with the stored value.
                            this$0.ssid = TextUtils.isEmpty(networkInfo.getExtraInfo()) ? "unknown" : networkInfo.getExtraInfo();
                        }
                        //#endregion

                        this$0.onSsidUpdated();
                        int logLevel = WifiMonitorPlugin.logLevel;
                        String ssid = this$0.ssid;
                        String wifiLabel = this$0.wifiLabel;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
