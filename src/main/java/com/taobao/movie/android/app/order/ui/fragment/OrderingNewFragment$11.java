/*
 * Callback the presenter runs after showing content. It closes the member card popup and then
 * calls checkIsShowTip with false.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.presenter.order.OrderingNewPresenter;

class OrderingNewFragment$11 implements OrderingNewPresenter.OnAfterCacShowContent {
    final OrderingNewFragment fragment;

    OrderingNewFragment$11(OrderingNewFragment orderingnewfragment) {
        fragment = orderingnewfragment;
    }

    @Override
    public void onShowContent() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Skipped once the fragment is no longer added, so neither call reaches a detached
        // fragment.
        if (fragment.isAdded()) {
            fragment.closeMCardPopupWindow();
            fragment.checkIsShowTip(false);
        }
    }
}
