/*
 * Dismiss listener for the price detail popup. It turns the bottom view's price arrow back and
 * drops the fragment's popupDetailWindow reference.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import com.pnf.dex2jar3;
import com.taobao.movie.android.commonui.utils.UiUtils;

class OrderingNewFragment$17 implements android.widget.PopupWindow.OnDismissListener {
    final OrderingNewFragment fragment;

    OrderingNewFragment$17(OrderingNewFragment orderingnewfragment) {
        fragment = orderingnewfragment;
    }

    @Override
    public void onDismiss() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // If the fragment is not alive or the bottom view is null, nothing is reset, and that
        // includes popupDetailWindow.
        if (UiUtils.isFragmentAlive(fragment) && fragment.orderingBottomView != null) {
            fragment.orderingBottomView.changePriceArrow(false);
            fragment.popupDetailWindow = null;
        }
    }
}
