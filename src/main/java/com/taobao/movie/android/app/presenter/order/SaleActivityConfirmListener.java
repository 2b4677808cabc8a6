/*
 * On confirm, switches the pending sales order request to use the sale activity and the sale
 * coupon, and sets its action type to 1. It then reloads the sales order with those settings.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

public class SaleActivityConfirmListener implements DialogInterface.OnClickListener {
    final SalesOrderPresenter presenter;
    SaleActivityConfirmListener(SalesOrderPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        presenter.orderState.cinemaSaleOrderRequestMo.actionType = 1;
        presenter.orderState.cinemaSaleOrderRequestMo.useSaleActivityFlag = 1;
        presenter.orderState.cinemaSaleOrderRequestMo.useSaleCouponFlag = 1;
        // The flags are set before the reload so the new request carries them.
        presenter.reloadSalesOrder(true);

    }
}
