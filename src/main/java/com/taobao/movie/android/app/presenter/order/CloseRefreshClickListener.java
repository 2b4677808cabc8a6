/*
 * Handles a click on a sales-order dialog button by telling the presenter's view to close and
 * refresh its list.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.vinterface.order.ISalesOrderView;

public class CloseRefreshClickListener implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final SalesOrderPresenter presenter;

    CloseRefreshClickListener(SalesOrderPresenter presenter2) {
        this.presenter = presenter2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // If a surgeon handler supports key "1", it takes the call and the view is not touched.
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "1")) {
            incrementalChange.surgeon$dispatch("1", new Object[]{this, dialog, which});
        } else {
            ((ISalesOrderView) this.presenter.getView()).closeAndRefreshList();
        }
    }
}
