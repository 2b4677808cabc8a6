/*
 * Click handler that checks the Mcard balance for sale items through OrderSaleUtil, passing the
 * activity, the remaining balance, the current sale selection and the list of sales.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.view.View;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.order.ui.util.OrderSaleUtil;

class OrderingPaymentToolFragment$PaymentToolAdapter$4
    implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // orderingState and paymentSolution are read without null checks, so both must be set
        // before this view can be clicked.
        OrderSaleUtil.checkMcardBalance(adapter.fragment.getBaseActivity(), adapter.fragment.orderingState.paymentSolution.getRemainedMcardBalanceForSaleItem(), adapter.fragment.orderingState.saleSelected, adapter.fragment.orderingState.paymentSolution.sales);
    }

    final OrderingPaymentToolFragment.PaymentToolAdapter adapter;

    OrderingPaymentToolFragment$PaymentToolAdapter$4(OrderingPaymentToolFragment.PaymentToolAdapter paymenttooladapter)
    {
        adapter = paymenttooladapter;
    }
}
