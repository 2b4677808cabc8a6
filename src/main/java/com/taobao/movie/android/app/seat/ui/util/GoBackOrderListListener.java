/*
 * Dialog button handler that asks the CheckListener to go back and then to show the order list.
 */
package com.taobao.movie.android.app.seat.ui.util;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class GoBackOrderListListener implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final CheckOrderAndLockedSeatsHelper.CheckListener listener;

    GoBackOrderListListener(CheckOrderAndLockedSeatsHelper helper, CheckOrderAndLockedSeatsHelper.CheckListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ISurgeon surgeon = $surgeonFlag;
        // If the surgeon supports id "1", the click is forwarded to it and the listener is not
        // called.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
            return;
        }
        // goBack comes before gotoOrderList, the reverse of OrderListGoBackListener. A null
        // listener makes the click do nothing.
        if (null != listener) {
            listener.goBack();
            listener.gotoOrderList();
        }

    }

}
