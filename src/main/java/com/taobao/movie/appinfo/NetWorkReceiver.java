/*
 * Tracks whether Wi-Fi is connected, serving as MovieAppInfo's NetWorkStatusProvider. One shared
 * receiver reads the state when built and again on each broadcast it receives, then tells a single
 * optional listener. Which broadcasts arrive depends on how it is registered.
 */
package com.taobao.movie.appinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import unnamed.NetworkUtils;

public class NetWorkReceiver extends BroadcastReceiver implements MovieAppInfo.NetWorkStatusProvider {
    private boolean wifiConnected;
    private static NetWorkReceiver instance;
    private OnNetWorkChangeListener listener;

    /**
     * A failing lookup is treated as no Wi-Fi rather than thrown; the context is not used.
     */
    private NetWorkReceiver(@NonNull Context context) {
        try {
            this.wifiConnected = NetworkUtils.isWifiConnected();
        } catch (Exception e) {
            e.printStackTrace();
            this.wifiConnected = false;
        }
    }

    /**
     * Synchronized so only one receiver is built; later context arguments are ignored.
     */
    public static synchronized NetWorkReceiver getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new NetWorkReceiver(context);
        }

        return instance;
    }

    /**
     * Only one listener is kept; setting another replaces it.
     */
    public void setOnNetWorkChangeListener(OnNetWorkChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isWifi() {
        return this.wifiConnected;
    }

    /**
     * Refreshes the cached state on every broadcast regardless of the intent's contents, then
     * notifies the listener even when the state did not change.
     */
    @Override
    public void onReceive(@NonNull Context context, Intent intent) {
        try {
            this.wifiConnected = NetworkUtils.isWifiConnected();
        } catch (Exception e) {
            e.printStackTrace();
            this.wifiConnected = false;
        }

        if (this.listener != null) {
            this.listener.OnNetWorkChange(this.wifiConnected);
        }

    }

    public interface OnNetWorkChangeListener {
        void OnNetWorkChange(boolean isWifi);
    }
}
