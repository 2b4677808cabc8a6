/*
 * The sale-mode variant of the reduce item always sets saleMode to true and showCurrency to false.
 * Its amounts are therefore shown without the currency sign, its clicks send codes 26 and 27, and
 * it binds its own sale layout.
 */
package com.taobao.movie.android.app.order.ui.item;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.order.model.ReduceItemVO;
import com.taobao.movie.android.trade.R;

public class SaleReduceItem extends OrderingReduceItem {
    /**
     * This class declares its own $surgeonFlag, which is separate from the parent's, so id "1"
     * here covers only this getLayoutId.
     */
    private static transient ISurgeon $surgeonFlag;

    public SaleReduceItem(ReduceItemVO vo, OrderEvent listener) {
        super(vo, listener,true,false);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return R.layout.order_ordering_frag_payment_tool_item_reduce_sale;
    }

}
