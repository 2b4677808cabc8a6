/*
 * Recycler list item for a VIP Bogo coupon that wraps a BogoItemVO. It supplies the coupon layout
 * and binds the data to an OrderingVIPBogoItemHolder, passing this item as the holder's event
 * sink. Events from the holder are forwarded to the OrderEvent given at construction. Each method
 * first asks the instrumentation hook whether it supports the method's id, and if so returns the
 * hook's result instead.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.order.ui.item.OrderEvent;
import com.taobao.movie.android.app.order.ui.item.OrderingVIPBogoItemHolder;
import com.taobao.movie.android.integration.order.model.BogoItemVO;
import com.taobao.movie.android.trade.R;

public class VipBogoCouponItem extends RecyclerDataItem implements OrderEvent {
    private static transient ISurgeon $surgeonFlag;

    private OrderEvent orderEvent;

    public VipBogoCouponItem(BogoItemVO bogoItemVO, OrderEvent orderEvent) {
        super(bogoItemVO);
        setDirty(true);
        this.orderEvent = orderEvent;
    }

    @Override
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Integer) iSurgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return R.layout.order_ordering_frag_payment_tool_item_vip_coupon;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The cast comes before the hook check, so a holder of another type throws
        // ClassCastException even when the hook would take the call.
        OrderingVIPBogoItemHolder orderingVIPBogoItemHolder = (OrderingVIPBogoItemHolder) viewHolder;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, orderingVIPBogoItemHolder});
            return;
        }
        // Passing this rather than orderEvent routes holder events through onEvent, where the hook
        // can intercept them.
        orderingVIPBogoItemHolder.renderData((BogoItemVO) getData(), this);
    }

    @Override
    public void onEvent(int i, Object obj) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, i, obj});
        } else if (this.orderEvent != null) {
            this.orderEvent.onEvent(i, obj);
        }
    }
}
