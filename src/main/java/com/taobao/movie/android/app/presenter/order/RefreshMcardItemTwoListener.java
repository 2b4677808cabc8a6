/*
 * Dialog click listener that calls refreshMcardItem(2) on the ordering view. Hook key "1" can
 * divert the call.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;

public class RefreshMcardItemTwoListener implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final OrderingNewPresenter presenter;

    RefreshMcardItemTwoListener(OrderingNewPresenter orderingNewPresenter) {
        this.presenter = orderingNewPresenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ISurgeon surgeon = $surgeonFlag;
        // When the hook does not handle it, the view is fetched without an isViewAttached guard
        // and refreshed with the value 2.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialog, Integer.valueOf(which)});
            return;
        }
        ((IOrderingNewView) this.presenter.getView()).refreshMcardItem(2);
    }
}
