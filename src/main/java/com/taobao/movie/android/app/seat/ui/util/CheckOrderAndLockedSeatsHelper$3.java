/*
 * Dialog button handler that, when a listener is present, first navigates back and then opens the
 * order list. With no listener, the click has no effect beyond the instrumentation check.
 */
package com.taobao.movie.android.app.seat.ui.util;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.seat.ui.util.CheckOrderAndLockedSeatsHelper.CheckListener;

public class CheckOrderAndLockedSeatsHelper$3 implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final CheckListener listener;

    CheckOrderAndLockedSeatsHelper$3(CheckOrderAndLockedSeatsHelper checkOrderAndLockedSeatsHelper, CheckListener checkListener) {
        this.listener = checkListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ISurgeon surgeon = $surgeonFlag;
        // A dispatcher supporting key "1" handles the click in place of the steps below.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialogInterface, i});
            return;
        }
        CheckListener checkListener = this.listener;
        if (checkListener != null) {
            // goBack comes before gotoOrderList here.
            checkListener.goBack();
            this.listener.gotoOrderList();
        }
    }
}
