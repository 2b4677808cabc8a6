/*
 * A divider row in a sales list: it inflates a fixed split layout and binds nothing, so the String
 * given to the constructor is held as item data and not read by this class.
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.trade.R;

public class SaleListDivideItem extends RecyclerDataItem {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Unlike the other items, this constructor makes no setNeedsRebind call.
     */
    public SaleListDivideItem(String str) {
        super(str);
    }

    @Override // com.taobao.listitem.recycle.RecyclerDataItem
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Integer) iSurgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return R.layout.order_salelist_frag_item_split_devide;
    }

    @Override // com.taobao.listitem.recycle.RecyclerDataItem
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // Outside the hook path the method does nothing, and the layout alone provides the row's
        // appearance.
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, holder});
        }
    }
}
