/*
 * Renders a CouponItemVO in the VIP coupon layout, the same layout resource OrderingVIPBogoItem
 * uses. It exposes an onEvent that forwards to the listener fixed at construction. Each overridden
 * method offers its call to the $surgeonFlag hook first and skips its own body when the hook
 * handles it.
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.integration.order.model.CouponItemVO;
import com.taobao.movie.android.trade.R;

public class OrderingVIPCouponItem extends RecyclerDataItem<OrderingVIPCouponHolder, CouponItemVO> implements OrderEvent {
    private static transient ISurgeon $surgeonFlag;
    private OrderEvent eventListener;

    public OrderingVIPCouponItem(CouponItemVO couponItemVO, OrderEvent eventListener) {
        super(couponItemVO);
        setNeedsRebind(true);
        this.eventListener = eventListener;
    }

    @Override // com.taobao.listitem.recycle.RecyclerDataItem
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Integer) iSurgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return R.layout.order_ordering_frag_payment_tool_item_vip_coupon;
    }

    @Override // com.taobao.listitem.recycle.RecyclerDataItem
    public void onBindViewHolder(OrderingVIPCouponHolder holder) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, holder});
        } else {
            // Unlike the sibling items, the holder gets eventListener directly rather than this.
            // Events raised by the holder therefore reach the listener without passing through
            // onEvent or its hook check, and a null listener reaches the holder as null.
            holder.renderData((CouponItemVO) getData(), this.eventListener);
        }
    }

    @Override // com.taobao.movie.android.app.order.ui.item.OrderEvent
    public void onEvent(int eventCode, Object obj) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(eventCode), obj});
            return;
        }
        // A null listener makes forwarding a no-op.
        OrderEvent orderEvent = this.eventListener;
        if (orderEvent != null) {
            orderEvent.onEvent(eventCode, obj);
        }
    }
}
