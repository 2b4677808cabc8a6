/*
 * Wraps one OrderingPromotionModuleVO as a recycler list item that BankReduceHolder renders with a
 * fixed layout. The item hands itself to the holder as the OrderEvent, so events raised by the row
 * come back to onEvent and are passed on to the listener given at construction. Each override
 * first asks InstrumentAPI whether $surgeonFlag has a handler for its key; if it does, that
 * handler does the work instead of the local body.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.order.ui.item.BankReduceHolder;
import com.taobao.movie.android.app.order.ui.item.OrderEvent;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO;
import com.taobao.movie.android.trade.R;

/**
 * 支付方式-银行立减
 */
public class BankReduceItem extends RecyclerDataItem<BankReduceHolder, OrderingPromotionModuleVO> implements OrderEvent {
   private static transient ISurgeon $surgeonFlag;
    /**
     * 订单事件
     */
    private OrderEvent orderEvent;


    public BankReduceItem(OrderingPromotionModuleVO promotionModuleVO, OrderEvent orderEvent) {
        super(promotionModuleVO);
        setDirty(true);
        this.orderEvent = orderEvent;
    }

    @Override
    public int getLayoutId() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (Integer) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.order_ordering_frag_payment_tool_item_bank_reduce;
    }

    @Override
    public void onBindViewHolder(BankReduceHolder viewHolder) {
        BankReduceHolder view = (BankReduceHolder) viewHolder;
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, view});
        } else {
            // Passing this rather than orderEvent keeps the item between the holder and the
            // listener, so the null check in onEvent applies to every event.
            view.renderData((OrderingPromotionModuleVO) getData(), this);
        }
    }

    /**
     * 事件
     */
    @Override
    public void onEvent(int eventCode, Object o) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, eventCode, o});
            return;
        }
        // With a null listener from the constructor, events are dropped silently.
        if (null != orderEvent) {
            orderEvent.onEvent(eventCode, o);
        }
    }
}
