/*
 * Dialog button listener that tells the ordering view to refresh its Mcard item with the argument
 * 1.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;

class OrderingNewPresenter$25 implements DialogInterface.OnClickListener {
    final OrderingNewPresenter presenter;

    OrderingNewPresenter$25(OrderingNewPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The dialog and the button index are ignored, so any button wired to this listener has the
     * same effect.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        ((IOrderingNewView) this.presenter.getView()).refreshMcardItem(1);
    }
}
