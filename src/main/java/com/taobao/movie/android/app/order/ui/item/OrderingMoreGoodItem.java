/*
 * Row built from a MoreSaleItemVO with the more_good layout. The holder renders the data and gets
 * this item as its OrderEvent, so its events pass through onEvent to the constructor's listener.
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.integration.order.model.MoreSaleItemVO;
import com.taobao.movie.android.trade.R;

public class OrderingMoreGoodItem extends RecyclerDataItem implements OrderEvent {
    private static transient ISurgeon $surgeonFlag;
    /**
     * May be null, and then onEvent drops events instead of forwarding them.
     */
    private OrderEvent listener;

    public OrderingMoreGoodItem(MoreSaleItemVO data, OrderEvent listener2) {
        super(data);
        setNeedsRebind(true);
        this.listener = listener2;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "3") ? ((Integer) surgeon.surgeon$dispatch("3", new Object[]{this})).intValue() : R.layout.order_ordering_frag_payment_tool_item_more_good;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // The cast runs before the hook check, so the holder must be an OrderingMoreGoodHolder
        // even when the hook would handle binding.
        OrderingMoreGoodHolder goodHolder = (OrderingMoreGoodHolder) holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, goodHolder});
            return;
        }
        goodHolder.renderData((MoreSaleItemVO) getData(), this);
    }

    @Override
    public void onEvent(int type, Object data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, type, data});
            // A handled hook consumes the event, so the listener is not called for it.
            return;
        }
        OrderEvent orderEvent = this.listener;
        if (orderEvent != null) {
            orderEvent.onEvent(type, data);
        }
    }
}
