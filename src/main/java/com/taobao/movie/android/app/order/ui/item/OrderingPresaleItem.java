/*
 * Presale-code row. It binds an OrderingPromotionModuleVO into an OrderingPresaleHolder, together
 * with the list position given at construction and the item itself as the event sink. Events
 * raised by the holder come back through onEvent and are forwarded unchanged to the OrderEvent
 * passed in, if there is one. Each method first defers to the $surgeonFlag hook when the hook
 * supports its key.
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO;
import com.taobao.movie.android.trade.R;

/**
 * Extends the raw RecyclerDataItem type, so binding receives a plain ViewHolder and has to cast it
 * to OrderingPresaleHolder.
 */
public class OrderingPresaleItem extends RecyclerDataItem implements OrderEvent {
    private static transient ISurgeon $surgeonFlag;
    private OrderEvent eventListener;
    /**
     * Fixed at construction and passed to the holder on every bind; it does not follow the row if
     * the row moves.
     */
    private int position;

    public OrderingPresaleItem(OrderingPromotionModuleVO orderingPromotionModuleVO, int position, OrderEvent iOrderEvent) {
        super(orderingPromotionModuleVO);
        setNeedsRebind(true);
        this.eventListener = iOrderEvent;
        this.position = position;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "2") ? ((Integer)surgeon.surgeon$dispatch("2", new Object[]{this})).intValue() : R.layout.order_ordering_frag_payment_tool_item_presalecode;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        ((OrderingPresaleHolder)holder).renderData((OrderingPromotionModuleVO)getData(), position, this);
    }

    @Override
    public void onEvent(int type, Object object) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(type), object});
            return;
        }
        OrderEvent eventListener = this.eventListener;
        // With no listener, events from the holder are silently dropped.
        if (eventListener != null) {
            eventListener.onEvent(type, object);
        }
    }
}
