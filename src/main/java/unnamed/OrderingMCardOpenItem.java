/*
 * A list item for the card-opening row: it supplies the layout, binds its MCardItemVO to the
 * holder, and relays holder events to the listener passed in. Every method first checks the
 * runtime dispatch hook. When a handler is registered for that method's id, the call is handed
 * over and the local body is skipped.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.order.ui.item.OrderEvent;
import com.taobao.movie.android.app.order.ui.item.OrderingMCardOpen73Holder;
import com.taobao.movie.android.integration.order.model.MCardItemVO;
import com.taobao.movie.android.trade.R;

public class OrderingMCardOpenItem extends RecyclerDataItem<OrderingMCardOpen73Holder, MCardItemVO> implements OrderEvent {
    private static transient ISurgeon $surgeonFlag;
    /**
     * May be null, in which case onEvent drops events.
     */
    private OrderEvent listener;

    public OrderingMCardOpenItem(MCardItemVO mode,OrderEvent listener) {
        super(mode);
        setDirty(true);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return R.layout.order_ordering_frag_payment_tool_item_open_mcard_73;
    }

    @Override
    public void onBindViewHolder(OrderingMCardOpen73Holder viewHolder) {
        OrderingMCardOpen73Holder itemHolder = (OrderingMCardOpen73Holder) viewHolder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, itemHolder});
            return;
        }
        // The holder receives this item rather than the outer listener, so its events pass through
        // onEvent here, and through the dispatch hook, before they are forwarded.
        itemHolder.renderData((MCardItemVO)getData(),this);
    }

    @Override
    public void onEvent(int eventId, Object arg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, eventId, arg});
            return;
        }
        if(listener != null){
            listener.onEvent(eventId,arg);
        }
    }
}
