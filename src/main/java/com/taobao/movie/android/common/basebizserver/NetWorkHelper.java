/*
 * Tracks connectivity for the app. The private constructor runs once through getInstance or init
 * and registers a NetChangeForwarder with NetWorkReceiver, which routes each change into
 * dispatchNetChange. That method records the new and previous connected flags in static fields and
 * notifies the listeners held by the helper instance. getNetworkType reads the recorded flag,
 * while the boolean queries ask VideoFormatUtils on every call. Most methods first check
 * $surgeonFlag; when that hook supports the method's key, the call is handed to it and the body is
 * skipped.
 */
package com.taobao.movie.android.common.basebizserver;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.NetWorkReceiver;

import java.util.LinkedList;
import java.util.List;

import unnamed.VideoFormatUtils;

public class NetWorkHelper {
    private static transient ISurgeon $surgeonFlag;

    private static NetWorkHelper instance;
    /**
     * Null until the first change event writes it. dispatchNetChange() stores the connected
     * flag here.
     */
    private static Boolean netState;
    /**
     * Connected flag as it stood before the latest event; false when that event was the first.
     */
    private static Boolean lastNetState;
    /**
     * Per-instance and null until the first addListener call; dispatchNetChange tolerates the
     * null.
     */
    private List<OnNetChangeListener> listeners;


    public static int getNetworkType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Integer) surgeon.surgeon$dispatch("5", new Object[0]);
        }
        // Worked cases: no event yet gives 2; last event connected gives 1; last event
        // disconnected gives 0 if VideoFormatUtils.isConnected() reports a connection now,
        // otherwise 2.
        if (netState == null) {
            return 2;
        }
        if (netState) {
            return 1;
        }
        if (VideoFormatUtils.isConnected()) {
            return 0;
        }
        return 2;
    }


    public static boolean isNetworkAvailable() {
        return VideoFormatUtils.isNetworkAvailable();
    }

    public static boolean isMobileNetwork() {
        return VideoFormatUtils.isMobileNetwork();
    }

    public static boolean isNetworkConnected() {
        return isConnected();
    }

    public static boolean isWifiConnected() {
        return VideoFormatUtils.isWifi();
    }

    public static boolean isOnline(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Boolean) surgeon.surgeon$dispatch("7", new Object[0]);
        }
        return VideoFormatUtils.isOnline();
    }

    public static boolean isConnected(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Boolean) surgeon.surgeon$dispatch("6", new Object[0]);
        }
       return VideoFormatUtils.isConnected();
    }

    public static boolean isWifi(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[0]);
        }
        // Every call queries VideoFormatUtils for the current wifi state.
        return VideoFormatUtils.isWifi();
    }


    /**
     * Private so that instances come only from getInstance. Registration happens here, so no
     * change events reach this class until the first getInstance or init call.
     */
    private NetWorkHelper(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        NetWorkReceiver.getInstance(MovieAppInfo.getInstance().getApplication()).setOnNetWorkChangeListener(new NetChangeForwarder(this));
    }

    static void dispatchNetChange(NetWorkHelper helper,boolean connected){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{helper, connected});
            return;
        }
        // The previous state must be captured before netState is overwritten. For example, a first
        // event with connected true leaves lastNetState false and netState true, so listeners get
        // (true, false); a later false event gives (false, true).
        NetWorkHelper.lastNetState = netState==null?false:netState;
        netState = connected;
        if (null != helper.listeners) {
            for (OnNetChangeListener listener : helper.listeners) {
                if (null != listener) {
                    listener.onNetChange(connected,lastNetState);
                }
            }
        }
    }

    /** Creates the instance, which starts listening for network changes. */
    public static void init() {
        getInstance();
    }

    /**
     * Creates the instance on the first call and returns that same instance on later calls.
     */
    public static NetWorkHelper getInstance(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (NetWorkHelper) surgeon.surgeon$dispatch("1", new Object[0]);
        }
       if(instance==null){
           instance = new NetWorkHelper();
       }
       return instance;
    }


    public void addListener(OnNetChangeListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, listener});
            return;
        }
        // The list is created on first registration; contains uses equals, so registering the same
        // listener twice keeps one entry.
        if(listeners==null){
            listeners = new LinkedList<>();
        }
        if(!listeners.contains(listener)){
            listeners.add(listener);
        }

    }

    public  void removeListener(OnNetChangeListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, listener});
            return;
        }
        // Removing before any registration, or removing a listener not in the list, does nothing.
        if(listeners!=null){
            listeners.remove(listener);
        }
    }





    /**
     * Callback invoked by dispatchNetChange for each non-null registered listener, in registration
     * order.
     */
    public interface OnNetChangeListener{
        /**
         *
         * @param isConnected 当前是否联网
         * @param isLastNetConnected 上次的连网状态
         */
        void onNetChange(boolean isConnected,boolean isLastNetConnected);

    }
}
