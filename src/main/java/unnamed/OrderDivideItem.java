/*
 * Describes a list row whose b returns the split-divider layout id. Binding does nothing on its
 * own: both methods only dispatch to an ISurgeon handler when InstrumentAPI.support allows it.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.a_2;
import com.taobao.movie.android.app.order.ui.item.OrderingDivideHolder;
import com.taobao.movie.android.trade.R;

public class OrderDivideItem extends a_2 {
    private static transient ISurgeon $surgeonFlag;

    public OrderDivideItem(String str) {
        super(str);
    }

    @Override
    public int b() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Integer) iSurgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return R.layout.order_salelist_frag_item_split_devide;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The holder is cast before the dispatch check, so binding any holder other than
        // OrderingDivideHolder throws ClassCastException, even though nothing else would run.
        OrderingDivideHolder orderingDivideHolder = (OrderingDivideHolder) viewHolder;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, orderingDivideHolder});
        }
    }
}
