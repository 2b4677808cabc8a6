/*
 * Dialog button handler that, while the view is attached, opens the detail page of the original
 * order. The order id comes from the ordering presenter's page params, and false is passed as the
 * second argument.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

public class OrderDetailClickListener implements DialogInterface.OnClickListener {
    final OrderingNewPresenter presenter;

    OrderDetailClickListener(OrderingNewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (presenter.isViewAttached()) {
            presenter.getView().gotoOrderDetail(OrderingNewPresenter.getPageParam(presenter).oriTbOrderId, false);
        }
    }
}
