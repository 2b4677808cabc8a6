/*
 * Handles a dialog's cancel button: it reloads CAC payment content through refreshCacPayment, then
 * reports a click event keyed endorseId with the original order id.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;

class OrderingNewPresenter$7 implements DialogInterface.OnClickListener {
    final OrderingNewPresenter presenter;

    OrderingNewPresenter$7(final OrderingNewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        if (!this.presenter.isViewAttached()) {
            return;
        }
        this.presenter.refreshCacPayment();
        // The reload still runs when pageParam is null; only the click report, which needs the
        // order id, is skipped.
        if (this.presenter.pageParam == null) {
            return;
        }
        ((IOrderingNewView) this.presenter.getView()).onOrderUTButtonClick("EndorseFeeChangeAlertViewCancelClick", "endorseId", this.presenter.pageParam.oriTbOrderId);
    }
}
