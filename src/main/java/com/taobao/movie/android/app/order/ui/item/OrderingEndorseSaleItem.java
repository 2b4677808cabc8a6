/*
 * Row that renders a Sale69Mo with the selected-sale 69 layout. Unlike the fee and header rows, it
 * gives its holder no event callback, so the view cannot report back through this item.
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.integration.order.model.Sale69Mo;
import com.taobao.movie.android.trade.R;

public class OrderingEndorseSaleItem extends RecyclerDataItem<OrderingEndorseSaleHolder, Sale69Mo> {
    private static transient ISurgeon $surgeonFlag;

    public OrderingEndorseSaleItem(Sale69Mo data) {
        super(data);
        setNeedsRebind(true);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "2") ? ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue() : R.layout.order_ordering_frag_payment_tool_item_endorse_sale_selected_69;
    }

    @Override
    public void onBindViewHolder(OrderingEndorseSaleHolder holder) {
        OrderingEndorseSaleHolder medisHolder = holder;
        ISurgeon surgeon = $surgeonFlag;
        // Returning after dispatch skips renderData, so a handled hook replaces binding
        // completely.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, medisHolder});
            return;
        }
        // The cast assumes the item's data is still the Sale69Mo passed to the constructor.
        medisHolder.renderData((Sale69Mo) getData());
    }
}
