/*
 * Pay result listener for a PayTask that calls the fragment's onMcardPayResult on both failure and
 * success.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.content.Context;

import com.alipay.android.app.pay.PayTask;

class OrderingPaymentToolFragment$3
    implements PayTask.OnPayListener
{

    @Override
    public void onPayFailed(Context context, String s, String s1, String s2)
    {
        // The context and the three result strings are dropped in both callbacks, so the fragment
        // cannot tell failure from success through this call.
        fragment.onMcardPayResult();
    }

    @Override
    public void onPaySuccess(Context context, String s, String s1, String s2)
    {
        fragment.onMcardPayResult();
    }

    final OrderingPaymentToolFragment fragment;

    OrderingPaymentToolFragment$3(OrderingPaymentToolFragment orderingpaymenttoolfragment)
    {
        fragment = orderingpaymenttoolfragment;
    }
}
