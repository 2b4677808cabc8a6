/*
 * A dialog button that forwards the click to the presenter's static onAlertConfirmed. The dialog
 * and which are not passed on, and no view-attached check is made here.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class OrderingNewPresenter$33 implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final OrderingNewPresenter this$0;

    OrderingNewPresenter$33(OrderingNewPresenter presenter) {
        this.this$0 = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(InstrumentAPI.support($surgeonFlag, "1"))
        {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, dialog, which});
        } else {
            // Any view checks are left to onAlertConfirmed, which receives only the presenter.
            OrderingNewPresenter.onAlertConfirmed(this.this$0);
        }

    }
}
