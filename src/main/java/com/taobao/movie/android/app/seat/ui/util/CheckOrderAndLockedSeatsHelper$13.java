/*
 * Dialog button handler that reports the check as finished and dismisses the dialog. It then calls
 * doFullSeatUT(false) on the helper's VIP special listener, but only when the helper has both its
 * VIP and full-seat UT flags on and that listener is set. The helper is kept so these flags are
 * read at click time.
 */
package com.taobao.movie.android.app.seat.ui.util;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.seat.ui.util.CheckOrderAndLockedSeatsHelper.CheckListener;

public class CheckOrderAndLockedSeatsHelper$13 implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final CheckOrderAndLockedSeatsHelper helper;
    final CheckListener listener;

    CheckOrderAndLockedSeatsHelper$13(CheckOrderAndLockedSeatsHelper checkOrderAndLockedSeatsHelper, CheckListener checkListener) {
        this.helper = checkOrderAndLockedSeatsHelper;
        this.listener = checkListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ISurgeon surgeon = $surgeonFlag;
        // Forwarded to the dispatcher, with an early return, when it supports key "1".
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialogInterface, i});
            return;
        }
        CheckListener checkListener = this.listener;
        if (checkListener != null) {
            checkListener.onCheckFinish();
        }
        dialogInterface.dismiss();
        // The getter is called again after the null check, so it must return the same non-null
        // listener both times.
        if (CheckOrderAndLockedSeatsHelper.isVipUtEnabled(this.helper) && CheckOrderAndLockedSeatsHelper.isFullSeatUtEnabled(this.helper) && CheckOrderAndLockedSeatsHelper.getVipSpecialLister(this.helper) != null) {
            CheckOrderAndLockedSeatsHelper.getVipSpecialLister(this.helper).doFullSeatUT(false);
        }
    }
}
