/*
 * Dialog button listener that makes the ordering view handle a back press, but only while the
 * enclosing presenter still has a view attached.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;

class OrderingNewPresenter$1$3 implements DialogInterface.OnClickListener {
    final OrderingNewPresenter$1 useCase;

    OrderingNewPresenter$1$3(OrderingNewPresenter$1 useCase) {
        this.useCase = useCase;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Checking attachment first keeps a late click from calling into a view the presenter no
        // longer holds.
        if (this.useCase.presenter.isViewAttached()) {
            ((IOrderingNewView) this.useCase.presenter.getView()).backPressed();
        }

    }
}
