/*
 * Dialog click listener that switches the pending request back on: it sets the action type and the
 * activity and coupon flags on the shared request, then forces a refresh.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.order.model.CinemaSaleOrderRequestMo;

public class SalesOrderPresenter$6 implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final SalesOrderPresenter presenter;

    SalesOrderPresenter$6(SalesOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialogInterface, which});
            return;
        }
        // All three fields are written on the same shared request object before the refresh, so
        // the reload sends the new values.
        CinemaSaleOrderRequestMo cinemaSaleOrderRequestMo = this.presenter.cinemaSalesOrderState.cinemaSaleOrderRequestMo;
        cinemaSaleOrderRequestMo.actionType = 1;
        cinemaSaleOrderRequestMo.useSaleActivityFlag = 1;
        this.presenter.cinemaSalesOrderState.cinemaSaleOrderRequestMo.useSaleCouponFlag = 1;
        // Passing true marks this as a refresh load, which makes SalesOrderPresenter$1 show its
        // progress dialog.
        this.presenter.refreshSalesOrder(true);
    }
}
