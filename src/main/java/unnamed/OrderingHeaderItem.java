/*
 * List item that shows the payment header for an OrderingPaymentState and passes the header's
 * events up to its owner. The constructor marks the item dirty and stores the show flag, timeout
 * listener and event listener. getView prefers a pre-inflated header view. onBindViewHolder gives
 * the holder utParams, the data, the flag, the timeout listener and this item as the event target.
 * Events from the holder reach onEvent, which forwards them to the stored listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.order.ui.item.OrderEvent;
import com.taobao.movie.android.app.order.ui.item.OrderingHeader73Holder;
import com.taobao.movie.android.app.order.ui.widget.OrderTimerTextView;
import com.taobao.movie.android.integration.order.model.OrderingPaymentState;
import com.taobao.movie.android.trade.R;

import java.util.Map;

public class OrderingHeaderItem
        extends RecyclerDataItem<OrderingHeader73Holder, OrderingPaymentState>
        implements OrderEvent {
    private static transient ISurgeon $surgeonFlag;

    private boolean showFlag;
    private OrderEvent listener;
    /**
     * Set through setUtParams and read only when the holder is bound, so it must be set before
     * binding to reach the holder. A null value is passed on unchanged.
     */
    private Map<String, String> utParams;
    private OrderTimerTextView.OnTimeoutListener timeoutListener;

    public OrderingHeaderItem(OrderingPaymentState payState, boolean showFlag, OrderTimerTextView.OnTimeoutListener timeoutListener, OrderEvent listener) {
        super(payState);
        setDirty(true);
        this.listener = listener;
        this.showFlag = showFlag;
        this.timeoutListener = timeoutListener;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.ordering_header_view_95;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (View) surgeon.surgeon$dispatch("3", new Object[]{this, convertView, parent});
        }
        // A view already inflated for this layout is returned before convertView is considered, so
        // convertView is ignored whenever such a view is available.
        View view = PageViewPreInflater.instance.takePreInflatedView(R.layout.ordering_header_view_95);
        if (view != null) {
            return view;
        }
        return super.getView(convertView, parent);
    }

    public void setUtParams(Map<String, String> utParams) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, utParams});
            return;
        }
        this.utParams = utParams;
    }

    @Override
    public void onBindViewHolder(OrderingHeader73Holder holder) {
        OrderingHeader73Holder orderingHeader73Holder = (OrderingHeader73Holder) holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, orderingHeader73Holder});
            return;
        }
        orderingHeader73Holder.setUtParams(utParams);
        // Passing this instead of the listener sends holder events through onEvent.
        orderingHeader73Holder.renderData((OrderingPaymentState) getData(), showFlag, timeoutListener, this);
    }

    @Override
    public void onEvent(int type, Object data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, type, data});
            return;
        }
        // With a null listener, events are dropped without any error.
        OrderEvent listener = this.listener;
        if (listener != null) {
            listener.onEvent(type, data);
        }

    }
}
