/*
 * Recycler list item that supplies a fixed layout and binds nothing of its own. When InstrumentAPI
 * reports a handler for the method's index, the layout id or the bind call comes from that handler
 * instead.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.trade.R;

public class OrderingEmptyButtonItem extends RecyclerDataItem {
    private static transient ISurgeon $surgeonFlag;

    public OrderingEmptyButtonItem(String str) {
        super(str);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.order_ordering_frag_payment_tool_item_sale_bottom_dummy;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            // With no handler the bind step does nothing, so the layout alone defines what the
            // item shows.
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
        }
    }
}
