/*
 * Header change listener for the sale selector popup that passes the fragment's current sale
 * selection back through onSelectFinished.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.order.ui.widget.OrderingSelectorPopupWindowSale;

class OrderingPaymentToolFragment$PaymentToolAdapter$5
    implements OrderingSelectorPopupWindowSale.HeaderChangeInterface
{

    @Override
    public void onHeaderChanged()
    {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // The existing saleSelected is passed rather than a new map, so the same selection is
        // reported again and orderingState must not be null.
        adapter.fragment.onSelectFinished(adapter.fragment.orderingState.saleSelected);
    }

    final OrderingPaymentToolFragment.PaymentToolAdapter adapter;

    OrderingPaymentToolFragment$PaymentToolAdapter$5(OrderingPaymentToolFragment.PaymentToolAdapter paymenttooladapter)
    {
        adapter = paymenttooladapter;
    }
}
