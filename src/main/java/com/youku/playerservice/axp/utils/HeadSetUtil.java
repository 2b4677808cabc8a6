/*
 * A lazily created singleton that signals listeners when the wired or Bluetooth headset state may
 * have changed. The broadcast receiver is registered on the application context when a listener is
 * added, and unregistered once the listener set becomes empty. Listeners receive no state, only a
 * prompt to check again.
 */
package com.youku.playerservice.axp.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.youku.core.context.YoukuContext;

import java.util.concurrent.CopyOnWriteArraySet;

import unnamed.StringUtils3;

public class HeadSetUtil {

    private static final String TAG = "HeadSetUtil";

    /**
     * Makes register and unregister idempotent: a repeated register or unregister is skipped.
     */
    private boolean isHeadSetOnBroadcastRegistered = false;
    private static HeadSetUtil mHeadSetUtil = null;

    /**
     * Copy-on-write lets onReceive iterate while listeners are added or removed without a
     * ConcurrentModificationException. Adding the same listener twice keeps a single entry.
     */
    private CopyOnWriteArraySet<HeadSetListener> listenerSet;
    private Context mContext;

    private BroadcastReceiver mHeadSetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // ACTION_HEADSET_PLUG is a sticky broadcast, so registering can deliver the current
            // state at once. Listeners may therefore be called right after the first one is added.
            // Plug intents without a "state" extra are ignored.
            if (Intent.ACTION_HEADSET_PLUG.equals(action) && intent.hasExtra("state")) {
                // 一般插入耳机和拔出耳机都是收到这里的广播
                com.draralor.utils.Logger.d(TAG, StringUtils3.appendInt("mHeadSetReceiver --> state=", intent.getIntExtra("state", 0)));
                for (HeadSetListener headSetListener : listenerSet) {
                    headSetListener.onHeadSetStateChange();
                }
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action) || BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(action) || "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED".equals(action)) {
                // 拔掉蓝牙耳机时收到的就是这里的广播。
                for (HeadSetListener headSetListener : listenerSet) {
                    headSetListener.onHeadSetStateChange();
                }
            }
        }
    };

    private HeadSetUtil() {
        // Uses the application context so the receiver is not tied to any activity. If this
        // context is null, registration and unregistration are silently skipped.
        mContext = YoukuContext.getApplicationContext();
        listenerSet = new CopyOnWriteArraySet<>();
    }

    /**
     * Register runs on every add, but the flag turns every call after the first into a no-op.
     */
    private void addListener(HeadSetListener listener) {
        listenerSet.add(listener);
        registerHeadSetBroadcast();
    }

    /**
     * Removing a listener that was never added still unregisters the receiver if the set is then
     * empty.
     */
    private void removeListener(HeadSetListener listener) {
        listenerSet.remove(listener);
        if (listenerSet.isEmpty()) {
            unregisterHeadSetBroadcast();
        }
    }

    /**
     * Public, so it can be called while listeners remain. They then receive nothing until another
     * listener is added and the receiver is registered again.
     */
    public void unregisterHeadSetBroadcast() {
        try {
            if (isHeadSetOnBroadcastRegistered && null != mContext) {
                TLogUtil.playLog("unregisterHeadSetBroadcast!");
                mContext.unregisterReceiver(mHeadSetReceiver);
                isHeadSetOnBroadcastRegistered = false;
            }
        } catch (Throwable e) {
            TLogUtil.playLog("unregisterHeadSetBroadcast error");
        }
    }

    private void registerHeadSetBroadcast() {
        try {
            if (!isHeadSetOnBroadcastRegistered && null != mContext) {
                TLogUtil.playLog("registerHeadSetBroadcast!");
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
                //蓝牙耳机的action
                intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
                intentFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
                intentFilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
                mContext.registerReceiver(mHeadSetReceiver, intentFilter);
                isHeadSetOnBroadcastRegistered = true;
            }
        } catch (Throwable e) {
            TLogUtil.playLog("registerHeadSetBroadcast error");
        }
    }

    /**
     * Double-checked locking, so the synchronized block is entered only while the instance has not
     * been created.
     */
    private static HeadSetUtil getInstance() {
        if (mHeadSetUtil == null) {
            synchronized (HeadSetUtil.class) {
                if (mHeadSetUtil == null) {
                    mHeadSetUtil = new HeadSetUtil();
                }
            }
        }
        return mHeadSetUtil;
    }

    public static void addHeadSetListener(HeadSetListener listener) {
        HeadSetUtil.getInstance().addListener(listener);
    }

    public static void removeHeadSetListener(HeadSetListener listener) {
        HeadSetUtil.getInstance().removeListener(listener);
    }

    public interface HeadSetListener {
        public void onHeadSetStateChange();
    }
}
