/*
 * Renders one plain title row in a recycler list by putting the item's data string into the single
 * TextView of its layout.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.home.R;

public class RecommendTitleItem extends RecyclerExtDataItem<RecommendTitleItem.ViewHolder, String> {

    /**
     * Passes null as the data, so the title shows whatever getData returns at bind time.
     */
    protected RecommendTitleItem() {
        super(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_ui_recommend_title_item;
    }

    @Override public void onBindViewHolder(RecommendTitleItem.ViewHolder holder) {
        bindTitle((ViewHolder)holder);
    }

    public void bindTitle(ViewHolder holder) {
        holder.title.setText(getData());
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {

        public TextView title;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
        }
    }
}
