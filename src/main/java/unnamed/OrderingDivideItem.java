/*
 * Recycler list item that supplies a fixed layout resource and does no binding of its own. Both
 * overrides first offer the call to the static ISurgeon flag through InstrumentAPI.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecycleItem;
import com.taobao.movie.android.app.order.ui.item.OrderingDivideHolder;
import com.taobao.movie.android.trade.R;

public class OrderingDivideItem extends RecycleItem {
    private static transient ISurgeon $surgeonFlag;

    /**
     * divideKey goes to the RecycleItem constructor unchanged.
     */
    public OrderingDivideItem(String divideKey) {
        super(divideKey);
    }

    @Override
    public int getLayoutId() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return R.layout.order_ordering_frag_payment_tool_item_split_devide;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The cast runs before the dispatch check, so a holder of another type throws
        // ClassCastException even when nothing is dispatched. Without dispatch, the method does
        // nothing.
        OrderingDivideHolder holder = (OrderingDivideHolder) viewHolder;
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, holder});
        }
    }
}
