/*
 * A recycler list item that displays a ReduceItemVO through its holder. On bind it sends exposure
 * tracking, and on each holder event it sends click tracking; both carry the cinema, schedule and
 * show ids from the presenter. Holder events are then forwarded to an outer listener. Each method
 * first asks InstrumentAPI whether its key is supported and, if so, dispatches to the patch
 * instead of running its own body. The presenter is optional: without it tracking is skipped, but
 * rendering and forwarding still happen.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.order.ui.item.OrderEvent;
import com.taobao.movie.android.app.order.ui.item.OrderingReduceMemberHolder;
import com.taobao.movie.android.app.presenter.order.OrderingNewPresenter;
import com.taobao.movie.android.integration.order.model.ReduceItemVO;
import com.taobao.movie.android.trade.R;

public class ReduceVipItem extends RecyclerDataItem<OrderingReduceMemberHolder, ReduceItemVO> implements OrderEvent {
    private OrderEvent listener;
    /**
     * Patch hook, read at the start of each method and passed to InstrumentAPI.support together
     * with that method's key.
     */
    private static transient ISurgeon $surgeonFlag;
    private OrderingNewPresenter presenter;
    public ReduceVipItem(ReduceItemVO reduceItemVO, OrderEvent listener,
                         OrderingNewPresenter presenter) {
        super(reduceItemVO);
        setDirty(true);
        this.listener = listener;
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        ISurgeon $surgeon = $surgeonFlag;
        if (!InstrumentAPI.support($surgeon, "2")) {

        } else {
            return ((Integer) $surgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        // This layout is used only when no patch handles key "2".
        return R.layout.order_ordering_frag_payment_tool_item_reduce_vip;
    }

    @Override
    public void onBindViewHolder(OrderingReduceMemberHolder viewHolder) {
        OrderingReduceMemberHolder holder = (OrderingReduceMemberHolder) viewHolder;
        ISurgeon $surgeon = $surgeonFlag;
        if (!InstrumentAPI.support($surgeon, "1")) {

        } else {
            $surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        // Exposure tracking is attached to the holder's item view on every bind, but only when a
        // presenter exists.
        if (this.presenter != null) {
            TrackUtil.instance.newExposure(holder.itemView).setEventName("VipPriceExpose").setSpm("vipprice","ditem").put("cinema_id",  this.presenter.getCinemaId()).put("schedule_id",this.presenter.getScheduleId())
                    .put("show_id", this.presenter.getShowId()).send();
        }
        // Passes this item as the event callback, so events from the holder come back through
        // onEvent below.
        holder.renderData((ReduceItemVO) getData(), this, false);
    }

    @Override // com.taobao.movie.android.app.order.ui.item.OrderEvent
    public void onEvent(int i, Object obj) {
        ISurgeon $surgeon = $surgeonFlag;
        if (!InstrumentAPI.support($surgeon, "3")) {

        } else {
            $surgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(i), obj});
            return;
        }
        // Click tracking runs for every event code i before forwarding, with the same ids as the
        // exposure.
        if (this.presenter != null) {
            TrackUtil.instance.newClick().setEventName("VipPriceClick").setSpm("vipprice","ditem").put("cinema_id",this.presenter.getCinemaId()).put("schedule_id",this.presenter.getScheduleId())
                    .put("show_id", this.presenter.getShowId()).send();
        }
        OrderEvent orderEvent = this.listener;
        // A null listener makes forwarding a no-op; tracking has already been sent by then.
        if (orderEvent != null) {
            orderEvent.onEvent(i, obj);
        }
    }
}
