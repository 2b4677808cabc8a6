/*
 * Wraps a UserPhoneVO as a phone-number row and relays events from its holder to an outer
 * OrderEvent. Binding passes the item itself to OrderingPhoneHolder.renderData as the event sink.
 * Holder events therefore arrive in onEvent and are forwarded with their type and payload
 * unchanged. Each method first yields to the $surgeonFlag hook when the hook supports that
 * method's key.
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.integration.order.model.UserPhoneVO;
import com.taobao.movie.android.trade.R;

public class OrderingPhoneItem extends RecyclerDataItem<OrderingPhoneHolder, UserPhoneVO> implements OrderEvent {
    private static transient ISurgeon $surgeonFlag;
    /**
     * May be null, in which case onEvent drops every event.
     */
    private OrderEvent eventListener;

    public OrderingPhoneItem(UserPhoneVO userPhoneVO, OrderEvent eventListener, boolean iSaleStyle) {
        super(userPhoneVO);
        setNeedsRebind(true);
        this.eventListener = eventListener;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "3") ? ((Integer)surgeon.surgeon$dispatch("3", new Object[]{this})).intValue() : R.layout.order_ordering_frag_payment_tool_item_phone;
    }

    public OrderingPhoneItem(UserPhoneVO userPhoneVO, OrderEvent eventListener) {
        super(userPhoneVO);
        setNeedsRebind(true);
        this.eventListener = eventListener;
    }

    @Override
    public void onBindViewHolder(OrderingPhoneHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if(InstrumentAPI.support(surgeon, "1"))
        {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        // Passing this rather than eventListener puts the item between the holder and the outer
        // listener.
        holder.renderData((UserPhoneVO)getData(), this);
    }

    @Override
    public void onEvent(int type, Object object) {
        ISurgeon surgeon = $surgeonFlag;
        if(InstrumentAPI.support(surgeon, "2"))
        {
            surgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(type), object});
            return;
        }
        // Read into a local once, so the null check and the call use the same reference.
        OrderEvent eventListener = this.eventListener;
        if (eventListener != null) {
            eventListener.onEvent(type, object);
        }
    }
}
