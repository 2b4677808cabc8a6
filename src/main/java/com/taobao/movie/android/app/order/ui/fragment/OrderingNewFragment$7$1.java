/*
 * Delayed task posted after a successful card payment. If the fragment is still alive, it hides
 * the progress dialog and asks the presenter to refresh member card info with true.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.presenter.order.OrderingNewPresenter;
import com.taobao.movie.android.commonui.utils.UiUtils;

class OrderingNewFragment$7$1 implements Runnable {
    final OrderingNewFragment$7 listener;

    OrderingNewFragment$7$1(OrderingNewFragment$7 payListener) {
        listener = payListener;
    }

    @Override
    public void run() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // The check matters because this runs 1500 ms after being posted, and by then the fragment
        // may be gone.
        if (UiUtils.isFragmentAlive(listener.fragment)) {
            listener.fragment.dismissProgressDialog();
            ((OrderingNewPresenter)listener.fragment.presenter).refreshMCardInfo(true);
        }
    }
}
