/*
 * Tracks whether fingerprint pay and wear pay are available. Both flags start true and can only be
 * switched off by a local, in-process broadcast with the closed action. Registering first
 * unregisters any earlier receiver, so each instance holds at most one receiver. The flags stay
 * false for the life of the instance.
 */
package com.alipay.android.msp.framework.hardwarepay.neo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.android.msp.utils.LogUtil;

public class SmartPayInfo {
    public static final String BIZTYPE = "biztype";
    public static final String BROADCAST_SMARTPAY_CLOSED = "com.alipay.android.phone.broadcast.SMARTPAY_CLOSED";
    public static final String FINGERPRINT = "fingerprint";
    /**
     * Package-private and written from the receiver's onReceive, not through a setter.
     */
    boolean mIsFpPayAvailable = true;
    boolean mIsWearPayAvailable = true;
    private BroadcastReceiver mSmartpayChangedReceiver = null;

    public void unregisterSmartpayChangedBroadcast(Context context) {
        LogUtil.record(1, "SmartPayInfo:unregisterSmartpayChangedBroadcast", "");
        try {
            if (this.mSmartpayChangedReceiver != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this.mSmartpayChangedReceiver);
            }
        } catch (Throwable e) {
            LogUtil.printExceptionStackTrace(e);
        }
        // Cleared even if unregisterReceiver throws, so a later register always creates a new
        // receiver.
        this.mSmartpayChangedReceiver = null;
    }

    public void registerSmartpayChangedBroadcast(Context context) {
        unregisterSmartpayChangedBroadcast(context);
        LogUtil.record(1, "SmartPayInfo:registerSmartpayChangedBroadcast", "");
        // Always true after the unregister call above; the check only guards the creation.
        if (this.mSmartpayChangedReceiver == null) {
            this.mSmartpayChangedReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    LogUtil.record(1, "SmartPayInfo:SmartpayChangedBroadcast", "onReceive");
                    // Only a biztype extra equal to "fingerprint" disables fingerprint pay. A null
                    // intent, a missing extra or any other value disables wear pay instead.
                    if (intent != null && TextUtils.equals(intent.getStringExtra(SmartPayInfo.BIZTYPE), SmartPayInfo.FINGERPRINT)) {
                        SmartPayInfo.this.mIsFpPayAvailable = false;
                    } else {
                        SmartPayInfo.this.mIsWearPayAvailable = false;
                    }
                }
            };
            IntentFilter inf = new IntentFilter();
            inf.addAction(BROADCAST_SMARTPAY_CLOSED);
            LocalBroadcastManager.getInstance(context).registerReceiver(this.mSmartpayChangedReceiver, inf);
        }
    }

    public boolean isFpPayAvailable() {
        return this.mIsFpPayAvailable;
    }

    public boolean isWearPayAvailable() {
        return this.mIsWearPayAvailable;
    }
}
