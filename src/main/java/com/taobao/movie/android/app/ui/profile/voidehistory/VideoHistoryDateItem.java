/*
 * A sticky header row in the history list that shows a date string. VideoHistoryFragment creates
 * one whenever a new day starts and links the following records to it. The nested ViewHolder looks
 * up the date TextView once, so binding only sets its text.
 */
package com.taobao.movie.android.app.ui.profile.voidehistory;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.StickDataItem;
import com.taobao.movie.android.home.R;

public class VideoHistoryDateItem extends StickDataItem {

    public VideoHistoryDateItem(String object) {
        super(object);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_history_date_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder vh = (ViewHolder) holder;
        // The fragment always builds these items from DateUtils.formatDate output, so data is a
        // string and the cast holds.
        vh.date.setText((CharSequence) data);
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        TextView date;

        public ViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.video_date);
        }
    }
}
