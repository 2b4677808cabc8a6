/*
 * A dialog button that, while the presenter's view is attached, opens the order detail for
 * oriTbOrderId taken from the presenter's ordering request, passing false as the second argument.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;

public class OrderingNewPresenter$14 implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final OrderingNewPresenter this$0;

    OrderingNewPresenter$14(OrderingNewPresenter presenter) {
        this.this$0 = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The ordering request is read here with no null check, so it must exist whenever this
        // button can be pressed.
        if(InstrumentAPI.support($surgeonFlag, "1"))
        {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, dialog, which});
        } else if(this.this$0.isViewAttached()) {
            ((IOrderingNewView)this.this$0.getView()).gotoOrderDetail(OrderingNewPresenter.getOrderingRequest(this.this$0).oriTbOrderId, false);
        }

    }
}
