/*
 * Row built from an OrderingPromotionModuleVO that also carries a McardOrderingParam and an
 * OrderingNewPresenter to its holder. The param is set after construction through setMcardParam
 * and pushed into the holder on each bind, ahead of renderData. renderData then gets the module,
 * this item as OrderEvent, and the presenter. Events the holder raises come back through onEvent
 * and go on to the listener from the constructor.
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.presenter.order.OrderingNewPresenter;
import com.taobao.movie.android.integration.order.model.McardOrderingParam;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO;
import com.taobao.movie.android.trade.R;

public class OrderingMCardUnionOpenItem extends RecyclerDataItem<OrderingMCardUnionOpenHolder, OrderingPromotionModuleVO> implements OrderEvent {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Null until setMcardParam runs, so a bind before then gives the holder a null param.
     */
    private McardOrderingParam mcardParam;
    private OrderEvent listener;
    private OrderingNewPresenter presenter;

    public OrderingMCardUnionOpenItem(OrderingPromotionModuleVO data, OrderEvent listener2, OrderingNewPresenter presenter2) {
        super(data);
        setNeedsRebind(true);
        this.listener = listener2;
        // Stored only to be handed to the holder; this class calls nothing on it.
        this.presenter = presenter2;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "3") ? ((Integer) surgeon.surgeon$dispatch("3", new Object[]{this})).intValue() : R.layout.order_ordering_frag_payment_tool_item_open_union_mcard;
    }

    public void setMcardParam(McardOrderingParam mcardParam2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, mcardParam2});
            return;
        }
        // Only later binds see the new value, because the holder receives it in onBindViewHolder.
        this.mcardParam = mcardParam2;
    }

    @Override
    public void onBindViewHolder(OrderingMCardUnionOpenHolder holder) {
        OrderingMCardUnionOpenHolder unionOpenHolder = holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, unionOpenHolder});
            return;
        }
        // Updating the param first means renderData draws with the current value instead of one
        // left from an earlier bind.
        unionOpenHolder.updateMcardOrderingParam(this.mcardParam);
        unionOpenHolder.renderData((OrderingPromotionModuleVO) getData(), this, this.presenter);
    }

    @Override
    public void onEvent(int type, Object data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, type, data});
            return;
        }
        OrderEvent orderEvent = this.listener;
        if (orderEvent != null) {
            orderEvent.onEvent(type, data);
        }
    }
}
