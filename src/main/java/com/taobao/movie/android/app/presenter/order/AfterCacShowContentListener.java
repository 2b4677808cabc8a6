/*
 * Runs the ordering presenter's after-CAC-show step when the presenter fires its
 * OnAfterCacShowContent hook, and only while a view is attached to that presenter.
 */
package com.taobao.movie.android.app.presenter.order;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class AfterCacShowContentListener implements OrderingNewPresenter.OnAfterCacShowContent {
    private static transient ISurgeon $surgeonFlag;
    final OrderingNewPresenter presenter;

    AfterCacShowContentListener(OrderingNewPresenter orderingNewPresenter) {
        this.presenter = orderingNewPresenter;
    }

    @Override
    public void onDoingsth() {
        ISurgeon surgeon = $surgeonFlag;
        // When the static hook handles key "1", the call goes to surgeon$dispatch instead, and the
        // presenter is not touched.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
        } else if (this.presenter.isViewAttached()) {
            OrderingNewPresenter.afterCacShowContent(this.presenter);
        }
    }
}
