/*
 * Delivers network connectivity changes to registered listeners. getInstance lazily creates one
 * receiver and registers it for CONNECTIVITY_CHANGE on the application context. Listeners are held
 * weakly in a map keyed by hash code. onReceive asks NetworkUtil whether the device is connected
 * and passes the result to every listener still reachable. getInstance and the listener
 * bookkeeping are synchronized, while notification runs outside the lock on a copy of the
 * listeners.
 */
package com.alibaba.pictures.videobase.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;


public class NetStateReceiver extends BroadcastReceiver {

    private static transient ISurgeon $surgeonFlag;

    public interface OnNetStateChangeListener {
        void onNetworkChanged(boolean isOnline);
    }

    /**
     * Keyed by listener.hashCode(), so two listeners with equal hash codes share one slot and the
     * later one replaces the earlier. Weak values do not keep listeners alive, and a collected
     * listener's entry stays until removeListener is called with an equal hash.
     */
    private HashMap<Integer, WeakReference<OnNetStateChangeListener>> listeners = new HashMap<>();

    private static NetStateReceiver instance;

    public static synchronized NetStateReceiver getInstance(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (NetStateReceiver) surgeon.surgeon$dispatch("3", new Object[]{context});
        }
        // Registered once, on the application context rather than the given context, so the
        // registration is not tied to the caller's context.
        if (instance == null) {
            instance = new NetStateReceiver();
            IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            context.getApplicationContext().registerReceiver(instance, filter);
        }
        return instance;
    }

    public synchronized void addListener(OnNetStateChangeListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, listener});
            return;
        }
        // Re-adding the same listener leaves a single entry.
        listeners.remove(listener.hashCode());
        listeners.put(listener.hashCode(),
                      new WeakReference<NetStateReceiver.OnNetStateChangeListener>(listener));
    }

    public synchronized void removeListener(OnNetStateChangeListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, listener});
            return;
        }
        // Removal matches by hash code, not by identity.
        listeners.remove(listener.hashCode());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, context, intent});
            return;
        }
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            boolean isOnline = NetworkUtil.isNetworkConnected(context);
            ISurgeon notifySurgeon = $surgeonFlag;
            if (InstrumentAPI.support(notifySurgeon, "5")) {
                notifySurgeon.surgeon$dispatch("5", new Object[]{this, isOnline});
            } else {
                // Copying under the lock lets listeners call addListener or removeListener during
                // notification without changing the map being iterated.
                ArrayList<WeakReference<OnNetStateChangeListener>> snapshot;
                synchronized (this) {
                    snapshot = new ArrayList<>(listeners.values());
                }
                for (WeakReference<OnNetStateChangeListener> weakListener : snapshot) {
                    // Cleared references are skipped.
                    OnNetStateChangeListener listener = weakListener.get();
                    if (listener != null) {
                        listener.onNetworkChanged(isOnline);
                    }
                }
            }
        }
    }
}
