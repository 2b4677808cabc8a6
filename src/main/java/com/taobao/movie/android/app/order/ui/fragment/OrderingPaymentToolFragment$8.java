/*
 * Dialog button handler that asks the owning fragment to refresh its consulted payment solution.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.content.DialogInterface;

class OrderingPaymentToolFragment$8 implements DialogInterface.OnClickListener
{

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        // Neither the dialog nor the pressed button index is read, so every button wired to this
        // handler does the same.
        fragment.refreshConsultPaymentSolution();
    }

    final OrderingPaymentToolFragment fragment;

    OrderingPaymentToolFragment$8(OrderingPaymentToolFragment orderingpaymenttoolfragment)
    {
        fragment = orderingpaymenttoolfragment;
    }
}
