/*
 * Dialog button handler created by CardOrderInfoListener that closes the dialog and asks the outer
 * fragment to refresh its Mcard item with code 5.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.content.DialogInterface;

import com.pnf.dex2jar2;

class OrderingPaymentToolFragment$CardOrderInfoListener$2 implements DialogInterface.OnClickListener
{

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Dismissed before the refresh, so the dialog is already closed when refreshMcardItem
        // runs.
        dialoginterface.dismiss();
        listener.fragment.refreshMcardItem(5);
    }

    /**
     * The fragment is reached through listener.fragment rather than held here.
     */
    final OrderingPaymentToolFragment.CardOrderInfoListener listener;

    OrderingPaymentToolFragment$CardOrderInfoListener$2(OrderingPaymentToolFragment.CardOrderInfoListener cardorderinfolistener)
    {
        listener = cardorderinfolistener;
    }
}
