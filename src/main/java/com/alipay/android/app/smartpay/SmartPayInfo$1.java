/*
 * Refreshes smart-pay state when a change broadcast arrives, choosing the fingerprint update or
 * the general one from the intent's biztype extra.
 */
package com.alipay.android.app.smartpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pnf.dex2jar0;

import unnamed.LogUtils;
import unnamed.SmartPayInfo;

public class SmartPayInfo$1 extends BroadcastReceiver {
    final SmartPayInfo info;

    public SmartPayInfo$1(SmartPayInfo info) {
        this.info = info;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        dex2jar0.setFlag(dex2jar0.isEnabled() ? 1 : 0);
        LogUtils.record(1, "SmartPayInfo:SmartpayChangedBroadcast", "onReceive");
        // TextUtils.equals accepts a null extra; a null intent, a missing biztype or any value
        // other than fingerprint falls to the general smart-pay update.
        if (intent != null && TextUtils.equals(intent.getStringExtra("biztype"), "fingerprint")) {
            SmartPayInfo.updateFingerprintState(this.info, false);
        } else {
            SmartPayInfo.updateSmartPayState(this.info, false);
        }
    }
}
