/*
 * Dialog click listener that tells the presenter's current view to close and refresh its list.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.vinterface.order.ISalesOrderView;

/**
 * The click acts on whatever view getView returns at that moment.
 */
public class SalesOrderPresenter$4 implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final SalesOrderPresenter presenter;

    SalesOrderPresenter$4(SalesOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialogInterface, which});
            return;
        }
        ((ISalesOrderView) this.presenter.getView()).closeAndRefreshList();
    }
}
