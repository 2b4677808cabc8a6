/*
 * Binds an OrderingPromotionModuleVO to a presale-code row, passing the holder the module, its
 * position, the selected state and a presale code. It routes the holder's events to the listener
 * supplied by the owner. The holder receives this item, not the listener, as its event target, so
 * every event goes through onEvent, where a null listener simply drops it. Each overridden method
 * yields to the $surgeonFlag hook first when the hook supports that method's key.
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO;
import com.taobao.movie.android.trade.R;

public class OrderingSalePresaleItem extends RecyclerDataItem<OrderingSalePresaleHolder, OrderingPromotionModuleVO> implements OrderEvent {
    private static transient ISurgeon $surgeonFlag;
    private OrderEvent eventListener;
    /**
     * Code shown by the holder alongside the module; it is stored as given, null included, and
     * passed unchanged on each bind.
     */
    private String presaleCode;
    private int position;
    private boolean selected;

    public OrderingSalePresaleItem(OrderingPromotionModuleVO promotionModuleVO, int position, OrderEvent eventListener, boolean selected, String presaleCode) {
        super(promotionModuleVO);
        setNeedsRebind(true);
        this.eventListener = eventListener;
        this.position = position;
        this.selected = selected;
        this.presaleCode = presaleCode;
    }

    @Override // com.taobao.listitem.recycle.RecyclerDataItem
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Integer) iSurgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return R.layout.order_ordering_frag_payment_tool_item_salepresalecode;
    }

    /**
     * The argument order differs from the header item: here the event target comes before the
     * selected flag.
     */
    @Override // com.taobao.listitem.recycle.RecyclerDataItem
    public void onBindViewHolder(OrderingSalePresaleHolder holder) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        holder.renderData((OrderingPromotionModuleVO) getData(), this.position, this, this.selected, this.presaleCode);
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
