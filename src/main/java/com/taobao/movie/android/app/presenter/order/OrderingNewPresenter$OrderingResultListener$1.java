/*
 * A task that, when run while the presenter's view is attached, submits the seat order on the
 * presenter that owns the listener.
 */
package com.taobao.movie.android.app.presenter.order;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class OrderingNewPresenter$OrderingResultListener$1 implements Runnable {
    private static transient ISurgeon $surgeonFlag;
    /**
     * The listener that created this task; its this$0 is the OrderingNewPresenter whose order gets
     * submitted.
     */
    final OrderingNewPresenter.OrderingResultListener this$1;

    OrderingNewPresenter$OrderingResultListener$1(OrderingNewPresenter.OrderingResultListener listener) {
        this.this$1 = listener;
    }

    @Override
    public void run() {
        if(InstrumentAPI.support($surgeonFlag, "1"))
        {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        } else if(this.this$1.this$0.isViewAttached()) {
            // submitSeatOrder is reached through this$1.this$0, so it always acts on the presenter
            // behind the creating listener.
            this.this$1.this$0.submitSeatOrder();
        }

    }
}
