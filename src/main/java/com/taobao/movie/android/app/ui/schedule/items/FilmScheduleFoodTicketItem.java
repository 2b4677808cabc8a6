/*
 * Schedule list row that wraps a SchedulePageNotifyBannerViewMo and draws it through a
 * ScheduleActivityView on a white background. The holder finds that view once and flags it as
 * coming from the food activity before any bind. Each bind then passes the banner's activity tags,
 * subtitle, coupon popup item and announce id to init, with two empty strings and 0 for the
 * remaining arguments.
 */
package com.taobao.movie.android.app.ui.schedule.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.vipexchange.ScheduleActivityView;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.trade.R;

import unnamed.ResourceUtils;

/**
 * 影院排期项目里活动项
 *
 */
public class FilmScheduleFoodTicketItem extends RecyclerExtDataItem {

    public FilmScheduleFoodTicketItem(SchedulePageNotifyBannerViewMo data) {
        super(data, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_cinema_schedule_food_ticket_item;
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        private ScheduleActivityView scheduleActivityView;

        public ViewHolder(View itemView) {
            super(itemView);
            scheduleActivityView = itemView.findViewById(R.id.schedule_activity_view);
            // Set once at holder creation, so the flag is already in place for every later init
            // call on this recycled view.
            scheduleActivityView.isFromFoodActivity = true;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A row built with null data returns here and keeps whatever the recycled view last
        // showed.
        if (null == data) {
            return;
        }
        viewHolder.scheduleActivityView.setBackgroundColor(ResourceUtils.getColor(R.color.white));
        viewHolder.scheduleActivityView.init(((SchedulePageNotifyBannerViewMo) data).activityTagList,
                ((SchedulePageNotifyBannerViewMo) data).subTitle,
                ((SchedulePageNotifyBannerViewMo) data).couponPopupItemVO,
                ((SchedulePageNotifyBannerViewMo) data).announceId,
                "", "", 0);

    }
}
