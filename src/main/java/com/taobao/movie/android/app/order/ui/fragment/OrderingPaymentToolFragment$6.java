/*
 * Dialog button handler that sets the Mcard status on the fragment's payment solution to 1 and
 * then refreshes the Mcard item with code 1.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.content.DialogInterface;

import com.pnf.dex2jar2;

class OrderingPaymentToolFragment$6 implements DialogInterface.OnClickListener
{

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Each link is checked because the state, solution or card may be null; if one is, the
        // status stays as it was but the refresh below still runs.
        if(fragment.orderingState != null && fragment.orderingState.paymentSolution != null && fragment.orderingState.paymentSolution.mCard != null)
            fragment.orderingState.paymentSolution.mCard.status = 1;
        fragment.refreshMcardItem(1);
    }

    final OrderingPaymentToolFragment fragment;

    OrderingPaymentToolFragment$6(OrderingPaymentToolFragment orderingpaymenttoolfragment)
    {
        fragment = orderingpaymenttoolfragment;
    }
}
