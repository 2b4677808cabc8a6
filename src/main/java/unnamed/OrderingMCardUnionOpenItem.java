/*
 * Binds one OrderingPromotionModuleVO in a recycler list to an OrderingMCardUnionOpenHolder. At
 * bind time the holder first gets the stored McardOrderingParam, then the data, this item as its
 * event sink, and the presenter; events the holder raises come back through onEvent and are
 * relayed to the OrderEvent given at construction. Each public method first asks InstrumentAPI
 * whether $surgeonFlag handles its string id and, if so, hands the call to surgeon$dispatch and
 * skips its own body.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.order.ui.item.OrderEvent;
import com.taobao.movie.android.app.order.ui.item.OrderingMCardUnionOpenHolder;
import com.taobao.movie.android.app.presenter.order.OrderingNewPresenter;
import com.taobao.movie.android.integration.order.model.McardOrderingParam;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO;
import com.taobao.movie.android.trade.R;

public class OrderingMCardUnionOpenItem extends RecyclerDataItem<OrderingPromotionModuleVO> implements OrderEvent {
    private static transient ISurgeon $surgeonFlag;
    private OrderEvent eventListener;
    private McardOrderingParam mcardParam;
    private OrderingNewPresenter presenter;

    public OrderingMCardUnionOpenItem(OrderingPromotionModuleVO orderingPromotionModuleVO, OrderEvent orderEvent, OrderingNewPresenter orderingNewPresenter) {
        super(orderingPromotionModuleVO);
        // The item is flagged dirty as soon as it is built.
        setDirty(true);
        this.eventListener = orderEvent;
        this.presenter = orderingNewPresenter;
    }

    @Override // com.taobao.listitem.recycle.RecyclerDataItem
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return ((Number) iSurgeon.surgeon$dispatch("3", new Object[]{this})).intValue();
        }
        return R.layout.order_ordering_frag_payment_tool_item_open_union_mcard;
    }

    /**
     * mcardParam stays null until this is called, and a later call only reaches the holder on the
     * next bind.
     */
    public void setMcardOrderingParam(McardOrderingParam mcardOrderingParam) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, mcardOrderingParam});
            return;
        }
        this.mcardParam = mcardOrderingParam;
    }

    @Override // com.taobao.listitem.recycle.RecyclerDataItem
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
            return;
        }
        // The cast requires the holder made for this item's layout to be an
        // OrderingMCardUnionOpenHolder; any other holder type throws ClassCastException.
        OrderingMCardUnionOpenHolder orderingMCardUnionOpenHolder = (OrderingMCardUnionOpenHolder) viewHolder;
        // The param is handed over before renderData is called.
        orderingMCardUnionOpenHolder.updateMcardOrderingParam(this.mcardParam);
        // This item is passed as the holder's OrderEvent, so holder events come back through
        // onEvent below.
        orderingMCardUnionOpenHolder.renderData((OrderingPromotionModuleVO) getData(), this, this.presenter);
    }

    @Override // com.taobao.movie.android.app.order.ui.item.OrderEvent
    public void onEvent(int i, Object obj) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(i), obj});
            return;
        }
        OrderEvent orderEvent = this.eventListener;
        // With no listener the event is dropped.
        if (orderEvent != null) {
            orderEvent.onEvent(i, obj);
        }
    }
}
