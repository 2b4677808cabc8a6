/*
 * Sticky date header for a show: binding fills a week line and a month line from the ShowMo
 * through OscarUtilV2 and caches their joined text for getDateText.
 */
package com.taobao.movie.android.app.community.recycleitem;

import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.utils.OscarUtilV2;

public class CommunityStickItem extends RecyclerExtDataItem<CommunityStickItem.ViewHolder,ShowMo> {

    /**
     * Written only by onBindViewHolder, so it stays null until the item has been bound with data.
     */
    private String dateText;

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView tvWeek;
        public TextView tvMonth;


        public ViewHolder(View itemView) {
            super(itemView);
            tvWeek =  itemView.findViewById(R.id.tv_film_calendar_sticky_item_week);
            tvMonth = itemView.findViewById(R.id.tv_film_calendar_sticky_item_month);

        }

    }


    public CommunityStickItem(ShowMo item, OnItemEventListener eventListener) {
        super(item, eventListener);
    }


    @Override
    public int getLayoutId() {
        return R.layout.community_sticky_item;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder) {
        if (null == getData()) {
            return;
        }


        String week = OscarUtilV2.getReleaseDateDesc(getData());
        String month = OscarUtilV2.getShowDateDesc(getData());

        holder.tvWeek.setText(week);
        holder.tvMonth.setText(month);
        // Joined as month, a space, then week, so a month "M" and a week "W" give "M W".
        dateText = month +" "+week;
    }

    /**
     * Returns the text from the latest successful bind; a bind with null data leaves the previous
     * value or null.
     */
    public String getDateText(){
        return dateText;
    }
}
