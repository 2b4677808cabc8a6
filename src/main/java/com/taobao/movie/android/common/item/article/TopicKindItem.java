/*
 * Shows one string as a heading row in a list, with no click handling.
 */
package com.taobao.movie.android.common.item.article;

import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;

public class TopicKindItem extends RecyclerExtDataItem<TopicKindItem.ViewHolder, String> {

    /**
     * Uses the constructor without an event listener, since this row sends no events.
     */
    public TopicKindItem(String data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.topic_kind_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder_) {
        ViewHolder viewHolder = viewHolder_;
        // The whole data string becomes the title text as given.
        viewHolder.title.setText(data);
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        TextView title;
        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }
}
