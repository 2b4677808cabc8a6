/*
 * Adds a fixed bottom block row to the order list: it always inflates
 * order_sale_ordering_block_bottom and binds no data, so the row looks the same whatever data it
 * holds. onBindViewHolder and onEvent act only when InstrumentAPI.support accepts their key,
 * passing their arguments to surgeon$dispatch; otherwise they do nothing.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.trade.R;

public class OrderBlockBottomRoundItem extends RecyclerDataItem implements OrderEvent{
    private static transient ISurgeon $surgeonFlag;

    /**
     * Holds no view references, because nothing in the row is bound.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * eventListener is not stored, so no events reach a caller through it.
     */
    public OrderBlockBottomRoundItem(Object data, OrderEvent eventListener) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.order_sale_ordering_block_bottom;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        OrderBlockBottomRoundItem.ViewHolder viewHolder = (OrderBlockBottomRoundItem.ViewHolder) holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
        }
    }

    @Override
    public void onEvent(int eventid, Object data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, eventid, data});
        }
    }
}
