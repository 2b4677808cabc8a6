/*
 * Displays a horizontally scrolling strip of nearby low-price schedules for one show. Each bind
 * first removes the cards added by earlier binds, sends an exposure event tagged with showId, then
 * inflates one card per non-null schedule showing tag, open and close times, cinema name,
 * distance, and price (tradePrice divided by 100 with up to two decimals, e.g. 2950 shows as
 * ¥29.5). A spacer follows the last card, and after layout the side label is sized to the first
 * card's height. Card clicks go to ScheduleClickListener with the list index, which reads showId
 * through getShowId. setCollapsed hides or restores the strip without rebinding.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.integration.oscar.model.BestCinemaScheduleVo;
import com.taobao.movie.android.trade.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import unnamed.AppEntry;
import unnamed.CollectionUtils6;
import unnamed.DensityUtil4;
import unnamed.Logger4;
import unnamed.StringBuilderUtil2;
import unnamed.UtTracker;

public class RecentBestSchedulesItem extends RecyclerExtDataItem<RecentBestSchedulesItem.ViewHolder, List<BestCinemaScheduleVo>> {
    /**
     * Built from the application context once, in the constructor, and reused for every card.
     */
    private LayoutInflater inflater;
    private String showId;

    public RecentBestSchedulesItem(List<BestCinemaScheduleVo> recommendData, String showId) {
        super(recommendData);
        this.showId = showId;
        inflater = (LayoutInflater) AppEntry.INSTANCE.getApplication().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cinema_list_with_film_recent_best_schedules;
    }

    @Override
    public void setData(List<BestCinemaScheduleVo> data) {
        super.setData(data);
        remove();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder1) {
        ViewHolder viewHolder = holder1;
        // A null or empty list returns early, which leaves any cards from an earlier bind in
        // place.
        if (CollectionUtils6.isEmpty(data)) {
            return;
        }
        // Shared params for every card after the first: 1dp side margins, vertically centered.
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootParams.leftMargin = rootParams.rightMargin = DensityUtil4.dp2px(1);
        rootParams.gravity = Gravity.CENTER_VERTICAL;
        // Child 0 is kept and every later child (the cards and spacer from a previous bind) is
        // removed, so a rebind does not duplicate cards; e.g. 3 cards plus a spacer gives 5
        // children, so removeViews(1, 4) runs.
        if (viewHolder.llViewContainer.getChildCount() > 1) {
            viewHolder.llViewContainer.removeViews(1, viewHolder.llViewContainer.getChildCount() - 1);
        }

        UtTracker.instance.exposure(viewHolder.llRoot).withControlName("NearbyLowPriceExp").withSpm("NearbyLowPriceExp.1").withArgs("showId", showId).send();
        for (int i = 0; i < data.size(); i++) {
            BestCinemaScheduleVo schedule = data.get(i);
            // A skipped entry still uses its index i, so click indexes keep matching list
            // positions. If the last entry is null, no spacer is added. If the first is null, the
            // label is never resized.
            if (schedule == null) {
                continue;
            }

            // Not attached on inflate, because the code below adds it with explicit layout params.
            View view = inflater.inflate(R.layout.cinema_list_with_flim_best_schedule_scene, viewHolder.llViewContainer, false);
            if (i == 0) {
                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                itemParams.leftMargin = DensityUtil4.dp2px(1);
                itemParams.rightMargin = DensityUtil4.dp2px(1);
                itemParams.gravity = Gravity.CENTER_VERTICAL;
                viewHolder.llViewContainer.addView(view, itemParams);
            } else {
                viewHolder.llViewContainer.addView(view, rootParams);
            }
            TextView mTagTv = view.findViewById(R.id.best_schedule_item_tag);
            if (!TextUtils.isEmpty(data.get(i).tag)) {
                mTagTv.setText(data.get(i).tag);
            } else {
                mTagTv.setVisibility(View.GONE);
            }

            ((TextView) view.findViewById(R.id.tv_begin_time)).setText(formatTime(data.get(i).openTime));
            ((TextView) view.findViewById(R.id.tv_end_time)).setText(formatTime(data.get(i).closeTime));

            // formatTime returns "" for a zero time, so the separator between the two times is
            // hidden when either end is missing.
            if (data.get(i).openTime == 0 || data.get(i).closeTime == 0) {
                view.findViewById(R.id.tv_part).setVisibility(View.GONE);
            }

            ((TextView) view.findViewById(R.id.tv_film_name)).setText(data.get(i).cinemaName);
            ((TextView) view.findViewById(R.id.tv_distance)).setText(data.get(i).distance + "km");
            ((TextView) view.findViewById(R.id.tv_ticket_price)).setText(Html.fromHtml(StringBuilderUtil2.createBuilder("&yen;").append(new DecimalFormat("0.##").format(data.get(i).tradePrice / 100F)).toString()));

            // A 20dp blank view after the last card leaves trailing space at the end of the
            // scroll.
            if (i == data.size() - 1) {
                View divider = new View(viewHolder.llViewContainer.getContext());
                divider.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil4.dp2px(20), ViewGroup.LayoutParams.WRAP_CONTENT));
                viewHolder.llViewContainer.addView(divider);
            }
            if (i == 0) {
                // 标签高度与第一个场次卡片对齐
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs after layout so view.getHeight() holds the first card's measured
                        // height; the label becomes 29dp wide and exactly that tall.
                        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(DensityUtil4.dp2px(29), view.getHeight());
                        rootParams.rightMargin = DensityUtil4.dp2px(1);
                        viewHolder.tvNearByLowPrice.setLayoutParams(rootParams);
                    }
                });
            }
            // Passes the list index so the listener can find the matching schedule in this item.
            view.setOnClickListener(new ScheduleClickListener(this, i));
            // Runs once per card, so the strip always shows its start after a rebind.
            viewHolder.scrollView.smoothScrollTo(0, 0);
        }
    }

    /**
     * Static accessor that lets the click listener read the private showId.
     */
    static String getShowId(RecentBestSchedulesItem item) {
        return item.showId;
    }

    /**
     * Formats as HH:mm:ss in the device's default time zone, then drops the last three characters;
     * e.g. a time at 14:05:30 local gives "14:05". Non-positive times, and formatting failures
     * (which are logged), give "".
     */
    public static String formatTime(long time) {
        if (time > 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
            String result = "";
            try {
                result = simpleDateFormat.format(calendar.getTime());
            } catch (Exception e) {
                Logger4.e("RecentBestSchedulesItem", e.toString());
            }
            if (!TextUtils.isEmpty(result)) {
                result = result.substring(0, result.length() - 3);
            }
            return result;
        }

        return "";
    }

    /**
     * 上卷/下卷 对应高度设置
     *
     * @param collapsed
     */
    public void setCollapsed(boolean collapsed) {
        // Does nothing when no holder is bound. Otherwise collapsing gives the root 0x0 params and
        // expanding restores wrap-content.
        if (getBoundHolder() != null) {
            if (collapsed) {
                ((ViewHolder) getBoundHolder()).llRoot.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
            } else {
                ((ViewHolder) getBoundHolder()).llRoot.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public HorizontalScrollView scrollView;
        public LinearLayout llViewContainer;
        public LinearLayout llRoot;
        public TextView tvNearByLowPrice;

        /**
         * Looks up the container, scroll view, root and side label once, so binds can reuse them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            llViewContainer = itemView.findViewById(R.id.ll_view_container);
            scrollView = itemView.findViewById(R.id.scroll_root);
            llRoot = itemView.findViewById(R.id.ll_view_root);
            tvNearByLowPrice = itemView.findViewById(R.id.tv_nearby_low_price);
        }
    }

}
