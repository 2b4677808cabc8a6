/*
 * Callback the presenter runs after showing content. It closes the member card popup and calls
 * checkIsShowTip with true, which is its only difference from the false variant.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.presenter.order.OrderingNewPresenter;

class OrderingNewFragment$12 implements OrderingNewPresenter.OnAfterCacShowContent {
    final OrderingNewFragment fragment;

    OrderingNewFragment$12(OrderingNewFragment orderingnewfragment) {
        fragment = orderingnewfragment;
    }

    @Override
    public void onShowContent() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Nothing is done unless the fragment is still added to its activity.
        if (fragment.isAdded()) {
            fragment.closeMCardPopupWindow();
            fragment.checkIsShowTip(true);
        }
    }
}
