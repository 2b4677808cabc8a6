/*
 * Click listener that routes the click to the address activity's back handling, so the view acts
 * as a back button.
 */
package com.taobao.movie.android.app.order.ui.activity;

import android.view.View;

class OrderingAddressActivity$1 implements View.OnClickListener {
    final OrderingAddressActivity activity;

    OrderingAddressActivity$1(OrderingAddressActivity orderingaddressactivity) {
        activity = orderingaddressactivity;
    }

    public void onClick(View view) {
        activity.onBackPressed();
    }
}
