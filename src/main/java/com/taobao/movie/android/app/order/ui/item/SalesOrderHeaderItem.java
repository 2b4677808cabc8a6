/*
 * Supplies the header row of the sales order list: it names the header layout for the list
 * framework and binds nothing into it. The constructor passes the order object up as the item's
 * data and does not keep the OrderEvent argument. As a result, onEvent and onBindViewHolder do
 * nothing beyond the dispatch check. The nested ViewHolder only wraps the inflated view.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.integration.order.model.CinemaSalesOrderVO;
import com.taobao.movie.android.trade.R;

public class SalesOrderHeaderItem extends RecyclerDataItem implements OrderEvent {
    private static transient ISurgeon $surgeonFlag;

    public SalesOrderHeaderItem(CinemaSalesOrderVO cinemaSalesOrderVO, OrderEvent orderEvent) {
        super(cinemaSalesOrderVO);
    }

    /**
     * When the flag supports index "3", the event goes to surgeon$dispatch; otherwise the event is
     * dropped.
     */
    @Override // com.taobao.movie.android.app.order.ui.item.OrderEvent
    public void onEvent(int i, Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(i), obj});
        }
    }

    @Override // com.taobao.listitem.recycle.RecyclerDataItem
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return R.layout.order_sale_ordering_header;
    }

    @Override // com.taobao.listitem.recycle.RecyclerDataItem
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
        }
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
