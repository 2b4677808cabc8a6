/*
 * Dialog button handler that only asks the CheckListener to go back.
 */
package com.taobao.movie.android.app.seat.ui.util;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class GoBackListener implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final CheckOrderAndLockedSeatsHelper.CheckListener listener;

    GoBackListener(CheckOrderAndLockedSeatsHelper helper, CheckOrderAndLockedSeatsHelper.CheckListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ISurgeon surgeon = $surgeonFlag;
        // If the surgeon supports id "1", it handles the click instead.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
            return;
        }
        // With a null listener the click does nothing. The dialog is not dismissed here.
        if (null != listener) {
            listener.goBack();
        }

    }

}
