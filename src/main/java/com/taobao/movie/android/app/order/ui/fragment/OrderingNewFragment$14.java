/*
 * Runnable that closes the fragment's union tip when run, with no isAdded check of its own.
 */
package com.taobao.movie.android.app.order.ui.fragment;

class OrderingNewFragment$14 implements Runnable {
    final OrderingNewFragment fragment;

    OrderingNewFragment$14(OrderingNewFragment orderingnewfragment) {
        fragment = orderingnewfragment;
    }

    @Override
    public void run() {
        fragment.closeUnionTip();
    }
}
