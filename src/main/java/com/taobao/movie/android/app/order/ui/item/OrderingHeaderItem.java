/*
 * Renders an ordering header from an OrderingPaymentState, with a countdown timer; both the
 * timer's timeout and the holder's events pass through this item to the listener given at
 * construction.
 */
package com.taobao.movie.android.app.order.ui.item;

import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.commonui.widget.TimerTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.order.model.OrderingPaymentState;

public class OrderingHeaderItem extends RecyclerDataItem<OrderingHeaderHolder, OrderingPaymentState> implements OrderEvent, TimerTextView.OnTimeoutListener {

    /**
     * Receives every forwarded event; when null, timeouts and holder events are silently dropped.
     */
    private OrderEvent listener;


    public OrderingHeaderItem(OrderingPaymentState orderingPaymentState, OrderEvent listener) {
        super(orderingPaymentState);
        enableTM(true);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(OrderingHeaderHolder holder) {
        holder.orderTimeOutView.setTimerHint(R.string.ordering_timer_new);
        holder.orderTimeOutView.setOnTimeoutListener(this);
        // Passing this item as the event sink routes the holder's events through onEvent below.
        holder.renderData(getData(), this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ordering_header_view;
    }

    @Override
    public void onTimeout() {
        if (listener != null){
            // Timeout is reported as event type 9 with null data, over the same listener used for
            // holder events.
            listener.onEvent(9, null);
        }
    }


    @Override
    public void onEvent(int type, Object data) {
        if (listener != null){
            listener.onEvent(type, data);
        }
    }
}
