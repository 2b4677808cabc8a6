/*
 * Shows a CouponItemVO as a coupon row, choosing between two layouts by saleOrderFlag, and passes
 * the row's events through onEvent to the listener supplied at construction. Binding hands the
 * holder the data, this item as its event target, and null for its last two parameters. Every
 * overridden method gives the $surgeonFlag hook the first chance to handle the call.
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.integration.order.model.CouponItemVO;
import com.taobao.movie.android.trade.R;

public class SaleCouponItem extends RecyclerDataItem<SaleCouponHolder, CouponItemVO> implements OrderEvent {
    private static transient ISurgeon $surgeonFlag;
    private OrderEvent eventListener;
    /**
     * Fixed at construction, so an item keeps one layout throughout; true selects the saleorder
     * coupon layout and false the plain coupon layout.
     */
    private boolean saleOrderFlag;

    public SaleCouponItem(CouponItemVO couponItemVO, OrderEvent eventListener, boolean saleOrderFlag) {
        super(couponItemVO);
        setNeedsRebind(true);
        this.eventListener = eventListener;
        this.saleOrderFlag = saleOrderFlag;
    }

    @Override // com.taobao.listitem.recycle.RecyclerDataItem
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Integer) iSurgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return this.saleOrderFlag ? R.layout.order_ordering_frag_payment_tool_item_coupon_saleorder : R.layout.order_ordering_frag_payment_tool_item_coupon;
    }

    @Override // com.taobao.listitem.recycle.RecyclerDataItem
    public void onBindViewHolder(SaleCouponHolder holder) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, holder});
        } else {
            holder.renderData((CouponItemVO) getData(), this, null, null);
        }
    }

    @Override // com.taobao.movie.android.app.order.ui.item.OrderEvent
    public void onEvent(int eventCode, Object obj) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(eventCode), obj});
            return;
        }
        // Copied to a local and null-checked; with no listener the event is dropped.
        OrderEvent orderEvent = this.eventListener;
        if (orderEvent != null) {
            orderEvent.onEvent(eventCode, obj);
        }
    }
}
