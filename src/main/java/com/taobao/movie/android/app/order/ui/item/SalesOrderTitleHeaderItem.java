/*
 * Supplies the title row of the sales order list, which shows a fixed snack title.
 * onBindViewHolder casts the holder to the nested ViewHolder and calls renderData with the order
 * and with this item as the event target. renderData sets only the title text and leaves tvHint as
 * inflated. The item is marked dirty when it is built, and onEvent forwards only when the
 * orderEvent field is non-null.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.integration.order.model.CinemaSalesOrderVO;
import com.taobao.movie.android.trade.R;

public class SalesOrderTitleHeaderItem extends RecyclerDataItem implements OrderEvent {
    private static transient ISurgeon $surgeonFlag;
    private OrderEvent orderEvent;

    public SalesOrderTitleHeaderItem(CinemaSalesOrderVO cinemaSalesOrderVO, OrderEvent orderEvent2) {
        super(cinemaSalesOrderVO);
        setDirty(true);
        // The orderEvent2 argument is not stored; the field is set to null here.
        this.orderEvent = null;
    }

    @Override // com.taobao.movie.android.app.order.ui.item.OrderEvent
    public void onEvent(int i, Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(i), obj});
            return;
        }
        OrderEvent orderEvent2 = this.orderEvent;
        if (orderEvent2 != null) {
            orderEvent2.onEvent(i, obj);
        }
    }

    @Override // com.taobao.listitem.recycle.RecyclerDataItem
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return R.layout.order_sales_frag_item_title;
    }

    /**
     * The cast assumes the list framework created the nested ViewHolder for this layout; any other
     * holder type throws ClassCastException.
     */
    @Override // com.taobao.listitem.recycle.RecyclerDataItem
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
            return;
        }
        ((ViewHolder) viewHolder).renderData((CinemaSalesOrderVO) getData(), this);
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        private static transient ISurgeon $surgeonFlag;
        /**
         * Field initialisers run right after super(view) returns, so these lookups happen once the
         * superclass constructor has finished.
         */
        public TextView titleView = ((TextView) findViewById(R.id.tv_title));
        public TextView tvHint = ((TextView) findViewById(R.id.tv_hint));

        public ViewHolder(View view) {
            super(view);
        }

        public void renderData(CinemaSalesOrderVO cinemaSalesOrderVO, final OrderEvent orderEvent) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, cinemaSalesOrderVO, orderEvent});
                return;
            }
            this.titleView.setText("观影小食");
        }
    }
}
