/*
 * List row for a member card offer on the sales order page, storing an MCardItemVO and an
 * OrderEvent listener. Binding hands the card data to SalesOrderMCardHolder together with this
 * item as its OrderEvent, so events delivered to this item's onEvent are forwarded to the
 * listener. Each method first yields to the static hook object when it supports the method's key.
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.order.model.MCardItemVO;

public class SalesOrderMCardItem extends RecyclerDataItem implements OrderEvent {
    private static transient ISurgeon $surgeonFlag;
    /**
     * May be null, in which case onEvent drops events.
     */
    private OrderEvent eventListener;

    public SalesOrderMCardItem(MCardItemVO mCardItemVO, OrderEvent orderEvent) {
        super(mCardItemVO);
        setClickable(true);
        this.eventListener = orderEvent;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return R.layout.order_ordering_frag_payment_tool_item_open_mcard_sales;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
        } else {
            ((SalesOrderMCardHolder) viewHolder).renderData((MCardItemVO) getData(), this);
        }
    }

    @Override
    public void onEvent(int i, Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(i), obj});
            return;
        }
        OrderEvent orderEvent = this.eventListener;
        if (orderEvent != null) {
            // Only the event code is passed on; the incoming payload is replaced with null.
            orderEvent.onEvent(i, null);
        }
    }
}
