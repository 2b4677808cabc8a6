/*
 * Tracks the device's network state and tells each registered ConnectionListener when it changes.
 * init() reads the current state and pushes it to the listeners already added, so listeners should
 * be added before init(). onReceive() then compares each broadcast's state with the last one
 * stored and notifies only when it differs.
 */
package com.taobao.statistic.librarys.connection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taobao.statistic.util.NetworkUtil;

import java.util.Vector;

/**
 * 网络状态监听接收者
 */

public class ConnectionChangeReceiver extends BroadcastReceiver {

    /**
     * Vector makes each add, contains and iteration synchronized on its own; addListener keeps out
     * null and duplicates.
     */
    private Vector<ConnectionListener> listeners = new Vector<ConnectionListener>();

    private String lastNetworkState[] = null;

    public ConnectionChangeReceiver addListener(ConnectionListener listener){
        if(listener == null || listeners.contains(listener)){
            return this;
        }
        listeners.add(listener);
        return this;
    }

    /**
     * 初始化，读取当前网络状态并通知所有监听者
     * @param context	环境上下文
     */
    public void init(Context context){
        if(context != null ){
            lastNetworkState = NetworkUtil.getNetworkState(context);
            if(lastNetworkState != null ){
                for(ConnectionListener lis : listeners){
                    lis.onConnectionChanged(context, lastNetworkState[0], lastNetworkState[1]);
                }
            }
        }
    }

    @Override
    public synchronized void onReceive(Context context, Intent intent) {
        // Broadcasts while offline are dropped, so lastNetworkState keeps the last connected
        // state, and reconnecting to an equal state notifies no one.
        if(context == null || !NetworkUtil.isConnectInternet(context)){
            return;
        }
        String networkState[] = NetworkUtil.getNetworkState(context);
        if(networkState == null){
            return;
        }
        // A difference in either of the two elements counts as a change; the stored state is
        // replaced only after the listeners have been told.
        if(lastNetworkState == null ||
                (!lastNetworkState[0].equals(networkState[0]) ||
                        !lastNetworkState[1].equals(networkState[1]))){
            for(ConnectionListener lis : listeners){
                lis.onConnectionChanged(context, networkState[0], networkState[1]);
            }
            lastNetworkState = networkState;
        }
    }
}
