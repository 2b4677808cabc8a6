/*
 * Dialog button handler that, while the view is attached, opens the order detail page for
 * pageParam's original order id, passing false as the second argument.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;

class OrderingNewPresenter$5 implements DialogInterface.OnClickListener {
    final OrderingNewPresenter presenter;

    OrderingNewPresenter$5(final OrderingNewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        if (!this.presenter.isViewAttached()) {
            return;
        }
        ((IOrderingNewView) this.presenter.getView()).gotoOrderDetail(this.presenter.pageParam.oriTbOrderId, false);
    }
}
