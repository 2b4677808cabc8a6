/*
 * Provides a list row that carries no data and shows a reminder. Binding attaches a click listener
 * created from this item and registers the row with the tracking chain under a fixed cell name and
 * position.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.home.R;

import unnamed.UtTracker;
import unnamed.ViewChainHelper;

public class SmartVideoRemindItem extends RecyclerExtDataItem {
    /**
     * The data passed to the base class is always null.
     */
    protected SmartVideoRemindItem(){
        super(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_adapter_smart_video_remind;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.itemView.setOnClickListener(new SmartVideoRemindItemClickListener(this));
        ViewChainHelper.bindChain(UtTracker.instance, viewHolder.itemView, "TinyVideoLastPlaceCell", "TinyVideoLastPlaceCell.1");
    }

    public static class ViewHolder extends CustomRecyclerViewHolder{
        public TextView countText;
        public ViewHolder(View itemView) {
            super(itemView);
            // countText is looked up here but is not written by onBindViewHolder.
            countText = itemView.findViewById(R.id.tv_video_remind_text);
        }
    }
}
