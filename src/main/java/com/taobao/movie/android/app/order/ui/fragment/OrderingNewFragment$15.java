/*
 * Dismiss listener for the union popup window. It detaches itself from the window and clears the
 * fragment's reference to it.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import com.pnf.dex2jar3;
import com.taobao.movie.android.commonui.widget.MoviePopWindow;

class OrderingNewFragment$15 implements MoviePopWindow.OnDismissListener {
    final OrderingNewFragment fragment;

    OrderingNewFragment$15(OrderingNewFragment orderingnewfragment) {
        fragment = orderingnewfragment;
    }

    @Override
    public void onDismiss() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // The null check makes a repeated dismiss a no-op.
        if (fragment.movieUnionPopWindow != null) {
            // The listener is removed before the field is cleared, so the dismissed window stops
            // pointing back here.
            fragment.movieUnionPopWindow.addOnDismissListener(null);
            fragment.movieUnionPopWindow = null;
        }
    }
}
