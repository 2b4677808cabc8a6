/*
 * Dialog button handler that asks the attached view to redraw its payment tool section with the
 * fixed value 2, and does nothing once the view is detached.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;

class OrderingNewPresenter$9 implements DialogInterface.OnClickListener {
    final OrderingNewPresenter presenter;

    OrderingNewPresenter$9(final OrderingNewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        if (!this.presenter.isViewAttached()) {
            return;
        }
        ((IOrderingNewView) this.presenter.getView()).refreshPaymentToolView(2);
    }
}
