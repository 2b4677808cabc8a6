/*
 * A list item for a RecyclerView that holds a list of schedule-page banner view models and an
 * OrderEvent. It picks one of two layouts from a style flag, and on bind it passes both the list
 * and the event to SalesOrderActivityHolder. Each overridden method first checks the static
 * ISurgeon hook; if the hook supports that method's id, the call is sent to the hook instead.
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.trade.R;

import java.util.List;

public class SalesOrderActivityItem extends RecyclerDataItem<SalesOrderActivityHolder, List<SchedulePageNotifyBannerViewMo>> {
    /**
     * Given to the holder with the banner list on every bind.
     */
    private OrderEvent orderEvent;
    private static transient ISurgeon $surgeonFlag;
    /**
     * Chooses the layout. The two-argument constructor always sets it to false.
     */
    private boolean salesStyle;

    public SalesOrderActivityItem(List<SchedulePageNotifyBannerViewMo> list, OrderEvent orderEvent2) {
        super(list);
        setNeedsRebind(true);
        this.orderEvent = orderEvent2;
        this.salesStyle = false;
    }

    public SalesOrderActivityItem(List<SchedulePageNotifyBannerViewMo> list, OrderEvent orderEvent2, boolean z) {
        super(list);
        setNeedsRebind(true);
        this.orderEvent = orderEvent2;
        this.salesStyle = z;
    }

    @Override
    public int getLayoutId() {
        // The static hook is copied into a local first, so the check and the dispatch use the same
        // reference.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        } else if (this.salesStyle) {
            return R.layout.sales_order_activity_item_sales;
        } else {
            return R.layout.sales_order_activity_item;
        }
    }

    @Override
    public void onBindViewHolder(SalesOrderActivityHolder viewHolder) {
        SalesOrderActivityHolder salesOrderActivityHolder = (SalesOrderActivityHolder) viewHolder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, salesOrderActivityHolder});
        } else {
            // Passes the holder the list given at construction, cast to a raw List, along with the
            // stored event.
            salesOrderActivityHolder.renderData((List) getData(), this.orderEvent);
        }
    }
}
