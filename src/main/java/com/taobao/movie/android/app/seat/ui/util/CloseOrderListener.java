/*
 * Dialog button handler that closes the first unpaid order in the seat page model and then reruns
 * the seat-page check. The model is changed in place, so the rerun sees the order list and paying
 * count after the close.
 */
package com.taobao.movie.android.app.seat.ui.util;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.seat.model.SeatPageMo;

import unnamed.CollectionUtils6;

public class CloseOrderListener implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final SeatPageMo seatPage;
    final CheckOrderAndLockedSeatsHelper.CheckListener listener;
    final BaseActivity activity;
    final CheckOrderAndLockedSeatsHelper helper;
    CloseOrderListener(CheckOrderAndLockedSeatsHelper helper,SeatPageMo seatPage, CheckOrderAndLockedSeatsHelper.CheckListener listener,BaseActivity activity) {
        this.helper=helper;
        this.seatPage = seatPage;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ISurgeon surgeon = $surgeonFlag;
        // A surgeon that supports id "1" takes the click, and the order list is then left
        // untouched.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
            return;
        }
        // The size test repeats the emptiness test. Orders are closed and removed only when a
        // listener exists, so with a null listener the list and the count stay as they were.
        if (!CollectionUtils6.isEmpty(seatPage.unPayOrderinfo.unPayOrders)
                && seatPage.unPayOrderinfo.unPayOrders.size() >= 1) {
            if (null != listener) {
                // The order id is read before index 0 is removed, so it names the order being
                // closed.
                listener.closeOrder(seatPage.unPayOrderinfo.unPayOrders.get(0).tbOrderId);
                // For example, two unpaid orders leave one, and currentPayingOrderSize drops by
                // one.
                --seatPage.unPayOrderinfo.currentPayingOrderSize;
                seatPage.unPayOrderinfo.unPayOrders.remove(0);
            }
        }
        // The check reruns whether or not an order was closed. A false result finishes the check.
        if (!helper.checkSeatPage(activity, seatPage, listener)) {
            if (null != listener) {
                listener.onCheckFinish();
            }
        }
    }

}
