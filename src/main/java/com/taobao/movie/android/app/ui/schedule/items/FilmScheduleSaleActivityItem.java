/*
 * Schedule row that hands its data, cast to a raw List, to a ScheduleActivityContainer found once
 * in the holder. Its only constructor is protected and passes null data to the base class.
 */
package com.taobao.movie.android.app.ui.schedule.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.ScheduleActivityContainer;
import com.taobao.movie.android.trade.R;

import java.util.List;

public class FilmScheduleSaleActivityItem extends RecyclerExtDataItem implements ScheduleItemConstants {

    public static class ViewHolder extends CustomRecyclerViewHolder {
        private ScheduleActivityContainer activityContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            activityContainer = itemView.findViewById(R.id.goods_activity_container);
        }
    }

    protected FilmScheduleSaleActivityItem() {
        super(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_cinema_frag_schedule_one_activity_container;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The cast is unchecked, so data must be a List or binding throws ClassCastException; null
        // data is passed through unchanged.
        viewHolder.activityContainer.setActivitiesForShow((List) data, null);
    }
}
