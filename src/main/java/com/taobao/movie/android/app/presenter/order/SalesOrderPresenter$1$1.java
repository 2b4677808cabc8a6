/*
 * Handles the go-to-pay button of the alert that SalesOrderPresenter$1.showContent raises when
 * loaded snack-order data carries an unpaid order id. It sends the view to that unpaid order's
 * detail page.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.vinterface.order.ISalesOrderView;
import com.taobao.movie.android.integration.order.model.CinemaSalesOrderVO;

public class SalesOrderPresenter$1$1 implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * The load use case that built this listener; its presenter field gives access to the current
     * view.
     */
    final SalesOrderPresenter$1 useCase;
    /**
     * The loaded order data, kept so the click can read the unpaid order id captured when the
     * alert was shown.
     */
    final CinemaSalesOrderVO orderVo;

    SalesOrderPresenter$1$1(SalesOrderPresenter$1 useCase, CinemaSalesOrderVO cinemaSalesOrderVO) {
        this.useCase = useCase;
        this.orderVo = cinemaSalesOrderVO;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ISurgeon surgeon = $surgeonFlag;
        // When the surgeon supports this method id, the call and its arguments go to it and the
        // local body is skipped. Every overridden method in these classes starts this way.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialogInterface, which});
            return;
        }
        ((ISalesOrderView) this.useCase.presenter.getView()).gotoSaleOrderDetailByUnPay(this.orderVo.unpayOrderId);
    }
}
