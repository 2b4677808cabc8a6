/*
 * A task that, while the presenter's view is attached, closes the progress dialog and then shows
 * an alert. The alert has an empty title, a message telling the user they are acting too often and
 * should try again later, a single acknowledge button, and no listener.
 */
package com.taobao.movie.android.app.presenter.order;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;

public class OrderingNewPresenter$28 implements Runnable {
    private static transient ISurgeon $surgeonFlag;
    final OrderingNewPresenter this$0;

    OrderingNewPresenter$28(OrderingNewPresenter presenter) {
        this.this$0 = presenter;
    }

    @Override
    public void run() {
        if(InstrumentAPI.support($surgeonFlag, "1"))
        {
            // The progress dialog is dismissed before the alert so the two are not on screen
            // together.
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        } else if(this.this$0.isViewAttached()) {
            ((IOrderingNewView)this.this$0.getView()).dismissProgressDialog();
            ((IOrderingNewView)this.this$0.getView()).alert("", "您操作太频繁了，请稍后再试", "我知道了", null);
        }

    }
}
