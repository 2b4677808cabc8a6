/*
 * Dialog click listener that submits the order again through the presenter, passing true as the
 * second argument.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class SalesOrderPresenter$5 implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final SalesOrderPresenter presenter;

    SalesOrderPresenter$5(SalesOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialogInterface, which});
            return;
        }
        // The submit only happens while a view is attached, so a dialog clicked after detaching
        // does nothing.
        if (this.presenter.isViewAttached()) {
            SalesOrderPresenter.submitOrder(this.presenter, true);
        }
    }
}
