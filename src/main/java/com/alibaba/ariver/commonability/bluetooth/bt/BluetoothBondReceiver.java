/*
 * Pairs with a classic Bluetooth device and reports the result through an OnBondStateListener.
 * makeBluetoothPair starts bonding and posts a timeout on a Handler bound to the looper of the
 * thread that called onCreate. onReceive handles bond-state and pairing-request broadcasts: it
 * enters the stored PIN when the request asks for one and reports success or denial, cancelling
 * the timeout. onCreate must run before registerReceiver and makeBluetoothPair, since it supplies
 * both the context and the handler, and onDestroy unregisters the receiver and drops pending
 * timeouts before clearing the context.
 */
package com.alibaba.ariver.commonability.bluetooth.bt;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.alibaba.ariver.commonability.bluetooth.bt.api.LifeCycle;
import com.alibaba.ariver.commonability.bluetooth.bt.api.OnBondStateListener;
import com.alibaba.ariver.kernel.common.utils.RVLogger;

public class BluetoothBondReceiver extends BroadcastReceiver implements LifeCycle {

    private static final String TAG = "CommonAbility#BluetoothBondReceiver";
    private static final String ACTION_PAIRING_REQUEST = "android.bluetooth.device.action.PAIRING_REQUEST";
    public static final String EXTRA_PAIRING_VARIANT = "android.bluetooth.device.extra.PAIRING_VARIANT";
    private Context mContext;
    private byte[] mPin;
    private BondHandler mBondHandler;
    @SuppressWarnings("WeakerAccess") /* synthetic access */
    OnBondStateListener mListener;

    /**
     * Guards against unregistering a receiver that was never registered or registering it twice.
     */
    private volatile boolean isRegistered;

    @Override
    public void onCreate(@NonNull Context context) {
        this.mContext = context;
        mBondHandler = new BondHandler(Looper.myLooper());
    }


    public void registerReceiver() {
        if (mContext != null) {
            // Unregistering first makes repeated calls leave exactly one registration.
            unregisterReceiver();
            IntentFilter intentFilter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            intentFilter.addAction(ACTION_PAIRING_REQUEST);
            mContext.registerReceiver(this, intentFilter);
            isRegistered = true;
        }
    }

    public void unregisterReceiver() {
        if (isRegistered) {
            // Needs mContext, which is why onDestroy unregisters before clearing the context.
            mContext.unregisterReceiver(this);
            isRegistered = false;
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver();
        if (mBondHandler != null) {
            mBondHandler.removeCallbacksAndMessages(null);
        }
        mContext = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action) && !ACTION_PAIRING_REQUEST.equals(action)) {
            return;
        }

        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

        // Until makeBluetoothPair stores a listener, every broadcast is ignored.
        if (device == null || mListener == null) {
            return;
        }
        RVLogger.d(TAG, "onReceive" + action);

        switch (action) {
            case ACTION_PAIRING_REQUEST:
                // With no PIN given, the pairing request is left to the system.
                if (mPin != null) {
                    handlePairingRequest(intent, device, mPin);
                }
                break;
            case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                handleBondStateChange(device, mListener);
                break;
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static void handlePairingRequest(@NonNull Intent intent, @NonNull BluetoothDevice device, @NonNull byte[] pin) {
        // The Integer.MIN_VALUE default keeps a missing extra from matching the PIN variant.
        int pairVariant = intent.getIntExtra(EXTRA_PAIRING_VARIANT, Integer.MIN_VALUE);
        if (pairVariant == BluetoothDevice.PAIRING_VARIANT_PIN) {
            BondUtils.setPin(device, pin);
        }
    }

    private void handleBondStateChange(@NonNull BluetoothDevice device, @NonNull OnBondStateListener listener) {
        // BONDING only logs; BONDED reports success and BOND_NONE reports USER_DENIED, both
        // cancelling the pending timeout so it cannot report a second result.
        switch (device.getBondState()) {
            case BluetoothDevice.BOND_BONDING:
                RVLogger.d(TAG, "device bonding");
                break;
            case BluetoothDevice.BOND_BONDED:
                RVLogger.d(TAG, "device boned");
                listener.onBondStateChanged(device.getAddress(), Response.success());
                mBondHandler.removeCallbacksAndMessages(null);// stop timer
                break;
            case BluetoothDevice.BOND_NONE:
                RVLogger.d(TAG, "device none");
                listener.onBondStateChanged(device.getAddress(),Response.error(Response.USER_DENIED));
                mBondHandler.removeCallbacksAndMessages(null);// stop timer
                break;
        }
    }

    public void makeBluetoothPair(final BluetoothDevice device, byte[] pin, int timeout, OnBondStateListener listener) {
        if (device == null || listener == null) {
            return;
        }

        // An already bonded device gets an immediate success without storing the listener or PIN
        // or posting a timeout.
        if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
            listener.onBondStateChanged(device.getAddress(), Response.success());
        } else {
            // Replaces any earlier listener and PIN; onReceive and the timeout both read these
            // fields.
            mListener = listener;
            mPin = pin;

            boolean result = BondUtils.createBond(device);
            RVLogger.d(TAG, "createBond:" + result);
            if (!result) {
                mBondHandler.removeCallbacksAndMessages(null);
                listener.onBondStateChanged(device.getAddress(), Response.error(Response.PAIR_EXCEPTION));
            } else {
                // Dropping any earlier timeout keeps at most one pending, for the newest request;
                // the delay passed to postDelayed is in milliseconds.
                mBondHandler.removeCallbacksAndMessages(null);
                mBondHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // On timeout the bond attempt is cancelled and OPERATION_TIMEOUT is
                        // reported to the current listener.
                        if (mListener != null) {
                            RVLogger.d(TAG, "bond timeout");
                            BondUtils.cancelBondProcess(device);
                            mListener.onBondStateChanged(
                                    device.getAddress(), Response.error(Response.OPERATION_TIMEOUT));
                        }
                    }
                }, timeout);
            }
        }
    }

    /**
     * Adds nothing to Handler; it only serves as the timer queue that
     * removeCallbacksAndMessages(null) empties.
     */
    private static class BondHandler extends Handler {

        BondHandler(Looper looper) {
            super(looper);
        }
    }
}
