/*
 * Wraps a UserPhoneVO as a recycler list item. Binding hands the data and the item itself to the
 * holder, so that events raised by the holder come back through onEvent and pass on to the
 * listener given at construction. Every method first checks InstrumentAPI for its id and, when it
 * is supported, sends the call to surgeon$dispatch instead of running its own body.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.order.ui.item.OrderEvent;
import com.taobao.movie.android.app.order.ui.item.OrderingPhoneHolder;
import com.taobao.movie.android.integration.order.model.UserPhoneVO;
import com.taobao.movie.android.trade.R;

public class OrderingPhoneItem extends RecyclerDataItem<OrderingPhoneHolder, UserPhoneVO> implements OrderEvent {
    private static transient ISurgeon $surgeonFlag;

    public OrderingPhoneItem(UserPhoneVO data, OrderEvent eventListener) {
        super(data);
        // Both constructors mark the item dirty and store the listener in the same way.
        this.setDirty(true);

        this.listener = eventListener;
    }
    private OrderEvent listener;

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        // Supplies the phone row layout that the holder is built from.
        return R.layout.order_ordering_frag_payment_tool_item_phone;
    }

    @Override
    public void onBindViewHolder(OrderingPhoneHolder viewHolder) {
        OrderingPhoneHolder holder = viewHolder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        // Passing this as the OrderEvent routes the holder's events through onEvent below rather
        // than straight to the listener.
        holder.renderData((UserPhoneVO) getData(), this);
    }

    @Override
    public void onEvent(int eventType, Object value) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, eventType, value});
            return;
        }
        // A null listener makes events from the row silently dropped.
        if (null != listener) {
            listener.onEvent(eventType, value);
        }
    }

    public OrderingPhoneItem(UserPhoneVO data, OrderEvent eventListener, boolean flag) {
        super(data);
        this.setDirty(true);

        this.listener = eventListener;
    }
}
