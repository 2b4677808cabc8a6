/*
 * Click handler for the Mcard view holder's refresh button that logs a click event and then runs
 * the fragment's refresh handling.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.view.View;

import com.pnf.dex2jar2;

class OrderingPaymentToolFragment$PaymentToolAdapter$OpenMcardViewHolder$1
    implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Logged before handleClickMcardRefreshBtn, so the event is recorded even if the refresh
        // then throws.
        holder.adapter.fragment.onUTButtonClick("CinemaCard_RefreshButton_Click");
        holder.adapter.fragment.handleClickMcardRefreshBtn();
    }

    /**
     * The fragment is reached through holder.adapter.fragment rather than held here.
     */
    final OrderingPaymentToolFragment.PaymentToolAdapter.OpenMcardViewHolder holder;

    OrderingPaymentToolFragment$PaymentToolAdapter$OpenMcardViewHolder$1(OrderingPaymentToolFragment.PaymentToolAdapter.OpenMcardViewHolder openmcardviewholder)
    {
        holder = openmcardviewholder;
    }
}
