/*
 * On a dialog click with the view attached, builds a CAC payment request from the ordering
 * presenter's page parameters and hands it to the presenter to send.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.order.model.CacPaymentRequestMo;

public class PayCacRequestListener implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final OrderingNewPresenter presenter;

    PayCacRequestListener(OrderingNewPresenter orderingNewPresenter) {
        this.presenter = orderingNewPresenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ISurgeon surgeon = $surgeonFlag;
        // Hook key "1" takes over the click, and then no request is built.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialog, Integer.valueOf(which)});
        } else if (this.presenter.isViewAttached()) {
            // A new request object is made on each click, so repeated clicks send separate
            // requests rather than sharing one.
            CacPaymentRequestMo request = new CacPaymentRequestMo();
            // initParam must run before callRequestCacPayment so the request carries the page
            // parameters.
            request.initParam(OrderingNewPresenter.getPageParam(this.presenter));
            // The presenter's static helper takes the presenter itself as its first argument.
            OrderingNewPresenter.callRequestCacPayment(this.presenter, request);
        }
    }
}
