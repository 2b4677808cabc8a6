/*
 * Dialog button handler whose only effect, when a listener exists, is to ask it to go back. The
 * dialog is not dismissed in this handler.
 */
package com.taobao.movie.android.app.seat.ui.util;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.seat.ui.util.CheckOrderAndLockedSeatsHelper.CheckListener;

public class CheckOrderAndLockedSeatsHelper$4 implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final CheckListener listener;

    CheckOrderAndLockedSeatsHelper$4(CheckOrderAndLockedSeatsHelper checkOrderAndLockedSeatsHelper, CheckListener checkListener) {
        this.listener = checkListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ISurgeon surgeon = $surgeonFlag;
        // If the instrumentation supports key "1", the click is forwarded there and the method
        // returns early.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialogInterface, i});
            return;
        }
        CheckListener checkListener = this.listener;
        if (checkListener != null) {
            checkListener.goBack();
        }
    }
}
