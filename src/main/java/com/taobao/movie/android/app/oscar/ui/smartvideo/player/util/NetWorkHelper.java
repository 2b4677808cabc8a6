/*
 * Holds the app's network connectivity state and passes each change from NetWorkReceiver to
 * registered listeners. The shared instance is created on first getInstance() call, and the
 * constructor hooks into the receiver. The static connected and previousConnected fields are
 * updated by each event. isConnected() polls NetworkUtil only while no state has been recorded
 * yet.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.util;

import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.NetWorkReceiver;
import com.taobao.movie.appinfo.util.NetworkUtil;

import java.util.LinkedList;
import java.util.List;

public class NetWorkHelper {
    private static NetWorkHelper instance;
    /**
     * Null means no state is known yet; it is set by the first network event or the first
     * isConnected() call.
     */
    private static Boolean connected;
    private static Boolean previousConnected;
    private List<OnNetChangeListener> listeners;

    public static NetWorkHelper getInstance() {
        if (instance != null) {
            return instance;
        }
        instance = new NetWorkHelper();
        return instance;
    }

    private NetWorkHelper() {
        registerNetWorkListener();
    }


    private void registerNetWorkListener() {
        NetWorkReceiver.getInstance(MovieAppInfo.getInstance().getContext()).setNetWorkChangeListener(new NetWorkReceiver.OnNetWorkChangeListener() {
            @Override
            public void onNetWorkChanged(boolean netConnected) {
                onNetStateChanged(netConnected);
            }
        });
    }

    private void onNetStateChanged(boolean netConnected) {
        // An unknown prior state is reported as disconnected. For example, a false event after
        // connected was true notifies listeners with (false, true).
        previousConnected = connected == null ? false : connected;
        connected = netConnected;
        if (listeners != null) {
            for (OnNetChangeListener listener : listeners) {
                if (listener != null) {
                    listener.onNetChanged(netConnected, previousConnected);
                }
            }
        }
    }

    public static boolean isConnected() {
        // The first poll is cached, so later calls return the last value stored rather than
        // polling again.
        return connected != null ? connected : (connected = NetworkUtil.isConnected());
    }

    public static boolean isNetworkActive() {
        return NetworkUtil.isNetworkActive();
    }

    /**
     * No duplicate check: a listener added twice is notified twice, and remove() drops only one
     * occurrence.
     */
    public void addListener(OnNetChangeListener listener) {
        if (listeners == null) {
            listeners = new LinkedList<>();
        }
        listeners.add(listener);
    }

    public void removeListener(OnNetChangeListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    public interface OnNetChangeListener {
        void onNetChanged(boolean connected, boolean previousConnected);
    }
}
