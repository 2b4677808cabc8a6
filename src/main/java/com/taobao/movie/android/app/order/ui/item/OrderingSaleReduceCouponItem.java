/*
 * Shows a reduce-coupon row for a promotion module and forwards the row's events to the owning
 * screen. The constructor fixes the module, the listener and reduceCouponFlag, and each bind
 * passes all three to the holder. This item stands in for the listener, so events funnel through
 * onEvent. Every overridden method checks the $surgeonFlag hook first and skips its own body when
 * the hook handles the call.
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO;
import com.taobao.movie.android.trade.R;

public class OrderingSaleReduceCouponItem extends RecyclerDataItem<OrderingSaleReduceCouponHolder, OrderingPromotionModuleVO> implements OrderEvent {
    private static transient ISurgeon $surgeonFlag;
    private OrderEvent eventListener;
    /**
     * Passed to the holder's renderData on each bind; the holder decides what it means, and it
     * never changes after construction.
     */
    private boolean reduceCouponFlag;

    public OrderingSaleReduceCouponItem(OrderingPromotionModuleVO promotionModuleVO, OrderEvent eventListener, boolean reduceCouponFlag) {
        super(promotionModuleVO);
        setNeedsRebind(true);
        this.eventListener = eventListener;
        this.reduceCouponFlag = reduceCouponFlag;
    }

    @Override // com.taobao.listitem.recycle.RecyclerDataItem
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Integer) iSurgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return R.layout.order_ordering_frag_payment_tool_item_sale_reduce_coupon;
    }

    @Override // com.taobao.listitem.recycle.RecyclerDataItem
    public void onBindViewHolder(OrderingSaleReduceCouponHolder holder) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, holder});
        } else {
            holder.renderData((OrderingPromotionModuleVO) getData(), this, this.reduceCouponFlag);
        }
    }

    @Override // com.taobao.movie.android.app.order.ui.item.OrderEvent
    public void onEvent(int eventCode, Object obj) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(eventCode), obj});
            return;
        }
        // Read into a local before the null check; a null listener makes the event a no-op rather
        // than an error.
        OrderEvent orderEvent = this.eventListener;
        if (orderEvent != null) {
            orderEvent.onEvent(eventCode, obj);
        }
    }
}
