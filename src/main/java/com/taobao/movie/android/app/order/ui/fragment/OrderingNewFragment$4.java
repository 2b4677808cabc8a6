/*
 * Click listener that forwards any click to the fragment's showOrderDetail. The clicked view is
 * not used.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.view.View;

class OrderingNewFragment$4 implements View.OnClickListener {
    final OrderingNewFragment fragment;

    OrderingNewFragment$4(OrderingNewFragment orderingnewfragment) {
        fragment = orderingnewfragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showOrderDetail();
    }
}
