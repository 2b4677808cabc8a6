/*
 * Dialog button handler that asks the fragment to refresh its Mcard item with code 2.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.content.DialogInterface;

import com.pnf.dex2jar2;

class OrderingPaymentToolFragment$4 implements DialogInterface.OnClickListener
{

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // The sibling handlers call the same refreshMcardItem with codes 1, 3, 4 and 5; only the
        // argument differs.
        fragment.refreshMcardItem(2);
    }

    final OrderingPaymentToolFragment fragment;

    OrderingPaymentToolFragment$4(OrderingPaymentToolFragment orderingpaymenttoolfragment)
    {
        fragment = orderingpaymenttoolfragment;
    }
}
