/*
 * Click handler that opens the ordering result's member-card URL through the app session, using
 * the holder's number text view as the Context, and then records a tracking click.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.view.View;

import com.taobao.movie.android.integration.order.model.OrderingResultMo;

import unnamed.AppEntry;
import unnamed.LogUtil;
import unnamed.UtTracker;

public class UnionCardClickListener implements View.OnClickListener {
    final OrderResultStatusItem item;
    final OrderResultStatusItem.ViewHolder holder;

    UnionCardClickListener(OrderResultStatusItem item, OrderResultStatusItem.ViewHolder h) {
        this.item = item;
        this.holder = h;
    }

    @Override
    public void onClick(View v) {
        // Any exception, for example from missing data or a null card item, is logged rather than
        // propagated. The tracking call is skipped when opening the URL throws.
        try {
            AppEntry.getSession().handleUrl(holder.numberTextView.getContext(),
                    ((OrderingResultMo) item.getData()).ticketDetailMCardOrderItem.url);
            UtTracker.trackControlOnPage("Page_MVOrderResult", "UnionCardBarClick");
        } catch (Exception e) {
            LogUtil.logError("OrderResultStatusItem", e);
        }
    }
}
