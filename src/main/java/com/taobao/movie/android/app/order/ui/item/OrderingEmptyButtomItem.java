/*
 * Placeholder row for a RecyclerView list that holds a String, inflates a fixed bottom layout and
 * writes nothing into its holder.
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.trade.R;

public class OrderingEmptyButtomItem extends RecyclerDataItem<OrderingEmptyButtomHolder, String> {
    /**
     * Static hook that every method checks; when InstrumentAPI.support says it handles the
     * method's key, surgeon$dispatch runs in place of the default body.
     */
    private static transient ISurgeon $surgeonFlag;

    public OrderingEmptyButtomItem(String data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "2") ? ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue() : R.layout.order_ordering_frag_payment_tool_item_bottom_dummy;
    }

    @Override
    public void onBindViewHolder(OrderingEmptyButtomHolder viewHolder) {
        OrderingEmptyButtomHolder orderingEmptyButtomHolder = (OrderingEmptyButtomHolder) viewHolder;
        ISurgeon surgeon = $surgeonFlag;
        // Only a handled key does anything here; otherwise binding has no effect, so the row shows
        // its layout exactly as inflated.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, orderingEmptyButtomHolder});
        }
    }
}
