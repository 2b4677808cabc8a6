/*
 * Shows one union card banner in the schedule list. The item's data must be a List whose first
 * entry is the banner model. That entry and the event listener go to the card view, then the
 * divider is hidden and an exposure event is logged.
 */
package com.taobao.movie.android.app.ui.schedule.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.ui.schedule.activityitem.UnionCardItemView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;

import java.util.List;

import unnamed.UTHelperExt;

public class FilmScheduleSaleUnionActivityItem extends RecyclerExtDataItem
        implements ScheduleItemConstants {


    public static class ViewHolder extends CustomRecyclerViewHolder {

        private UnionCardItemView unionCardItemView;

        public ViewHolder(View itemView) {
            super(itemView);
            unionCardItemView = itemView.findViewById(R.id.union_card_item);
        }

    }

    protected FilmScheduleSaleUnionActivityItem() {
        super(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_cinema_frag_schedule_union_activity_container;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // The cast is unchecked, so the adapter must pair this item with a ViewHolder built from
        // its own layout.
        bindUnionCard((ViewHolder) holder);
    }

    /**
     * Package-private so code in this package can set it before binding; it is passed to the card
     * view on each bind.
     */
    OnItemEventListener itemEventListener;

    public void bindUnionCard(ViewHolder holder) {
        // Only element 0 is read. An empty list throws IndexOutOfBoundsException, and an entry of
        // another type throws ClassCastException.
        holder.unionCardItemView.updateUnionCardInfo((SchedulePageNotifyBannerViewMo) ((List) getData()).get
                (0), itemEventListener);
        holder.itemView.findViewById(R.id.divider).setVisibility(View.GONE);
        UTHelperExt.exposeView(holder.itemView, "GoodsVipBannerExpose", null);
    }

}
