/*
 * Dialog click listener for the sales-order list. It closes an unpaid order through the presenter
 * that the payment loader holds. The order and the loader are fixed when the listener is built.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.order.model.CinemaSalesOrderVO;

public class UnpayOrderCancelListener implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final CinemaSalesOrderVO order;
    final SalesOrderPresenter.SalesPaymentLoader loader;

    UnpayOrderCancelListener(SalesOrderPresenter.SalesPaymentLoader salesPaymentLoader, CinemaSalesOrderVO cinemaSalesOrderVO) {
        this.loader = salesPaymentLoader;
        this.order = cinemaSalesOrderVO;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ISurgeon surgeon = $surgeonFlag;
        // Hook key "1" gets the listener, the dialog and the boxed button index. The order is then
        // not closed.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialog, Integer.valueOf(which)});
        } else {
            // The order id is read from the stored order at click time, and there is no
            // view-attached check before the close.
            SalesOrderPresenter.closeUnpaidOrder(this.loader.presenter, this.order.unpayOrderId);
        }
    }
}
