/*
 * Dialog button handler reached through CardOrderInfoListener's presenter. It dismisses the
 * clicked dialog first, then asks the view to refresh its card item with the value 4, without
 * checking whether the view is attached.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;

class OrderingNewPresenter$CardOrderInfoListener$1 implements DialogInterface.OnClickListener {
    final OrderingNewPresenter.CardOrderInfoListener listener;

    OrderingNewPresenter$CardOrderInfoListener$1(final OrderingNewPresenter.CardOrderInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
        ((IOrderingNewView) this.listener.presenter.getView()).refreshMcardItem(4);
    }
}
