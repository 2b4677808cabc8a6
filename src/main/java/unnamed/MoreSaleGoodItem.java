/*
 * A recycler list item that renders one MoreSaleItemVO through an OrderingMoreGoodHolder and
 * forwards events from the holder to an outer OrderEvent. The item passes itself to renderData as
 * the event sink, so holder events reach onEvent and then the stored listener. Each method first
 * hands its call to $surgeonFlag when that hook supports the method's id.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.order.ui.item.OrderEvent;
import com.taobao.movie.android.app.order.ui.item.OrderingMoreGoodHolder;
import com.taobao.movie.android.integration.order.model.MoreSaleItemVO;
import com.taobao.movie.android.trade.R;

public class MoreSaleGoodItem extends RecyclerDataItem<OrderingMoreGoodHolder, MoreSaleItemVO> implements OrderEvent {
    private static transient ISurgeon $surgeonFlag;
    /**
     * May be null; in that case onEvent drops events.
     */
    private OrderEvent listener;

    public MoreSaleGoodItem(MoreSaleItemVO moreSaleItemVO, OrderEvent orderEvent) {
        super(moreSaleItemVO);
        setDirty(true);
        this.listener = orderEvent;
    }

    @Override // com.taobao.listitem.recycle.RecyclerDataItem
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            // When hook id "3" is supported, the Integer it returns replaces the layout resource.
            return ((Integer) iSurgeon.surgeon$dispatch("3", new Object[]{this})).intValue();
        }
        return R.layout.order_ordering_frag_payment_tool_item_more_good;
    }

    @Override // com.taobao.listitem.recycle.RecyclerDataItem
    public void onBindViewHolder(OrderingMoreGoodHolder viewHolder) {
        OrderingMoreGoodHolder orderingMoreGoodHolder = (OrderingMoreGoodHolder) viewHolder;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, orderingMoreGoodHolder});
            return;
        }
        // getData() is cast to MoreSaleItemVO, the item's data type. Passing this makes the
        // holder's events come back to onEvent.
        orderingMoreGoodHolder.renderData((MoreSaleItemVO) getData(), this);
    }

    @Override // com.taobao.movie.android.app.order.ui.item.OrderEvent
    public void onEvent(int i, Object obj) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(i), obj});
            return;
        }
        // The event code and payload are forwarded unchanged.
        OrderEvent orderEvent = this.listener;
        if (orderEvent != null) {
            orderEvent.onEvent(i, obj);
        }
    }
}
