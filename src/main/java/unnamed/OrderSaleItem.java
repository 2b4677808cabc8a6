/*
 * Recycler list item that binds one SaleItemVO into an OrderingSaleHeaderHolder using the sale
 * payment layout, together with its list position and whether a title is shown. It passes itself
 * to the holder as the OrderEvent callback. Events raised by the holder therefore come back to
 * onEvent and go on to the listener given at construction.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.order.ui.item.OrderEvent;
import com.taobao.movie.android.app.order.ui.item.OrderingSaleHeaderHolder;
import com.taobao.movie.android.integration.order.model.SaleItemVO;
import com.taobao.movie.android.trade.R;

public class OrderSaleItem extends RecyclerDataItem<OrderingSaleHeaderHolder, SaleItemVO> implements OrderEvent {
    private static transient ISurgeon $surgeonFlag;
    private OrderEvent listener;
    private int position;
    private boolean showTitle;

    /**
     * i2 is the position handed to the holder on every bind, and z decides whether the holder
     * shows the title. orderEvent may be null.
     */
    public OrderSaleItem(SaleItemVO saleItemVO, int i2, OrderEvent orderEvent, boolean z) {
        super(saleItemVO);
        setDirty(true);
        this.listener = orderEvent;
        this.position = i2;
        this.showTitle = z;
    }

    @Override
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Integer) iSurgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return R.layout.order_ordering_frag_payment_tool_item_sale;
    }

    @Override
    public void onBindViewHolder(OrderingSaleHeaderHolder viewHolder) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
            return;
        }
        viewHolder.renderData((SaleItemVO) getData(), this.position, this.showTitle, this);
    }

    @Override
    public void onEvent(int i2, Object obj) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(i2), obj});
        } else if (this.listener != null) {
            // With a null listener, events from the holder are dropped without any effect.
            this.listener.onEvent(i2, obj);
        }
    }
}
