/*
 * Dialog button handler that closes the first unpaid order and then re-runs the seat-page check.
 * When unpaid orders exist and a listener is present, it asks the listener to close the first by
 * tbOrderId and drops that order from the shared UnpayOrderInfo. The helper's checkSeatPage then
 * runs on the shortened data, and a false result is reported as finished.
 */
package com.taobao.movie.android.app.seat.ui.util;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.seat.ui.util.CheckOrderAndLockedSeatsHelper.CheckListener;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.seat.model.SeatPageMo;
import com.taobao.movie.android.integration.seat.model.UnpayOrderInfo;
import com.taobao.movie.android.utils.DataUtil;

public class CheckOrderAndLockedSeatsHelper$2 implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final BaseActivity activity;
    final CheckOrderAndLockedSeatsHelper helper;
    final CheckListener listener;
    final SeatPageMo seatPage;

    CheckOrderAndLockedSeatsHelper$2(CheckOrderAndLockedSeatsHelper checkOrderAndLockedSeatsHelper, SeatPageMo seatPageMo, CheckListener checkListener, BaseActivity baseActivity) {
        this.helper = checkOrderAndLockedSeatsHelper;
        this.seatPage = seatPageMo;
        this.listener = checkListener;
        this.activity = baseActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ISurgeon surgeon = $surgeonFlag;
        // When the dispatcher supports key "1", it receives the click and nothing below runs.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialogInterface, i});
            return;
        }
        if (!DataUtil.isEmpty(this.seatPage.unPayOrderinfo.unPayOrders) && this.seatPage.unPayOrderinfo.unPayOrders.size() >= 1) {
            CheckListener checkListener = this.listener;
            if (checkListener != null) {
                checkListener.closeOrder(this.seatPage.unPayOrderinfo.unPayOrders.get(0).tbOrderId);
                UnpayOrderInfo unpayOrderInfo = this.seatPage.unPayOrderinfo;
                // The count and the list shrink together. For example, two unpaid orders with a
                // count of 2 become one order with a count of 1, so the re-check sees only the
                // remaining order.
                unpayOrderInfo.currentPayingOrderSize--;
                unpayOrderInfo.unPayOrders.remove(0);
            }
        }
        // This runs even without a listener, in which case no order was closed and the same data
        // is checked again.
        if (!this.helper.checkSeatPage(this.activity, this.seatPage, this.listener) && this.listener != null) {
            this.listener.onCheckFinish();
        }
    }
}
