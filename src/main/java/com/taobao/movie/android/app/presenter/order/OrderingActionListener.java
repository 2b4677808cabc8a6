/*
 * Runs the ordering presenter's ordering action when a dialog button is clicked, unless hook key
 * "1" diverts the click.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class OrderingActionListener implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final OrderingNewPresenter presenter;

    OrderingActionListener(OrderingNewPresenter orderingNewPresenter) {
        this.presenter = orderingNewPresenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialog, Integer.valueOf(which)});
        } else {
            // This calls the presenter's static helper with the stored presenter and does no
            // isViewAttached check first.
            OrderingNewPresenter.performOrderingAction(this.presenter);
        }
    }
}
