/*
 * Checked change listener that forwards the new checked state to the fragment's
 * switchActivityFlag.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.widget.CompoundButton;

class OrderingPaymentToolFragment$PaymentToolAdapter$6
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        // Per CompoundButton, flag is true when the button became checked and false when it became
        // unchecked.
        adapter.fragment.switchActivityFlag(flag);
    }

    final OrderingPaymentToolFragment.PaymentToolAdapter adapter;

    OrderingPaymentToolFragment$PaymentToolAdapter$6(OrderingPaymentToolFragment.PaymentToolAdapter paymenttooladapter)
    {
        adapter = paymenttooladapter;
    }
}
