/*
 * Click handler in the Mcard view holder that logs a click event chosen by the card status and
 * then opens the Mcard popup window.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.view.View;

import com.pnf.dex2jar2;

class OrderingPaymentToolFragment$PaymentToolAdapter$OpenMcardViewHolder$2
    implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Status 1 logs the open event and status 4 the renewal event; any other status, or a null
        // state, solution or card, logs nothing.
        if(holder.adapter.fragment.orderingState != null && holder.adapter.fragment.orderingState.paymentSolution != null && holder.adapter.fragment.orderingState.paymentSolution.mCard != null)
            if(holder.adapter.fragment.orderingState.paymentSolution.mCard.status == 1)
                holder.adapter.fragment.onUTButtonClick("CinemaCard_Shortcut_Open_Click");
            else
            if(holder.adapter.fragment.orderingState.paymentSolution.mCard.status == 4)
                holder.adapter.fragment.onUTButtonClick("CinemaCard_Shortcut_Renewal_Click");
        // This sits outside the if, so the popup opens in every case, including when nothing was
        // logged or the card data is missing.
        holder.adapter.fragment.showMcardPopupWindow();
    }

    final OrderingPaymentToolFragment.PaymentToolAdapter.OpenMcardViewHolder holder;

    OrderingPaymentToolFragment$PaymentToolAdapter$OpenMcardViewHolder$2(OrderingPaymentToolFragment.PaymentToolAdapter.OpenMcardViewHolder openmcardviewholder)
    {
        holder = openmcardviewholder;
    }
}
