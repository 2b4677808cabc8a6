/*
 * Member-price reduction row. Each bind records a "VipPriceExpose" exposure carrying cinema,
 * schedule and show ids read from the presenter, then renders a ReduceItemVO through
 * OrderingReduceMemberHolder. Each event from the holder records a "VipPriceClick" with the same
 * ids before being forwarded to the outer OrderEvent. Without a presenter, both tracking calls are
 * skipped, but rendering and forwarding still happen. Each method first defers to the $surgeonFlag
 * hook.
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.presenter.order.OrderingNewPresenter;
import com.taobao.movie.android.integration.order.model.ReduceItemVO;
import com.taobao.movie.android.trade.R;

public class OrderingReduceMemberItem extends RecyclerDataItem implements OrderEvent {
    private static transient ISurgeon $surgeonFlag;
    private OrderEvent eventListener;
    /**
     * Used here only as the source of the ids attached to tracking records; it may be null.
     */
    private OrderingNewPresenter presenter;

    public OrderingReduceMemberItem(ReduceItemVO reduceItemVO, OrderEvent iOrderEvent, OrderingNewPresenter orderingNewPresenter) {
        super(reduceItemVO);
        setNeedsRebind(true);
        this.eventListener = iOrderEvent;
        this.presenter = orderingNewPresenter;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "2") ? ((Integer)surgeon.surgeon$dispatch("2", new Object[]{this})).intValue() : R.layout.order_ordering_frag_payment_tool_item_reduce_vip;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if(InstrumentAPI.support(surgeon, "1"))
        {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        if (presenter != null) {
            // Sent on every bind, so a row that is bound again reports another exposure.
            DogCat.INSTANCE.newExposure(holder.itemView).controlName("VipPriceExpose").setSpm("vipprice", "ditem").property("cinema_id", presenter.getCinemaId())
                    .property("schedule_id", presenter.getScheduleId()).property("show_id", presenter.getShowId()).expose();
        }
        ((OrderingReduceMemberHolder)holder).renderData((ReduceItemVO)getData(), this, false);
    }

    @Override
    public void onEvent(int type, Object object) {
        ISurgeon surgeon = $surgeonFlag;
        if(InstrumentAPI.support(surgeon, "3"))
        {
            surgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(type), object});
            return;
        }
        if (presenter != null) {
            // Logged for any event type, and before forwarding, so a holder event counts as a
            // click even when eventListener is null.
            DogCat.INSTANCE.newClick().clickControlName("VipPriceClick").setClickSpm("vipprice", "ditem").clickProperty("cinema_id", presenter.getCinemaId())
                    .clickProperty("schedule_id", presenter.getScheduleId()).clickProperty("show_id", presenter.getShowId()).send();
        }
        OrderEvent eventListener = this.eventListener;
        if (eventListener != null) {
            eventListener.onEvent(type, object);
        }
    }
}
