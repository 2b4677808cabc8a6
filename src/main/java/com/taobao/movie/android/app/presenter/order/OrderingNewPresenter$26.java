/*
 * Dialog button listener that calls the presenter's cancelUnpayOrder, whichever button was
 * pressed.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

class OrderingNewPresenter$26 implements DialogInterface.OnClickListener {
    final OrderingNewPresenter presenter;

    OrderingNewPresenter$26(OrderingNewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.presenter.cancelUnpayOrder();
    }
}
