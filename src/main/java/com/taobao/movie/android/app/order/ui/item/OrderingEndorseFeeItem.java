/*
 * Row that shows a PaymentSolutionCacVO fee in the order payment list. The holder renders the data
 * and receives this item as its OrderEvent, so events raised by the view come back to onEvent,
 * which relays them to the listener given at construction. Each method can be taken over by the
 * static surgeon hook under its own key.
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;
import com.taobao.movie.android.trade.R;

public class OrderingEndorseFeeItem extends RecyclerDataItem<OrderingEndorseFeeHolder, PaymentSolutionCacVO> implements OrderEvent {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Receives the relayed events; it may be null, and then onEvent drops them.
     */
    private OrderEvent listener;

    public OrderingEndorseFeeItem(PaymentSolutionCacVO data, OrderEvent listener2) {
        super(data);
        setNeedsRebind(true);
        this.listener = listener2;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "2") ? ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue() : R.layout.order_ordering_frag_payment_tool_item_endorse_fee;
    }

    @Override
    public void onBindViewHolder(OrderingEndorseFeeHolder holder) {
        OrderingEndorseFeeHolder feeHolder = holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, feeHolder});
            return;
        }
        // Passing this instead of the listener keeps the hook on onEvent in the path of every
        // event the view raises.
        feeHolder.renderData((PaymentSolutionCacVO) getData(), this);
    }

    @Override
    public void onEvent(int type, Object data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, type, data});
            return;
        }
        OrderEvent orderEvent = this.listener;
        if (orderEvent != null) {
            orderEvent.onEvent(type, data);
        }
    }
}
