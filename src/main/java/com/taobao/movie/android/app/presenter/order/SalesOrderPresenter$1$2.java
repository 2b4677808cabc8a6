/*
 * Handles the cancel-order button of the unpaid-order alert. It asks SalesOrderPresenter to cancel
 * the unpaid order whose id came with the loaded data, and SalesOrderPresenter$2 then reports the
 * result to the view.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.order.model.CinemaSalesOrderVO;

public class SalesOrderPresenter$1$2 implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final SalesOrderPresenter$1 useCase;
    final CinemaSalesOrderVO orderVo;

    SalesOrderPresenter$1$2(SalesOrderPresenter$1 useCase, CinemaSalesOrderVO cinemaSalesOrderVO) {
        this.useCase = useCase;
        this.orderVo = cinemaSalesOrderVO;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialogInterface, which});
            return;
        }
        // Nothing here checks whether the view is still attached; the static cancel helper
        // receives the presenter and the unpaid order id.
        SalesOrderPresenter.cancelUnpaySaleOrder(this.useCase.presenter, this.orderVo.unpayOrderId);
    }
}
