/*
 * Displays the empty state of the smart video list. Its data is a Boolean, and that flag only
 * decides whether the empty title is visible.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.home.R;

public class SmartVideoEmptyItem extends RecyclerExtDataItem {

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView title;
        public ViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.oscar_video_list_empty_title);

        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        bindEmptyState((SmartVideoEmptyItem.ViewHolder)viewHolder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_adapter_smart_video_empty_view;
    }

    public void bindEmptyState(final ViewHolder holder){
        // The title shows only for non-null true data; the null check comes first so unboxing
        // never sees null, and non-Boolean data would throw ClassCastException.
        if(null!=data && (Boolean)data){
            holder.title.setVisibility(View.VISIBLE);
        }else {
            holder.title.setVisibility(View.GONE);
        }
    }

    /**
     * Starts with null data, so the first bind hides the title until data becomes true.
     */
    protected SmartVideoEmptyItem() {
        super(null);
    }
}
