/*
 * Turns any broadcast it receives into an onChanged call on the info object's listener; the
 * intent's action and extras are not read.
 */
package com.alipay.android.app.settings.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pnf.dex2jar0;

import unnamed.DeductListInfo;
import unnamed.LogUtils;

public class DeductListInfo$1 extends BroadcastReceiver {
    final DeductListInfo info;

    public DeductListInfo$1(DeductListInfo info) {
        this.info = info;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        dex2jar0.setFlag(dex2jar0.isEnabled() ? 1 : 0);
        LogUtils.record(1, "SettingDeductPage:mDeductListChangedReceiver", "onReceive");
        // With no listener set, the broadcast is only logged.
        if (DeductListInfo.getListener(this.info) != null) {
            DeductListInfo.getListener(this.info).onChanged();
        }
    }
}
