/*
 * List item backed by a fixed dummy bottom layout. Hook "2" may supply a different layout id, and
 * binding only passes the holder to hook "1" when that key is accepted.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecycleItem;
import com.taobao.movie.android.app.order.ui.item.OrderingEmptyButtomHolder;
import com.taobao.movie.android.trade.R;

public class OrderingEmptyBottomItem extends RecycleItem {
    private static transient ISurgeon $surgeonFlag;

    public OrderingEmptyBottomItem(String str) {
        super(str);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "2") ? ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue() : R.layout.order_ordering_frag_payment_tool_item_bottom_dummy;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The cast runs before the hook check, so a holder that is not an
        // OrderingEmptyButtomHolder throws ClassCastException even when no hook is set.
        OrderingEmptyButtomHolder holder = (OrderingEmptyButtomHolder) viewHolder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
        }
    }
}
