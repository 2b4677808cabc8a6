/*
 * The OK button of the endorse fee change alert. When the view is attached, it confirms the change
 * on the presenter. If an ordering request exists, it then reports the click to the view as
 * "EndorseFeeChangeAlertViewOkClick", with the original order id under "endorseId".
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;

public class OrderingNewPresenter$15 implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final OrderingNewPresenter this$0;

    OrderingNewPresenter$15(OrderingNewPresenter presenter) {
        this.this$0 = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(InstrumentAPI.support($surgeonFlag, "1"))
        {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, dialog, which});
        } else if(this.this$0.isViewAttached()) {
            // The confirmation runs first, and it runs even when the ordering request is null.
            OrderingNewPresenter.confirmEndorseFeeChange(this.this$0);
            // This null check guards only the oriTbOrderId lookup for the click report.
            if(OrderingNewPresenter.getOrderingRequest(this.this$0) != null) {
                ((IOrderingNewView)this.this$0.getView()).onOrderUTButtonClick("EndorseFeeChangeAlertViewOkClick", "endorseId", OrderingNewPresenter.getOrderingRequest(this.this$0).oriTbOrderId);
            }
        }

    }
}
