/*
 * Title row of the market section, rendered from an OrderingPaymentState with the market_title
 * layout. Binding passes only the stored state to the holder, and no event callback reaches it.
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.integration.order.model.OrderingPaymentState;
import com.taobao.movie.android.trade.R;

public class OrderingMarketTitleItem extends RecyclerDataItem<MarketTitleltemHolder, OrderingPaymentState> {
    private static transient ISurgeon $surgeonFlag;
    private OrderEvent listener;
    /**
     * Holds the same reference the constructor passes to super, so onBindViewHolder reads the
     * state from this field instead of from getData().
     */
    private OrderingPaymentState paymentState;

    public OrderingMarketTitleItem(OrderingPaymentState data, OrderEvent listener2) {
        super(data);
        this.listener = listener2;
        this.paymentState = data;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "3") ? ((Integer) surgeon.surgeon$dispatch("3", new Object[]{this})).intValue() : R.layout.order_ordering_frag_payment_tool_item_market_title;
    }

    @Override
    public void onBindViewHolder(MarketTitleltemHolder holder) {
        MarketTitleltemHolder titleltemHolder = holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, titleltemHolder});
            return;
        }
        // If the hook handles key "1", this render is skipped and the stored state is not shown.
        titleltemHolder.renderData(this.paymentState);
    }
}
