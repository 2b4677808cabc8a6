/*
 * A dialog button that calls callMovie on the presenter's view, but only while that view is
 * attached. If the surgeon flag accepts key "1", this listener, the dialog and which are
 * dispatched there instead of running the body.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;

public class OrderingNewPresenter$22 implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * The owning presenter; its view is looked up at click time and not stored here, so the
     * attached check below sees the current state.
     */
    final OrderingNewPresenter this$0;

    OrderingNewPresenter$22(OrderingNewPresenter presenter) {
        this.this$0 = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(InstrumentAPI.support($surgeonFlag, "1"))
        {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, dialog, which});
        } else if(this.this$0.isViewAttached()) {
            ((IOrderingNewView)this.this$0.getView()).callMovie();
        }

    }
}
