/*
 * Dialog button handler that calls mockData on the owning ConsultPaymentSolutionListener.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.content.DialogInterface;

class OrderingPaymentToolFragment$ConsultPaymentSolutionListener$4 implements DialogInterface.OnClickListener
{

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        // Neither the dialog nor the button index is read, so every button wired here runs the
        // same call.
        listener.mockData();
    }

    final OrderingPaymentToolFragment.ConsultPaymentSolutionListener listener;

    OrderingPaymentToolFragment$ConsultPaymentSolutionListener$4(OrderingPaymentToolFragment.ConsultPaymentSolutionListener consultpaymentsolutionlistener)
    {
        listener = consultpaymentsolutionlistener;
    }
}
