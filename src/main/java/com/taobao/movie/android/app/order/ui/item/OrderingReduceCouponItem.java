/*
 * Reduce-coupon row: binds an OrderingPromotionModuleVO into OrderingReduceCouponHolder, passing
 * the item itself as the event sink. Every event from the holder is relayed to the OrderEvent
 * given at construction. The relay adds nothing, since type and payload pass through unchanged,
 * and a null listener swallows the events. Each method first yields to the $surgeonFlag hook when
 * the hook supports that method's key.
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO;
import com.taobao.movie.android.trade.R;

public class OrderingReduceCouponItem extends RecyclerDataItem<OrderingReduceCouponHolder, OrderingPromotionModuleVO> implements OrderEvent {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Set once in the constructor and may be null.
     */
    private OrderEvent eventListener;

    public OrderingReduceCouponItem(OrderingPromotionModuleVO orderingPromotionModuleVO, OrderEvent iOrderEvent) {
        super(orderingPromotionModuleVO);
        setNeedsRebind(true);
        eventListener = iOrderEvent;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "2") ? ((Integer)surgeon.surgeon$dispatch("2", new Object[]{this})).intValue() : R.layout.order_ordering_frag_payment_tool_item_reduce_coupon;
    }

    @Override
    public void onBindViewHolder(OrderingReduceCouponHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        // Handing over this instead of eventListener keeps the holder unaware of the outer
        // listener.
        holder.renderData((OrderingPromotionModuleVO)getData(), this);
    }

    @Override
    public void onEvent(int type, Object object) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(type), object});
            return;
        }
        OrderEvent eventListener = this.eventListener;
        if (eventListener != null) {
            eventListener.onEvent(type, object);
        }
    }
}
