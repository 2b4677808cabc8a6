/*
 * A subclass of the spacer item that only swaps in the _95 bottom layout. It inherits the parent's
 * do-nothing bind.
 */
package com.taobao.movie.android.app.order.ui.item;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.trade.R;

public class SalesOrderEmptyButtomItem95 extends SalesOrderEmptyButtomItem {
    private static transient ISurgeon $surgeonFlag;

    public SalesOrderEmptyButtomItem95(String str) {
        super(str);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        // This class has its own hook field and checks id "1" for the layout, while the parent's
        // getLayoutId checks id "2".
        return InstrumentAPI.support(surgeon, "1") ? (Integer) surgeon.surgeon$dispatch("1", new Object[]{this}) : R.layout.order_ordering_frag_payment_tool_item_sale_bottom_dummy_95;
    }
}
