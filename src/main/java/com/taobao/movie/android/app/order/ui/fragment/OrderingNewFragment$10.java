/*
 * Dialog button listener that sends the fragment's activity back, as a back key press would.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.content.DialogInterface;

class OrderingNewFragment$10 implements android.content.DialogInterface.OnClickListener {
    final OrderingNewFragment fragment;

    OrderingNewFragment$10(OrderingNewFragment orderingnewfragment) {
        fragment = orderingnewfragment;
    }

    /**
     * Every button wired to this listener behaves the same, because which is never read.
     */
    @Override
    public void onClick(DialogInterface dialoginterface, int which) {
        fragment.getBaseActivity().onBackPressed();
    }
}
