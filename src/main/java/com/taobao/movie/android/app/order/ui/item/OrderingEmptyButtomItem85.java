/*
 * Standalone placeholder row that pairs the 85 layout with the same empty holder type and binds
 * nothing into it; it does not extend OrderingEmptyButtomItem.
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.trade.R;

public class OrderingEmptyButtomItem85 extends RecyclerDataItem {
    private static transient ISurgeon $surgeonFlag;

    public OrderingEmptyButtomItem85(String data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "2") ? ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue() : R.layout.order_ordering_frag_payment_tool_item_bottom_dummy85;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The raw RecyclerDataItem hands over a plain ViewHolder, so it is cast here, before the
        // hook check; a holder of any other type throws ClassCastException whether or not the hook
        // handles binding.
        OrderingEmptyButtomHolder orderingEmptyButtomHolder = (OrderingEmptyButtomHolder) viewHolder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, orderingEmptyButtomHolder});
        }
    }
}
