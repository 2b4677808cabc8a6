/*
 * A dialog button that calls refreshMcardItem with the value 1 on the presenter's view. When the
 * surgeon flag supports key "1", the click and its arguments are dispatched there instead.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;

public class OrderingNewPresenter$32 implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final OrderingNewPresenter this$0;

    OrderingNewPresenter$32(OrderingNewPresenter presenter) {
        this.this$0 = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(InstrumentAPI.support($surgeonFlag, "1"))
        {
            // getView is used directly, with no attached check, so this relies on the view
            // outliving the dialog.
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, dialog, which});
        } else {
            ((IOrderingNewView)this.this$0.getView()).refreshMcardItem(1);
        }

    }
}
