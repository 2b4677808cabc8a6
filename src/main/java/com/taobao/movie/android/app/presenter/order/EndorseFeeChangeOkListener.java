/*
 * Handles the OK button of the endorse-fee-change alert. While the view is attached, it shows the
 * card-payment content and then logs the OK click with the original order id.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

public class EndorseFeeChangeOkListener implements DialogInterface.OnClickListener {
    final OrderingNewPresenter presenter;

    EndorseFeeChangeOkListener(OrderingNewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (presenter.isViewAttached()) {
            // Unlike the cancel handler, which refreshes card payment first, this path goes
            // straight to showing the content.
            OrderingNewPresenter.showCacContent(presenter);
            if (OrderingNewPresenter.getPageParam(presenter) != null) {
                presenter.getView().onOrderUTButtonClick("EndorseFeeChangeAlertViewOkClick", "endorseId",
                        OrderingNewPresenter.getPageParam(presenter).oriTbOrderId);
            }
        }
    }
}
