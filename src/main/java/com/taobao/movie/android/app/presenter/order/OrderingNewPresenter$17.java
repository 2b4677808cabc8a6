/*
 * Forwards onDoingsth to the presenter's static onCacContentShown, but only while the view is
 * attached. If the surgeon flag accepts key "1", the call goes to surgeon$dispatch instead.
 */
package com.taobao.movie.android.app.presenter.order;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class OrderingNewPresenter$17 implements OrderingNewPresenter.OnAfterCacShowContent {
    private static transient ISurgeon $surgeonFlag;
    final OrderingNewPresenter this$0;

    OrderingNewPresenter$17(OrderingNewPresenter presenter) {
        this.this$0 = presenter;
    }

    @Override
    public void onDoingsth() {
        if(InstrumentAPI.support($surgeonFlag, "1"))
        {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        } else if(this.this$0.isViewAttached()) {
            // Passing this$0 lets the static helper act on the presenter that owns this callback.
            OrderingNewPresenter.onCacContentShown(this.this$0);
        }

    }
}
