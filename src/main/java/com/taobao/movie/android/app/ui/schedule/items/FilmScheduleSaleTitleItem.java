/*
 * Header row whose data is the title string, shown in the layout's schedule_sale_title view. The
 * constructor passes only the title and null to the base class, and binding writes nothing but
 * that title view.
 */
package com.taobao.movie.android.app.ui.schedule.items;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.trade.R;

public class FilmScheduleSaleTitleItem extends RecyclerExtDataItem implements ScheduleItemConstants {
    public static class ViewHolder extends CustomRecyclerViewHolder {
        private TextView subTitle;
        private TextView title;
        private View topView;

        public ViewHolder(View itemView) {
            super(itemView);
            subTitle = itemView.findViewById(R.id.schedule_sale_title_goods_coupon_des);
            title = itemView.findViewById(R.id.schedule_sale_title);
        }
    }

    public FilmScheduleSaleTitleItem(String title, OnItemEventListener listener) {
        super(title, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.schedule_sale_goods_title;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A null or empty title returns early, so a recycled holder keeps the text of its previous
        // bind; non-CharSequence data would throw ClassCastException here.
        if (TextUtils.isEmpty((CharSequence) data)) {
            return;
        }
        viewHolder.title.setText((CharSequence) data);
    }
}
