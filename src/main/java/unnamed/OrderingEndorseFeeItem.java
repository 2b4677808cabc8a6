/*
 * Recycler list item built on a PaymentSolutionCacVO: b() gives its row layout, onBindViewHolder
 * has an OrderingEndorseFeeHolder render the value from a() cast to PaymentSolutionCacVO with this
 * item as its OrderEvent, and onEvent relays those row events to the listener given at
 * construction.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.a_2;
import com.taobao.movie.android.app.order.ui.item.OrderEvent;
import com.taobao.movie.android.app.order.ui.item.OrderingEndorseFeeHolder;
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;
import com.taobao.movie.android.trade.R;

public class OrderingEndorseFeeItem extends a_2 implements OrderEvent {
    private static transient ISurgeon $surgeonFlag;
    private OrderEvent listener;

    /**
     * The view object goes to the superclass constructor; the listener may be null, since onEvent
     * checks it.
     */
    public OrderingEndorseFeeItem(PaymentSolutionCacVO paymentSolutionCacVO, OrderEvent orderEvent) {
        super(paymentSolutionCacVO);
        k(true);
        this.listener = orderEvent;
    }

    /**
     * Returns the endorse-fee row layout id unless the hook supplies one.
     */
    @Override // com.taobao.listitem.recycle.a_2
    public int b() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.order_ordering_frag_payment_tool_item_endorse_fee;
    }

    @Override // com.taobao.listitem.recycle.a_2
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The cast runs before the hook check, so any other ViewHolder type throws
        // ClassCastException even when the hook would take over.
        OrderingEndorseFeeHolder holder = (OrderingEndorseFeeHolder) viewHolder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
        } else {
            holder.renderData((PaymentSolutionCacVO) a(), this);
        }
    }

    @Override // com.taobao.movie.android.app.order.ui.item.OrderEvent
    public void onEvent(int i, Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, i, obj});
            return;
        }
        // Events are dropped when no listener was supplied.
        OrderEvent orderEvent = this.listener;
        if (orderEvent != null) {
            orderEvent.onEvent(i, obj);
        }
    }
}
