/*
 * Variant of OrderingEmptyButtomItem that swaps in the 125 layout and keeps the parent's empty
 * binding.
 */
package com.taobao.movie.android.app.order.ui.item;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.trade.R;

public class OrderingEmptyButtomItem125 extends OrderingEmptyButtomItem {
    /**
     * This static hook is separate from the parent's, so key "1" here is checked against this
     * class's surgeon only.
     */
    private static transient ISurgeon $surgeonFlag;

    public OrderingEmptyButtomItem125(String data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? ((Integer) surgeon.surgeon$dispatch("1", new Object[]{this})).intValue() : R.layout.order_ordering_frag_payment_tool_item_bottom_dummy_125;
    }
}
