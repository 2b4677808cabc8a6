/*
 * Title row that writes its data, cast to CharSequence, into tv_number and hides the top_space
 * view on every bind. Its only constructor is protected and gives the base class null data.
 */
package com.taobao.movie.android.app.ui.schedule.items;

import android.view.View;
import android.widget.TextView;

import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.trade.R;

public class FilmScheduleSalesNumberTitleItem extends RecyclerExtDataItem {
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView numberTxt;
        public Space topSpace;

        public ViewHolder(View itemView) {
            super(itemView);
            numberTxt = itemView.findViewById(R.id.tv_number);
            topSpace = itemView.findViewById(R.id.top_space);
        }
    }

    protected FilmScheduleSalesNumberTitleItem() {
        super(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.schedule_sale_number_title_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.numberTxt.setText((CharSequence) data);
        // Hidden on each bind, so whatever visibility the layout gives this space never shows in
        // this row.
        viewHolder.topSpace.setVisibility(View.GONE);
    }
}
