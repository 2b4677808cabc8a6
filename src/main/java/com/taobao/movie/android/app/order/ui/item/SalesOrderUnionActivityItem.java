/*
 * Binds a union-card banner row in the sales order list from the first element of a banner list.
 * The two constructors set up two modes. One keeps an item event listener and leaves the divider
 * shown; the other keeps an OrderEvent, marks the item dirty, and hides the divider while adding
 * 12dp side padding. onBindViewHolder hands the first banner and the listener to the card view,
 * sets a click handler only in OrderEvent mode, and binds an exposure tracking chain for the sales
 * order page.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.ui.schedule.activityitem.UnionCardItemView;
import com.taobao.movie.android.app.ui.schedule.items.ScheduleItemConstants;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.trade.R;

import java.util.List;

import unnamed.DensityUtil;
import unnamed.UtTracker;
import unnamed.ViewChainHelper;

public class SalesOrderUnionActivityItem extends RecyclerExtDataItem implements View.OnClickListener, ScheduleItemConstants {
    private static transient ISurgeon $surgeonFlag;
    RecyclerExtDataItem.OnItemEventListener onItemEventListener;
    private boolean showDivider;
    private OrderEvent orderEvent;

    /**
     * Listener mode: with no OrderEvent, clicks are not routed through onClick and the divider
     * stays visible.
     */
    public SalesOrderUnionActivityItem(List<SchedulePageNotifyBannerViewMo> list, RecyclerExtDataItem.OnItemEventListener onItemEventListener2) {
        super(list, null);
        this.onItemEventListener = onItemEventListener2;
        this.showDivider = true;
    }

    @Override // com.taobao.listitem.recycle.RecyclerDataItem
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Integer) surgeon.surgeon$dispatch("1", new Object[]{this})).intValue();
        }
        return R.layout.sales_order_union_activity_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, viewHolder});
            return;
        }
        // Only element 0 is read, so an empty list throws IndexOutOfBoundsException.
        ViewHolder.getUnionCardItemView((ViewHolder) viewHolder).updateUnionCardInfo((SchedulePageNotifyBannerViewMo) ((List) getData()).get(0), this.onItemEventListener);
        if (this.orderEvent != null) {
            ViewHolder.getUnionCardItemView((ViewHolder) viewHolder).setOnClickListener(this);
        }
        ViewChainHelper.bindChain(UtTracker.SALES_ORDER, viewHolder.itemView, "GoodsVipBannerExpose", "GoodsVipBannerExpose.1");
        // In OrderEvent mode the divider is hidden and the padding is set to 12dp on the left and
        // right, with zero at top and bottom.
        if (!this.showDivider) {
            viewHolder.itemView.findViewById(R.id.divider).setVisibility(View.GONE);
            viewHolder.itemView.setPadding(DensityUtil.dpToPx(12.0f), 0, DensityUtil.dpToPx(12.0f), 0);
        }
    }

    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, view});
            return;
        }
        OrderEvent orderEvent2 = this.orderEvent;
        if (orderEvent2 != null) {
            // Reports event code 22 to the OrderEvent, passing this item's data, which is the
            // whole banner list.
            orderEvent2.onEvent(22, this.data);
        }
    }

    /**
     * OrderEvent mode: this calls the one-argument super, so no item event listener is kept and
     * onItemEventListener stays null.
     */
    public SalesOrderUnionActivityItem(List<SchedulePageNotifyBannerViewMo> list, OrderEvent orderEvent2) {
        super(list);
        setDirty(true);
        this.orderEvent = orderEvent2;
        this.showDivider = false;
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        private UnionCardItemView unionCardItemView;

        public ViewHolder(View view) {
            super(view);
            this.unionCardItemView = view.findViewById(R.id.union_card_item);
        }

        /**
         * Static accessor that lets the outer item reach the private card view.
         */
        static UnionCardItemView getUnionCardItemView(ViewHolder viewHolder) {
            return viewHolder.unionCardItemView;
        }
    }
}
