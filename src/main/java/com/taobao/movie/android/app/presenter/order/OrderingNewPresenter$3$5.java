/*
 * Dialog click listener that asks the ordering view to run its back-press handling, but only while
 * the presenter still has a view attached.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;

class OrderingNewPresenter$3$5 implements DialogInterface.OnClickListener {
    final OrderingNewPresenter$3 owner;

    OrderingNewPresenter$3$5(OrderingNewPresenter$3 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which button index is ignored, so any button wired to this listener behaves the
        // same.
        if (this.owner.presenter.isViewAttached())
            ((IOrderingNewView) this.owner.presenter.getView()).backPressed();
    }
}
