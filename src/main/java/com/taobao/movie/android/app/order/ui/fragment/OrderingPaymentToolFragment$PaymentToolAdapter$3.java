/*
 * Click handler from the payment tool adapter that opens the sale selector on the adapter's outer
 * fragment.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.view.View;

class OrderingPaymentToolFragment$PaymentToolAdapter$3 implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        // The clicked view is not read; the fragment decides what the selector shows.
        adapter.fragment.showSaleSelector();
    }

    final OrderingPaymentToolFragment.PaymentToolAdapter adapter;

    OrderingPaymentToolFragment$PaymentToolAdapter$3(OrderingPaymentToolFragment.PaymentToolAdapter paymenttooladapter)
    {
        adapter = paymenttooladapter;
    }
}
