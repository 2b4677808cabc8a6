/*
 * Tracks connectivity changes and forwards the new state to an optional listener. startMonitor
 * records the current state from AppCommonUtility.getCurrentState, registers
 * connectionChangeReceiver once on the constructor's context, and reports the initial state unless
 * it is 1. Each connectivity broadcast re-reads the state and reports it only when it differs from
 * netWorkState, the last value seen. stopMonitor unregisters the receiver and marks the state as
 * -1.
 */
package com.alipay.mobile.artvc.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.artvc.utilities.AppCommonUtility;
import com.alipay.mobile.artvc.utilities.ContextUtility;

/**
 * 网络状态改变事件
 */
public class NetMonitor implements Monitor{

    /**
     * 网络状态变化监听接口
     */
    public interface APNetChangeListener{
        void onNetWorkChanged(int netType);
    }
    private static final String      TAG                  = "NetMonitor";
    private boolean                 isReceiverEffective;
    private APNetChangeListener     listener;
    private Context                 context;
    /**
     * Last state recorded; updated before the listener is called, so the listener sees the new
     * value here.
     */
    int                             netWorkState         = 1;

    public NetMonitor(Context context) {
        this(context,null);
    }

    public NetMonitor(Context context,APNetChangeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    final void onNetWorkChanged(int networkType){
        netWorkState = networkType; //更新记录
        if (listener != null){
            listener.onNetWorkChanged(networkType);
        }
    }

    public void setNetworkChangeListener(APNetChangeListener aListener){
        listener = aListener;
    }

    public BroadcastReceiver                    connectionChangeReceiver    = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(context != null){
                int state = AppCommonUtility.getCurrentState(context);
                // Example: if the stored state is 1 and a broadcast reads 1, nothing is reported;
                // if it reads another value, onNetWorkChanged fires once. The log below runs after
                // the update, so laststate equals state whenever a change was reported.
                if(state != netWorkState){
                    onNetWorkChanged(state);
                }
                Log.D(TAG, "onReceive state="+state+";laststate="+netWorkState);
            } else {
                Log.E(TAG, "onReceive failed with context == null!");
            }
        }
    };

    @Override
    public void startMonitor() {
        // The state is read through ContextUtility's context, while the receiver is registered on
        // the context given to the constructor.
        netWorkState = AppCommonUtility.getCurrentState(ContextUtility.getContext());
        // Prevents a second registration when startMonitor is called again while already running.
        if(!isReceiverEffective){
            IntentFilter   intentFilter   =   new   IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            this.context.registerReceiver(connectionChangeReceiver, intentFilter);
            isReceiverEffective = true;
        }
        //初始非空网络
        if(1 != netWorkState){
            // No comparison with a previous value is made here, so each startMonitor call
            // re-reports a current state other than 1.
            onNetWorkChanged(netWorkState);
        }
        Log.D(TAG, "startMonitor state="+netWorkState);
    }

    @Override
    public void stopMonitor() {
        // Calling stopMonitor when not started does nothing, including leaving netWorkState
        // unchanged.
        if(isReceiverEffective){
            context.unregisterReceiver(connectionChangeReceiver);
            isReceiverEffective = false;
            netWorkState = -1;
        }
    }
}
