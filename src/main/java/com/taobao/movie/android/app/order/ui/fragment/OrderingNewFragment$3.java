/*
 * Click listener that forwards any click to the fragment's doOrdering. The clicked view is not
 * used.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.view.View;

class OrderingNewFragment$3 implements View.OnClickListener {
    final OrderingNewFragment fragment;

    OrderingNewFragment$3(OrderingNewFragment orderingnewfragment) {
        fragment = orderingnewfragment;
    }

    @Override
    public void onClick(View view) {
        fragment.doOrdering();
    }
}
