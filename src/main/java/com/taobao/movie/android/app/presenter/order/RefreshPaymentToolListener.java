/*
 * Makes a dialog button redraw the ordering page's payment tool view, calling
 * refreshPaymentToolView(2). This is the same call the payment callback makes after its request.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;

public class RefreshPaymentToolListener implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final OrderingNewPresenter presenter;

    RefreshPaymentToolListener(OrderingNewPresenter orderingNewPresenter) {
        this.presenter = orderingNewPresenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ISurgeon surgeon = $surgeonFlag;
        // The refresh runs only when the hook does not take key "1" and a view is still attached.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialog, Integer.valueOf(which)});
        } else if (this.presenter.isViewAttached()) {
            ((IOrderingNewView) this.presenter.getView()).refreshPaymentToolView(2);
        }
    }
}
