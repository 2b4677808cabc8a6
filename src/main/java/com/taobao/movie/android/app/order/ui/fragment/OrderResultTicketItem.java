/*
 * List item that renders an ordering result as a ticket view, giving its base a null listener. On
 * each bind it passes the result's show, schedule, cinema, hall, version, time, duration, seat,
 * sale and SMS-tip fields to OrderingUtils.bindTicketView, which fills the holder's ticketView
 * using the row's Context.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.view.View;

import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.order.model.OrderingResultMo;

import unnamed.EventItem;
import unnamed.ItemViewHolder;
import unnamed.OrderingUtils;

public class OrderResultTicketItem extends EventItem<OrderResultTicketItem.ViewHolder, OrderingResultMo> {

    public OrderResultTicketItem(OrderingResultMo data) {
        super(data, null);
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        // The literal 0 and null arguments are the same on every bind, and getData() is read per
        // field, so the data must be non-null.
        OrderingUtils.bindTicketView(
            holder.itemView.getContext(),
            holder.ticketView,
            getData().showName,
            getData().scheduleMo,
            0,
            getData().cinemaName,
            getData().hallName,
            getData().showVersion,
            getData().playTime,
            getData().duration,
            getData().seats,
            null,
            getData().hasSale,
            getData().noSmsTip);
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_ui_frag_ordering_result_ticket_item;
    }

    public static class ViewHolder extends ItemViewHolder {
        public View ticketView;

        public ViewHolder(View itemView) {
            super(itemView);

            ticketView = itemView.findViewById(R.id.ordering_ticket);
        }
    }

}
