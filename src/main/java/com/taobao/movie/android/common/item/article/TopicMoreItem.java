/*
 * Recycler list row that shows the data string as a title, with an optional bottom divider.
 * Binding fills the views, logs an exposure event and attaches a TopicMoreClickListener. That
 * listener reads position, keyword and itemType back from this item when the row is tapped.
 */
package com.taobao.movie.android.common.item.article;

import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;

import unnamed.UtTracker;

public class TopicMoreItem extends RecyclerExtDataItem<TopicMoreItem.ViewHolder, String> {
    /**
     * The short constructor leaves keyword null and itemType at its default of 100, and both are
     * reported to tracking as they stand.
     */
    public TopicMoreItem(String data, int position, OnItemEventListener listener, boolean showBottomLine) {
        super(data, listener);
        this.position = position;
        this.showBottomLine = showBottomLine;
    }

    public TopicMoreItem(String data, int position, OnItemEventListener listener, boolean showBottomLine, int itemType, String keyword) {
        super(data, listener);
        this.position = position;
        this.showBottomLine = showBottomLine;
        this.itemType = itemType;
        this.keyword = keyword;
    }

    @Override
    public int getLayoutId() {
        return R.layout.topic_more_item;
    }

    public int position;
    boolean showBottomLine;
    String keyword;
    /**
     * Type value sent with exposure and click records when no type is passed in.
     */
    int itemType = 100;

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        holder.title.setText(data);
        // GONE rather than INVISIBLE, so a hidden divider takes up no space.
        holder.bottomLine.setVisibility(showBottomLine ? View.VISIBLE : View.GONE);
        // exposure event for the "all results" button
        UtTracker.INSTANCE.customEvent().j("SearchResultAllButtonExpose").y("search_list.all").s("keyword", keyword).s("type",String.valueOf(itemType)).k();
        // A fresh listener is set on every bind and replaces the previous one, so a recycled view
        // always clicks through to the item bound last.
        holder.itemView.setOnClickListener(new TopicMoreClickListener(this));
    }


    /**
     * Looks up the title and divider views once per inflated row, so binds skip repeated
     * findViewById calls.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {

        TextView title;
        View bottomLine;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            bottomLine = itemView.findViewById(R.id.bottom_line);
        }

    }

}
