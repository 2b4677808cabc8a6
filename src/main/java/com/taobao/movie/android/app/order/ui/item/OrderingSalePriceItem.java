/*
 * Display-only row showing the price details of a SaleItemVO; it keeps no listener, so it sends no
 * events back to the owner. Binding hands the stored data straight to
 * OrderingSalePriceHolder.renderData unless the $surgeonFlag hook claims the call.
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.integration.order.model.SaleItemVO;
import com.taobao.movie.android.trade.R;

public class OrderingSalePriceItem extends RecyclerDataItem<OrderingSalePriceHolder, SaleItemVO> {
    private static transient ISurgeon $surgeonFlag;

    public OrderingSalePriceItem(SaleItemVO saleItemVO) {
        super(saleItemVO);
        setNeedsRebind(true);
    }

    /**
     * Returns the fixed layout unless the hook supplies its own id.
     */
    @Override // com.taobao.listitem.recycle.RecyclerDataItem
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Integer) iSurgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return R.layout.order_ordering_frag_payment_tool_item_sale_price;
    }

    /**
     * Exactly one of the two branches runs: either the hook's dispatch or the normal render, never
     * both.
     */
    @Override // com.taobao.listitem.recycle.RecyclerDataItem
    public void onBindViewHolder(OrderingSalePriceHolder holder) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, holder});
        } else {
            holder.renderData((SaleItemVO) getData());
        }
    }
}
