/*
 * Adapts an ordering-promotion record into a full-span list row that shows the special-price
 * layout, and relays events from that row to an outside listener. Binding hands the row's holder
 * both the data and this item as its OrderEvent, so holder events come back through onEvent and on
 * to the listener given at construction.
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.order.ui.interfaces.IChangeTop;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO;

public class SpecialPriceReduceItem extends RecyclerDataItem<SpecialPriceReduceHolder, OrderingPromotionModuleVO> implements IChangeTop, OrderEvent {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Listener set at construction; it may be null, in which case forwarded events are dropped.
     */
    private OrderEvent orderEvent;


    public SpecialPriceReduceItem(OrderingPromotionModuleVO data, OrderEvent orderEvent) {
        super(data);
        this.setFullSpanType(true);
        this.orderEvent = orderEvent;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        // Each method starts with this check: when the static hook supports the method's key, the
        // call and its arguments go to the hook and the local body is skipped.
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.order_ordering_frag_payment_tool_item_special_price;
    }

    @Override
    public void changeTopShape() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // Before a holder is bound there is no view, so the bottom-rounded background is not
        // applied.
        if (getViewHolder() != null) {
            ((SpecialPriceReduceHolder) getViewHolder()).itemView.setBackgroundResource(R.drawable.list_bottom_round_selector);
        }
    }

    @Override
    public void onBindViewHolder(SpecialPriceReduceHolder holder) {
        SpecialPriceReduceHolder vh = (SpecialPriceReduceHolder) holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, vh});
            return;
        }
        // Passing this item, not orderEvent, keeps the null check in onEvent between the holder
        // and the listener.
        vh.renderData((OrderingPromotionModuleVO) getData(),this);
    }

    @Override
    public void onEvent(int type, Object data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, type, data});
            return;
        }
        if(orderEvent!=null){
            orderEvent.onEvent(type, data);
        }
    }
}
