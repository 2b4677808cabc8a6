/*
 * Dialog button handler that sends a back press to the fragment's base activity, so leaving goes
 * through the activity's normal back handling.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.content.DialogInterface;

class OrderingPaymentToolFragment$ConsultPaymentSolutionListener$3 implements DialogInterface.OnClickListener
{

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        // The activity is looked up at click time, so the press goes to whatever activity the
        // fragment reports then.
        listener.fragment.getBaseActivity().onBackPressed();
    }

    final OrderingPaymentToolFragment.ConsultPaymentSolutionListener listener;

    OrderingPaymentToolFragment$ConsultPaymentSolutionListener$3(OrderingPaymentToolFragment.ConsultPaymentSolutionListener consultpaymentsolutionlistener)
    {
        listener = consultpaymentsolutionlistener;
    }
}
