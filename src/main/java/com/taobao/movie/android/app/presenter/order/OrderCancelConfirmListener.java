/*
 * Confirms a sales order dialog by asking the sales order presenter to trigger its submit again,
 * passing true.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

public class OrderCancelConfirmListener implements DialogInterface.OnClickListener {
    final SalesOrderPresenter presenter;

    OrderCancelConfirmListener(SalesOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A click that arrives after the view has detached does nothing.
        if (presenter.isViewAttached()) {
            SalesOrderPresenter.triggerSubmit(presenter, true);
        }
    }
}
