/*
 * Keeps one process-wide receiver that caches a network flag and reports it on connectivity
 * broadcasts. register adds the shared singleton for CONNECTIVITY_ACTION, and each broadcast
 * recomputes the flag in onReceive and then hands it to the one listener, if any. isWifi reads
 * only the cached value, which keeps its construction-time value until the first broadcast
 * arrives.
 */
package com.taobao.movie.android.videocache.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;

import unnamed.NetworkUtils2;

/**
 * 网络监听类，监听用户网络切换，并且通知用户更新视频缓存状态
 *
 */
public class VideoCacheNetWorkReceiver extends BroadcastReceiver implements
    NetWorkStatusProvider {

    private boolean isWifiActive;

    private OnNetWorkChangeListener mNetWorkChangeListener;

    private static VideoCacheNetWorkReceiver instance;

    private VideoCacheNetWorkReceiver(@NonNull Context context) {
        isWifiActive = isWifiActive(context);
    }

    /**
     * Synchronized so concurrent first calls build one instance; the context is read only on the
     * first call and ignored afterwards.
     */
    synchronized public static VideoCacheNetWorkReceiver getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new VideoCacheNetWorkReceiver(context);
        }
        return instance;
    }

    /**
     * Returns NetworkUtils2.isMetered() as the flag, turning any exception into false.
     */
    private boolean isWifiActive(@NonNull Context context) {
        try {
            return NetworkUtils2.isMetered();
        } catch (Exception e) {
            return false;
        }
    }

    public static VideoCacheNetWorkReceiver register(@NonNull Context context) {
        VideoCacheNetWorkReceiver receiver = getInstance(context);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(receiver, filter);
        return receiver;
    }

    /**
     * Unregisters the same singleton that register added, so it needs a prior register on this
     * context.
     */
    public static void unRegister(@NonNull Context context) {
        context.unregisterReceiver(getInstance(context));
    }

    @Override
    public boolean isWifi() {
        return isWifiActive;
    }

    @Override
    public void onReceive(@NonNull Context context, Intent intent) {
        isWifiActive = isWifiActive(context);
        // The listener is optional; with none set, a broadcast only refreshes the cached flag.
        if (mNetWorkChangeListener != null) {
            mNetWorkChangeListener.onNetWorkChange(isWifiActive);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setNetWorkChangeListener(OnNetWorkChangeListener mNetWorkChangeListener) {
        this.mNetWorkChangeListener = mNetWorkChangeListener;
    }

    /**
     * 监听用户网络
     */
    public interface OnNetWorkChangeListener {

        void onNetWorkChange(boolean isWifi);
    }
}
