/*
 * Handles the payment request for the ordering page. A progress dialog is shown while it runs.
 * Success and failure both dismiss that dialog and call refreshPaymentToolView(2) on the attached
 * view. Each callback is guarded by its own hook key and by isViewAttached.
 */
package com.taobao.movie.android.app.presenter.order;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;

import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;

public class OrderingPaymentCallback extends MtopResultSimpleListener {
    private static transient ISurgeon $surgeonFlag;
    final OrderingNewPresenter presenter;

    OrderingPaymentCallback(OrderingNewPresenter orderingNewPresenter) {
        this.presenter = orderingNewPresenter;
    }

    @Override
    public void onPreExecute() {
        ISurgeon surgeon = $surgeonFlag;
        // If hook key "1" is supported, no progress dialog is shown.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
        } else if (this.presenter.isViewAttached()) {
            ((IOrderingNewView) this.presenter.getView()).showProgressDialog("");
        }
    }

    @Override
    public void onSuccess(Object data) {
        // The cast happens before the hook check, so a non-Boolean result throws. Outside the
        // hook, the Boolean is not read: the view refresh is the same whatever it holds.
        Boolean cards = (Boolean) data;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, cards});
        } else if (this.presenter.isViewAttached()) {
            ((IOrderingNewView) this.presenter.getView()).dismissProgressDialog();
            ((IOrderingNewView) this.presenter.getView()).refreshPaymentToolView(2);
        }
    }

    /**
     * Failure runs the same built-in steps as success, so the payment tool view is redrawn either
     * way.
     */
    @Override
    public void onFail(int requestId, int errorCode, String msg) {
        ISurgeon surgeon = $surgeonFlag;
        // Hook key "3" receives the boxed request id, the error code and the message.
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(requestId), Integer.valueOf(errorCode), msg});
        } else if (this.presenter.isViewAttached()) {
            ((IOrderingNewView) this.presenter.getView()).dismissProgressDialog();
            ((IOrderingNewView) this.presenter.getView()).refreshPaymentToolView(2);
        }
    }
}
