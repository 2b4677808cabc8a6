/*
 * Ends a rapid repeat submission on the ordering page by closing the progress dialog and showing a
 * try-again-later alert.
 */
package com.taobao.movie.android.app.presenter.order;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;

public class RepeatSubmitAlertTask implements Runnable {
    private static transient ISurgeon $surgeonFlag;
    final OrderingNewPresenter presenter;

    RepeatSubmitAlertTask(OrderingNewPresenter presenter2) {
        this.presenter = presenter2;
    }

    @Override
    public void run() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "1")) {
            incrementalChange.surgeon$dispatch("1", new Object[]{this});
        } else if (this.presenter.isViewAttached()) {
            ((IOrderingNewView) this.presenter.getView()).dismissProgressDialog();
            ((IOrderingNewView) this.presenter.getView()).alert("", "您操作太频繁了，请稍后再试", "我知道了", null);
        }
    }
}
