/*
 * Asks the order service for a payment solution on behalf of OrderingNewPresenter and hands the
 * outcome back to it. fetchData first records the request on the presenter, then sends it through
 * the presenter's order service with this callback as listener. onDataLoaded and onError each run
 * the base view-state handling before passing the same initCache flag and data or error details to
 * the presenter.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;
import com.taobao.movie.android.integration.order.model.CacPaymentRequestMo;
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;

public class PaymentSolutionCallback extends AbstractLceePresenter<IOrderingNewView>.ViewStateCallbackSecond<PaymentSolutionCacVO> {
    private static transient ISurgeon $surgeonFlag;
    final OrderingNewPresenter presenter;
    final CacPaymentRequestMo requestMo;

    PaymentSolutionCallback(OrderingNewPresenter presenter, Context context, CacPaymentRequestMo requestMo2) {
        // A qualified superclass constructor call is needed because the base callback is an inner
        // class of AbstractLceePresenter, so the presenter becomes its outer instance.
        presenter.super(context);
        this.presenter = presenter;
        this.requestMo = requestMo2;
    }

    @Override
    protected void fetchData() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "1")) {
            incrementalChange.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // The presenter's stored request is set before the call, so it matches the request in
        // flight.
        OrderingNewPresenter.setCacPaymentRequest(this.presenter, this.requestMo);
        // Tagged with the presenter's hashCode, with this callback receiving the result.
        OrderingNewPresenter.getOrderExtService(this.presenter).consultPaymentSolution69(this.presenter.hashCode(), this.requestMo, this);
    }

    @Override
    protected void onDataLoaded(boolean initCache, PaymentSolutionCacVO data) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "2")) {
            incrementalChange.surgeon$dispatch("2", new Object[]{this, initCache, data});
            return;
        }
        super.onDataLoaded(initCache, data);
        // The base handling runs first, and then the presenter applies the solution.
        this.presenter.updatePaymentSolution(initCache, data);
    }

    @Override
    protected void onError(boolean initCache, int code, int errorCode, String msg) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "3")) {
            incrementalChange.surgeon$dispatch("3", new Object[]{this, initCache, code, errorCode, msg});
            return;
        }
        super.onError(initCache, code, errorCode, msg);
        // The presenter shows the error only after the base error handling has run.
        this.presenter.showCacError(initCache, code, errorCode, msg);
    }
}
