/*
 * Row built from an MCardItemVO with the open_mcard_73 layout. The holder renders the data and
 * gets this item as its OrderEvent, so its events flow through onEvent to the constructor's
 * listener. That listener may be null, and then events are dropped.
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.integration.order.model.MCardItemVO;
import com.taobao.movie.android.trade.R;

public class OrderingMCardOpen73Item extends RecyclerDataItem implements OrderEvent {
    private static transient ISurgeon $surgeonFlag;
    private OrderEvent listener;

    public OrderingMCardOpen73Item(MCardItemVO data, OrderEvent listener2) {
        super(data);
        setNeedsRebind(true);
        this.listener = listener2;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "3") ? ((Integer) surgeon.surgeon$dispatch("3", new Object[]{this})).intValue() : R.layout.order_ordering_frag_payment_tool_item_open_mcard_73;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // The cast runs before the hook check, so a holder that is not an
        // OrderingMCardOpen73Holder fails even when the hook would handle binding.
        OrderingMCardOpen73Holder mCardOpen73Holder = (OrderingMCardOpen73Holder) holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, mCardOpen73Holder});
            return;
        }
        mCardOpen73Holder.renderData((MCardItemVO) getData(), this);
    }

    @Override
    public void onEvent(int type, Object data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, type, data});
            return;
        }
        // Copied to a local before the null check, so the check and the call use the same
        // reference.
        OrderEvent orderEvent = this.listener;
        if (orderEvent != null) {
            orderEvent.onEvent(type, data);
        }
    }
}
