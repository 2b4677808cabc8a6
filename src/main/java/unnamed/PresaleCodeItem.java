/*
 * Shows an OrderingPromotionModuleVO in a list row built from the presale-code layout, rendered by
 * an OrderingPresaleHolder. Binding passes the data, the row position given at construction and
 * this item itself to the holder, so events raised by the holder come back through onEvent.
 * onEvent forwards them unchanged to the OrderEvent listener supplied by the creator. Each method
 * first checks whether $surgeonFlag supports its id and, if so, passes the call to
 * surgeon$dispatch instead of running its own body.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.order.ui.item.OrderEvent;
import com.taobao.movie.android.app.order.ui.item.OrderingPresaleHolder;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO;
import com.taobao.movie.android.trade.R;

public class PresaleCodeItem extends RecyclerDataItem<OrderingPresaleHolder, OrderingPromotionModuleVO> implements OrderEvent {
    private static transient ISurgeon $surgeonFlag;
    private OrderEvent listener;
    private int position;

    public PresaleCodeItem(OrderingPromotionModuleVO orderingPromotionModuleVO, int i, OrderEvent orderEvent) {
        super(orderingPromotionModuleVO);
        // The item is marked dirty as soon as it is built.
        setDirty(true);
        this.listener = orderEvent;
        // The position is fixed at construction and is what the holder receives on every bind.
        this.position = i;
    }

    @Override // com.taobao.listitem.recycle.RecyclerDataItem
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "2") ? ((Integer) iSurgeon.surgeon$dispatch("2", new Object[]{this})).intValue() : R.layout.order_ordering_frag_payment_tool_item_presalecode;
    }

    @Override // com.taobao.listitem.recycle.RecyclerDataItem
    public void onBindViewHolder(OrderingPresaleHolder viewHolder) {
        OrderingPresaleHolder orderingPresaleHolder = (OrderingPresaleHolder) viewHolder;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, orderingPresaleHolder});
        } else {
            // Passing this as the event target routes the holder's events through onEvent to the
            // listener.
            orderingPresaleHolder.renderData((OrderingPromotionModuleVO) getData(), this.position, this);
        }
    }

    @Override // com.taobao.movie.android.app.order.ui.item.OrderEvent
    public void onEvent(int i, Object obj) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(i), obj});
        } else {
            OrderEvent orderEvent = this.listener;
            // With a null listener the event is dropped.
            if (orderEvent != null) {
                orderEvent.onEvent(i, obj);
            }
        }
    }
}
