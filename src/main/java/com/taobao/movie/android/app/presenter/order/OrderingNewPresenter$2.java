/*
 * A dialog button that starts a new payment solution query. It builds a CacPaymentRequestMo from
 * the presenter's current ordering request and passes it to requestPaymentSolution, but only while
 * the view is attached.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.order.model.CacPaymentRequestMo;

public class OrderingNewPresenter$2 implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final OrderingNewPresenter this$0;

    OrderingNewPresenter$2(OrderingNewPresenter presenter) {
        this.this$0 = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(InstrumentAPI.support($surgeonFlag, "1"))
        {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, dialog, which});
        } else if(this.this$0.isViewAttached()) {
            // A new request object is built on every click.
            CacPaymentRequestMo requestMo = new CacPaymentRequestMo();
            // initParam fills the request from the ordering request before it is handed to
            // requestPaymentSolution, so it must run first.
            requestMo.initParam(OrderingNewPresenter.getOrderingRequest(this.this$0));
            // The presenter takes over the filled request from here.
            OrderingNewPresenter.requestPaymentSolution(this.this$0, requestMo);
        }

    }
}
