/*
 * Renders a BogoItemVO entry in the ordering list and forwards events from its row to the listener
 * given at construction. The holder gets this item as its event target, so events travel from the
 * holder to onEvent and then to eventListener. A null listener ends that chain without error. Each
 * overridden method yields to the $surgeonFlag hook first when the hook supports the call.
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.integration.order.model.BogoItemVO;
import com.taobao.movie.android.trade.R;

public class OrderingVIPBogoItem extends RecyclerDataItem<OrderingVIPBogoItemHolder, BogoItemVO> implements OrderEvent {
    private static transient ISurgeon $surgeonFlag;
    private OrderEvent eventListener;

    public OrderingVIPBogoItem(BogoItemVO bogoItemVO, OrderEvent eventListener) {
        super(bogoItemVO);
        setNeedsRebind(true);
        this.eventListener = eventListener;
    }

    @Override // com.taobao.listitem.recycle.RecyclerDataItem
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Integer) iSurgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        // This is the same layout resource that OrderingVIPCouponItem returns.
        return R.layout.order_ordering_frag_payment_tool_item_vip_coupon;
    }

    @Override // com.taobao.listitem.recycle.RecyclerDataItem
    public void onBindViewHolder(OrderingVIPBogoItemHolder holder) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, holder});
        } else {
            // Passing this rather than eventListener keeps the item between holder and listener,
            // so every holder event passes through onEvent and its hook check.
            holder.renderData((BogoItemVO) getData(), this);
        }
    }

    @Override // com.taobao.movie.android.app.order.ui.item.OrderEvent
    public void onEvent(int eventCode, Object obj) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(eventCode), obj});
            return;
        }
        OrderEvent orderEvent = this.eventListener;
        if (orderEvent != null) {
            orderEvent.onEvent(eventCode, obj);
        }
    }
}
