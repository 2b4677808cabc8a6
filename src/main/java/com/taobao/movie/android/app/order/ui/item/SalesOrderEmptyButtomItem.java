/*
 * A list item with a String payload that only shows a fixed bottom spacer layout. Its bind does no
 * work of its own; it only forwards to the static ISurgeon hook when that hook supports id "1".
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.trade.R;

public class SalesOrderEmptyButtomItem extends RecyclerDataItem {
    private static transient ISurgeon $surgeonFlag;

    public SalesOrderEmptyButtomItem(String str) {
        super(str);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "2") ? (Integer) surgeon.surgeon$dispatch("2", new Object[]{this}) : R.layout.order_ordering_frag_payment_tool_item_sale_bottom_dummy;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The cast means the holder must be an OrderingEmptyButtomHolder; any other holder type
        // throws ClassCastException.
        OrderingEmptyButtomHolder orderingEmptyButtomHolder = (OrderingEmptyButtomHolder) viewHolder;
        ISurgeon surgeon = $surgeonFlag;
        // There is no fallback branch, so without the hook the bound view stays as inflated.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, orderingEmptyButtomHolder});
        }
    }
}
