/*
 * Retries submission on a sales order when run, using the presenter and retry flag held by
 * SalesOrderPresenter's result listener.
 */
package com.taobao.movie.android.app.presenter.order;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class OrderingResultRefreshTask implements Runnable {
    private static transient ISurgeon $surgeonFlag;
    final SalesOrderPresenter.OrderingResultListener listener;

    OrderingResultRefreshTask(SalesOrderPresenter.OrderingResultListener listener2) {
        this.listener = listener2;
    }

    @Override
    public void run() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "1")) {
            incrementalChange.surgeon$dispatch("1", new Object[]{this});
        } else if (this.listener.presenter.isViewAttached()) {
            SalesOrderPresenter.OrderingResultListener orderingResultListener = this.listener;
            // The retry flag is read from the listener at run time, not when the task is built,
            // and nothing is submitted unless the view is still attached.
            SalesOrderPresenter.triggerSubmit(orderingResultListener.presenter, SalesOrderPresenter.OrderingResultListener.isNeedRetry(orderingResultListener));
        }
    }
}
