/*
 * Click handler from the payment tool adapter that opens the presale code selector on the
 * adapter's outer fragment.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.view.View;

class OrderingPaymentToolFragment$PaymentToolAdapter$1
    implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        // The clicked view is not read; the fragment decides what the selector shows.
        adapter.fragment.showPresaleCodeSelector();
    }

    final OrderingPaymentToolFragment.PaymentToolAdapter adapter;

    OrderingPaymentToolFragment$PaymentToolAdapter$1(OrderingPaymentToolFragment.PaymentToolAdapter paymenttooladapter)
    {
        adapter = paymenttooladapter;
    }
}
