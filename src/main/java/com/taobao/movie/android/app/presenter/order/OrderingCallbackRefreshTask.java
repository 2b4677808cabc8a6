/*
 * Refreshes the ordering page when run, reaching OrderingNewPresenter through the stored result
 * listener.
 */
package com.taobao.movie.android.app.presenter.order;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class OrderingCallbackRefreshTask implements Runnable {
    private static transient ISurgeon $surgeonFlag;
    final OrderingNewPresenter.OrderingResultListener callback;

    OrderingCallbackRefreshTask(OrderingNewPresenter.OrderingResultListener callback2) {
        this.callback = callback2;
    }

    @Override
    public void run() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "1")) {
            incrementalChange.surgeon$dispatch("1", new Object[]{this});
        } else if (this.callback.presenter.isViewAttached()) {
            this.callback.presenter.refreshOrdering();
        }
    }
}
