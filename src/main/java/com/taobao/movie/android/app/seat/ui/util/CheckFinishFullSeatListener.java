/*
 * Dialog button handler that ends the seat check while staying on the page. A click notifies the
 * optional CheckListener and dismisses the dialog. It then may send a full-seat tracking call with
 * false, but only if the helper's static accessors allow it.
 */
package com.taobao.movie.android.app.seat.ui.util;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class CheckFinishFullSeatListener implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final CheckOrderAndLockedSeatsHelper.CheckListener listener;
    final CheckOrderAndLockedSeatsHelper helper;

    CheckFinishFullSeatListener(CheckOrderAndLockedSeatsHelper helper, CheckOrderAndLockedSeatsHelper.CheckListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ISurgeon surgeon = $surgeonFlag;
        // A surgeon that supports id "1" takes the click with this, dialog and which, and nothing
        // below runs.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
            return;
        }
        if (null != listener) {
            listener.onCheckFinish();
        }
        dialog.dismiss();
        // All three conditions must hold. The listener getter is called twice, once here for the
        // null test and once more to make the call.
        if (CheckOrderAndLockedSeatsHelper.isVipSpecialEnabled(helper)
                && CheckOrderAndLockedSeatsHelper.isShowFullSeatUt(helper)
                && CheckOrderAndLockedSeatsHelper.getVipSpecialLister(helper) != null) {
            CheckOrderAndLockedSeatsHelper.getVipSpecialLister(helper).doFullSeatUT(false);
        }
    }

}
