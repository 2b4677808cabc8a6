/*
 * Dialog button handler that asks the CheckListener to show the order list and then to go back.
 */
package com.taobao.movie.android.app.seat.ui.util;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class OrderListGoBackListener implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final CheckOrderAndLockedSeatsHelper.CheckListener listener;

    OrderListGoBackListener(CheckOrderAndLockedSeatsHelper helper, CheckOrderAndLockedSeatsHelper.CheckListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ISurgeon surgeon = $surgeonFlag;
        // A surgeon that supports id "1" receives the click instead of the listener.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
            return;
        }
        // gotoOrderList runs before goBack, the reverse of GoBackOrderListListener. Without a
        // listener the click has no effect.
        if (null != listener) {
            listener.gotoOrderList();
            listener.goBack();
        }

    }

}
