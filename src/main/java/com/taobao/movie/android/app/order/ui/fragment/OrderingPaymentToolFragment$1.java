/*
 * Dialog button handler that marks the fragment as locally using the Mcard and then reports an
 * empty selection back to it through onSelectFinished.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.content.DialogInterface;

import com.pnf.dex2jar2;

import java.util.HashMap;

class OrderingPaymentToolFragment$1 implements DialogInterface.OnClickListener
{

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // No entries are added, so onSelectFinished receives zero selected items.
        HashMap<Integer, Integer> selected = new HashMap<Integer, Integer>();
        // Set first, so the flag is already true when onSelectFinished runs.
        fragment.setLocalUseMcardFlag(true);
        fragment.onSelectFinished(selected);
    }

    final OrderingPaymentToolFragment fragment;

    OrderingPaymentToolFragment$1(OrderingPaymentToolFragment orderingpaymenttoolfragment)
    {
        fragment = orderingpaymenttoolfragment;
    }
}
