/*
 * Click listener that calls onBackPressed on the activity returned by getActivity, which differs
 * from the getBaseActivity call in the dialog listener.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.view.View;

class OrderingNewFragment$6 implements View.OnClickListener {
    final OrderingNewFragment fragment;

    OrderingNewFragment$6(OrderingNewFragment orderingnewfragment) {
        fragment = orderingnewfragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().onBackPressed();
    }
}
