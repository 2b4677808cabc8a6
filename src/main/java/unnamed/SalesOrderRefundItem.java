/*
 * Recycler list item that shows one CinemaSalesOrderVO refund record with the sales_order_refund
 * layout and hands its data to SalesOrderRefundHolder. Each method first offers its call to
 * $surgeonFlag under its own key, "2" for the layout and "1" for binding, and runs the local body
 * only when that key is not supported.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.order.ui.item.SalesOrderRefundHolder;
import com.taobao.movie.android.integration.order.model.CinemaSalesOrderVO;
import com.taobao.movie.android.trade.R;

public class SalesOrderRefundItem extends RecyclerDataItem<CinemaSalesOrderVO> {
    private static transient ISurgeon $surgeonFlag;

    public SalesOrderRefundItem(CinemaSalesOrderVO cinemaSalesOrderVO) {
        super(cinemaSalesOrderVO);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return R.layout.sales_order_refund;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The cast runs before the surgeon check, so binding a holder of another type throws
        // ClassCastException even when dispatch would take over.
        SalesOrderRefundHolder salesOrderRefundHolder = (SalesOrderRefundHolder) viewHolder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, salesOrderRefundHolder});
            return;
        }
        // Rendering is left entirely to the holder, which receives the wrapped order object.
        salesOrderRefundHolder.renderData(getData());
    }
}
