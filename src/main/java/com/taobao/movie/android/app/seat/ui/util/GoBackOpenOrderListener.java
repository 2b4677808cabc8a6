/*
 * Dialog button handler that goes back and then opens the first unpaid order from the seat page
 * model, if any exists.
 */
package com.taobao.movie.android.app.seat.ui.util;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.seat.model.SeatPageMo;

import unnamed.CollectionUtils6;

public class GoBackOpenOrderListener implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final SeatPageMo seatPage;

    final CheckOrderAndLockedSeatsHelper.CheckListener listener;

    GoBackOpenOrderListener(CheckOrderAndLockedSeatsHelper helper, CheckOrderAndLockedSeatsHelper.CheckListener listener, SeatPageMo seatPage) {
        this.listener = listener;
        this.seatPage = seatPage;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ISurgeon surgeon = $surgeonFlag;
        // A surgeon that supports id "1" takes the click with this, dialog and which.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
            return;
        }
        // Nothing happens without a listener, not even the order lookup.
        if (null != listener) {
            listener.goBack();
            // goBack always runs first. The order list is only read here, and an empty list means
            // no order is opened.
            if (!CollectionUtils6.isEmpty(seatPage.unPayOrderinfo.unPayOrders)) {
                listener.openOrder(seatPage.unPayOrderinfo.unPayOrders.get(0).tbOrderId);
            }

        }

    }

}
