/*
 * Wraps a ReduceItemVO as a recycler list item that binds to OrderingReduceHolder with the layout
 * named in getLayoutId. The item passes itself to the holder as the OrderEvent listener, and its
 * onEvent forwards every code and payload to the outer listener. The two-argument constructor
 * gives normal mode with the currency sign shown. When the static $surgeonFlag handler supports a
 * method's id, the call goes to surgeon$dispatch and the local body is skipped.
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.integration.order.model.ReduceItemVO;
import com.taobao.movie.android.trade.R;

/**
 * 空白优惠到减item
 */
public class OrderingReduceItem extends RecyclerDataItem implements OrderEvent {
    private static transient ISurgeon $surgeonFlag;
    private OrderEvent listener;
    /**
     * saleMode is only ever set by the four-argument constructor and defaults to false.
     */
    private boolean saleMode = false;
    protected boolean showCurrency;

    public OrderingReduceItem(ReduceItemVO vo, OrderEvent listener) {
        super(vo);
        this.setEnabled(true);
        this.listener = listener;
        this.showCurrency = true;
    }

    public OrderingReduceItem(ReduceItemVO vo, OrderEvent listener,boolean saleMode,boolean showCurrency) {
        super(vo);
        this.setEnabled(true);
        this.listener = listener;
        this.saleMode = saleMode;
        this.showCurrency = showCurrency;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.order_ordering_frag_payment_tool_item_reduce;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // The cast runs before the dispatch check, so the holder must be an OrderingReduceHolder;
        // any other type throws a ClassCastException.
        OrderingReduceHolder tmpHolder = (OrderingReduceHolder) holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, tmpHolder});
            return;
        }
        tmpHolder.renderData((ReduceItemVO)this.getData(), this, saleMode, showCurrency);
    }

    @Override
    public void onEvent(int eventType, Object t) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, eventType, t});
            return;
        }
        // With a null outer listener, the events raised by the holder are dropped.
        if (listener != null) {
            listener.onEvent(eventType, t);
        }
    }
}
