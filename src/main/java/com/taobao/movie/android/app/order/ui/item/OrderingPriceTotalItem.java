/*
 * Total-price row: wraps an OrderingPaymentState and hands it to
 * OrderingPriceTotalHolder.renderData on each bind, using one fixed layout. As in the other rows,
 * the $surgeonFlag hook can replace the layout lookup (key 2) or the binding (key 1) when it
 * supports that key.
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.integration.order.model.OrderingPaymentState;
import com.taobao.movie.android.trade.R;

/**
 * The generic parameters let onBindViewHolder take OrderingPriceTotalHolder directly, without a
 * cast.
 */
public class OrderingPriceTotalItem extends RecyclerDataItem<OrderingPriceTotalHolder, OrderingPaymentState> {
    private static transient ISurgeon $surgeonFlag;

    public OrderingPriceTotalItem(OrderingPaymentState orderingPaymentState) {
        super(orderingPaymentState);
        setNeedsRebind(true);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "2") ? ((Integer)surgeon.surgeon$dispatch("2", new Object[]{this})).intValue() : R.layout.order_ordering_frag_payment_tool_item_total;
    }

    @Override
    public void onBindViewHolder(OrderingPriceTotalHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        holder.renderData((OrderingPaymentState)getData());
    }
}
