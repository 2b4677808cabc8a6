/*
 * Checked change listener that forwards the new checked state to the fragment's switchMcardFlag.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.widget.CompoundButton;

class OrderingPaymentToolFragment$PaymentToolAdapter$7
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        // Per CompoundButton, flag is true when the button became checked and false when it became
        // unchecked.
        adapter.fragment.switchMcardFlag(flag);
    }

    final OrderingPaymentToolFragment.PaymentToolAdapter adapter;

    OrderingPaymentToolFragment$PaymentToolAdapter$7(OrderingPaymentToolFragment.PaymentToolAdapter paymenttooladapter)
    {
        adapter = paymenttooladapter;
    }
}
