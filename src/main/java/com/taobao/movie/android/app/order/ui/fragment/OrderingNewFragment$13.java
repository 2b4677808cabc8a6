/*
 * Runnable that calls showUnionTip on the fragment with a flag captured when the runnable is
 * built.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import com.pnf.dex2jar3;

class OrderingNewFragment$13 implements Runnable {
    final OrderingNewFragment fragment;
    /**
     * Set once in the constructor and passed unchanged to showUnionTip, so later changes cannot
     * affect a posted run.
     */
    final boolean showTip;

    OrderingNewFragment$13(OrderingNewFragment orderingnewfragment, boolean flag) {
        fragment = orderingnewfragment;
        showTip = flag;
    }

    @Override
    public void run() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        fragment.showUnionTip(showTip);
    }
}
