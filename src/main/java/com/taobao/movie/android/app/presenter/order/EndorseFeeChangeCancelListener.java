/*
 * Handles the cancel button of the endorse-fee-change alert. While the view is attached, it
 * refreshes card payment on the ordering presenter and logs a click event keyed by the original
 * order id.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

public class EndorseFeeChangeCancelListener implements DialogInterface.OnClickListener {
    final OrderingNewPresenter presenter;

    EndorseFeeChangeCancelListener(OrderingNewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (presenter.isViewAttached()) {
            OrderingNewPresenter.refreshCacPayment(presenter);
            // The tracking event is skipped when there are no page params, because the id comes
            // from them.
            if (OrderingNewPresenter.getPageParam(presenter) != null) {
                presenter.getView().onOrderUTButtonClick("EndorseFeeChangeAlertViewCancelClick", "endorseId",
                        OrderingNewPresenter.getPageParam(presenter).oriTbOrderId);
            }
        }
    }
}
