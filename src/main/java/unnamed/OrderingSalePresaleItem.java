/*
 * Wraps an ordering promotion model as a recycler list item that shows the sale-presale layout. On
 * binding, it passes the model, its position, the divider flag and the source to the holder,
 * together with the item itself as the event sink. Events then come back to onEvent and go on to
 * the listener given at construction. Each method first checks the surgeon flag under its own key.
 * When InstrumentAPI supports that key, the call is dispatched with this and the arguments instead
 * of running the local body.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.order.ui.item.OrderEvent;
import com.taobao.movie.android.app.order.ui.item.OrderingSalePresaleHolder;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO;
import com.taobao.movie.android.trade.R;

public class OrderingSalePresaleItem extends RecyclerDataItem<OrderingSalePresaleHolder, OrderingPromotionModuleVO> implements OrderEvent {
    private static transient ISurgeon $surgeonFlag;
    private OrderEvent listener;
    private int position;
    private boolean showDivider;
    private String source;

    public OrderingSalePresaleItem(OrderingPromotionModuleVO orderingPromotionModuleVO, int i, OrderEvent orderEvent, boolean showDivider, String source) {
        super(orderingPromotionModuleVO);
        setDirty(true);
        this.listener = orderEvent;
        this.position = i;
        this.showDivider = showDivider;
        this.source = source;
    }

    @Override
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Integer) iSurgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return R.layout.order_ordering_frag_payment_tool_item_salepresalecode;
    }

    @Override
    public void onBindViewHolder(OrderingSalePresaleHolder viewHolder) {
        OrderingSalePresaleHolder orderingSalePresaleHolder = viewHolder;
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "1")) {
            // The item, not the listener, is handed to the holder as OrderEvent, so the holder's
            // events pass through onEvent below.
            orderingSalePresaleHolder.renderData((OrderingPromotionModuleVO) getData(), this.position, this, this.showDivider, this.source);
        } else {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, orderingSalePresaleHolder});
        }
    }

    @Override
    public void onEvent(int i, Object obj) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "3")) {
            OrderEvent orderEvent = this.listener;
            // With a null listener, the event is dropped without error.
            if (orderEvent != null) {
                orderEvent.onEvent(i, obj);
                return;
            }
            return;
        }
        iSurgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(i), obj});
    }
}
