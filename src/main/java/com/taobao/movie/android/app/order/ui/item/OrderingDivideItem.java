/*
 * A separator row that only supplies its layout: getLayoutId returns the divider layout unless
 * InstrumentAPI reports key "2" for $surgeonFlag. The String passed in goes straight to the base
 * class.
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.trade.R;

public class OrderingDivideItem extends RecyclerDataItem<OrderingDivideHolder, String> {
    public OrderingDivideItem(String data) {
        super(data);
    }


    @Override
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Integer) iSurgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return R.layout.order_ordering_frag_payment_tool_item_split_devide;
    }

    @Override
    public void onBindViewHolder(OrderingDivideHolder viewHolder) {
        OrderingDivideHolder holder = (OrderingDivideHolder) viewHolder;
        ISurgeon iSurgeon = $surgeonFlag;
        // There is no binding of its own. The holder is touched only by surgeon$dispatch when key
        // "1" is supported; otherwise the inflated layout stays as it is.
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, holder});
        }
    }
    private static transient ISurgeon $surgeonFlag;
}
