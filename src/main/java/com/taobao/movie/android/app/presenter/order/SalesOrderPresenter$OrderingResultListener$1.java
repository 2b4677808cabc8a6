/*
 * Runnable created by OrderingResultListener that submits the order again through its presenter.
 * It passes along the listener's user-confirm state.
 */
package com.taobao.movie.android.app.presenter.order;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * The run is a no-op once the presenter's view has detached.
 */
public class SalesOrderPresenter$OrderingResultListener$1 implements Runnable {
    private static transient ISurgeon $surgeonFlag;
    final SalesOrderPresenter.OrderingResultListener listener;

    SalesOrderPresenter$OrderingResultListener$1(SalesOrderPresenter.OrderingResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // The attachment check keeps a late run from submitting for a screen that is already gone.
        if (this.listener.getPresenter().isViewAttached()) {
            SalesOrderPresenter.OrderingResultListener listener = this.listener;
            // isUserConfirm reads the flag from this listener at run time, not when the runnable
            // was created.
            SalesOrderPresenter.submitOrder(listener.getPresenter(), SalesOrderPresenter.OrderingResultListener.isUserConfirm(listener));
        }
    }
}
