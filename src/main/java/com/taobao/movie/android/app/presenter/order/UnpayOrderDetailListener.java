/*
 * On a dialog click, sends the sales-order view to the detail page of an unpaid order. The view is
 * reached through the presenter held by the payment loader, and the order id comes from the order
 * captured when the listener was built.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.vinterface.order.ISalesOrderView;
import com.taobao.movie.android.integration.order.model.CinemaSalesOrderVO;

public class UnpayOrderDetailListener implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final CinemaSalesOrderVO order;
    final SalesOrderPresenter.SalesPaymentLoader loader;

    UnpayOrderDetailListener(SalesOrderPresenter.SalesPaymentLoader salesPaymentLoader, CinemaSalesOrderVO cinemaSalesOrderVO) {
        this.loader = salesPaymentLoader;
        this.order = cinemaSalesOrderVO;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ISurgeon surgeon = $surgeonFlag;
        // If key "1" is supported, dispatch replaces the navigation.
        if (InstrumentAPI.support(surgeon, "1")) {
            // The built-in branch has no isViewAttached guard. It calls getView() on the loader's
            // presenter directly and passes the stored order's unpayOrderId.
            surgeon.surgeon$dispatch("1", new Object[]{this, dialog, Integer.valueOf(which)});
        } else {
            ((ISalesOrderView) this.loader.presenter.getView()).gotoSaleOrderDetailByUnPay(this.order.unpayOrderId);
        }
    }
}
