/*
 * Renders a SaleItemVO as a row in the ordering payment tools list, together with its position and
 * selected state. It also relays the row's events back to the owning screen. On bind, the holder
 * gets this item as its event target, so holder events pass through onEvent to the listener given
 * at construction. Each overridden method first offers its call to the $surgeonFlag hook and runs
 * its own body only when the hook declines.
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.integration.order.model.SaleItemVO;
import com.taobao.movie.android.trade.R;

public class OrderingSaleHeaderItem extends RecyclerDataItem implements OrderEvent {
    private static transient ISurgeon $surgeonFlag;
    private OrderEvent eventListener;
    /**
     * Row index handed to the holder on every bind; it is fixed at construction and never updated
     * here.
     */
    private int position;
    private boolean selected;

    public OrderingSaleHeaderItem(SaleItemVO saleItemVO, int position, OrderEvent eventListener, boolean selected) {
        super(saleItemVO);
        setNeedsRebind(true);
        this.eventListener = eventListener;
        this.position = position;
        this.selected = selected;
    }

    @Override // com.taobao.listitem.recycle.RecyclerDataItem
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Integer) iSurgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return R.layout.order_ordering_frag_payment_tool_item_sale;
    }

    /**
     * The holder parameter is the raw ViewHolder type, so it is cast to OrderingSaleHeaderHolder;
     * an adapter that supplies another holder class would throw ClassCastException.
     */
    @Override // com.taobao.listitem.recycle.RecyclerDataItem
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        ((OrderingSaleHeaderHolder) holder).renderData((SaleItemVO) getData(), this.position, this.selected, this);
    }

    @Override // com.taobao.movie.android.app.order.ui.item.OrderEvent
    public void onEvent(int eventCode, Object obj) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(eventCode), obj});
            return;
        }
        OrderEvent orderEvent = this.eventListener;
        if (orderEvent != null) {
            orderEvent.onEvent(eventCode, obj);
        }
    }
}
