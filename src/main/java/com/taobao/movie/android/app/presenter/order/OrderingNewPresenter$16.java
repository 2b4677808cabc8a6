/*
 * The cancel button of the endorse fee change alert. When the view is attached, it cancels the
 * change on the presenter. If an ordering request exists, it then reports the click to the view as
 * "EndorseFeeChangeAlertViewCancelClick", with the original order id under "endorseId".
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;

public class OrderingNewPresenter$16 implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final OrderingNewPresenter this$0;

    OrderingNewPresenter$16(OrderingNewPresenter presenter) {
        this.this$0 = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(InstrumentAPI.support($surgeonFlag, "1"))
        {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, dialog, which});
        } else if(this.this$0.isViewAttached()) {
            // The cancel runs before the report, and it still runs when getOrderingRequest returns
            // null.
            OrderingNewPresenter.cancelEndorseFeeChange(this.this$0);
            // The report needs oriTbOrderId, so it is skipped when there is no ordering request.
            if(OrderingNewPresenter.getOrderingRequest(this.this$0) != null) {
                ((IOrderingNewView)this.this$0.getView()).onOrderUTButtonClick("EndorseFeeChangeAlertViewCancelClick", "endorseId", OrderingNewPresenter.getOrderingRequest(this.this$0).oriTbOrderId);
            }
        }

    }
}
