/*
 * A list row for a CouponItemVO drawn by OrderingCouponHolder. Besides the coupon it carries a
 * promotionCode and a couponSource, both fixed at construction and handed to renderData on every
 * bind. The holder reports events to this item, which forwards them to the OrderEvent given to the
 * constructor. Each override first checks $surgeonFlag through InstrumentAPI and runs
 * surgeon$dispatch instead when its key is supported.
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.integration.order.model.CouponItemVO;
import com.taobao.movie.android.trade.R;

public class OrderingCouponItem extends RecyclerDataItem<OrderingCouponHolder, CouponItemVO> implements OrderEvent {
    /**
     * couponSource and promotionCode are only stored and passed to renderData; nothing here
     * changes them after construction.
     */
    private String couponSource;
    private String promotionCode;

    private OrderEvent eventListener;

    public OrderingCouponItem(CouponItemVO data, OrderEvent event,String promotionCode,String couponSource) {
        super(data);
        setNeedsRebind(true);
        eventListener = event;
        this.promotionCode=promotionCode;
        this.couponSource=couponSource;
    }

    @Override
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Integer) iSurgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return R.layout.order_ordering_frag_payment_tool_item_coupon;
    }

    @Override
    public void onBindViewHolder(OrderingCouponHolder viewholder) {
        OrderingCouponHolder holder = (OrderingCouponHolder) viewholder;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, holder});
        } else {
            holder.renderData((CouponItemVO) getData(), this,promotionCode,couponSource);
        }
    }

    @Override
    public void onEvent(int type, Object obj) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(type), obj});
        } else if (eventListener != null) {
            eventListener.onEvent(type, obj);
        }
    }

    private static transient ISurgeon $surgeonFlag;
}
