/*
 * Adds a description and a follower-count line to the base topic cell and supplies its own layout.
 */
package com.taobao.movie.android.common.item.article;

import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.business.R;
import com.taobao.movie.android.integration.oscar.model.TopicResult;

import unnamed.CountFormatter;

public class SubscribeTopicItem extends SubscribeTopicBaseItem<SubscribeTopicItem.ViewHolder> {
    public SubscribeTopicItem(TopicResult data, OnItemEventListener eventListener) {
        super(data, eventListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.subscribe_topic_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder) {
        // The base binding sets the image, name, follow state and listeners first; this override
        // adds only the extra fields.
        super.onBindViewHolder(viewHolder);
        viewHolder.desc.setText(data.description);
        // followCount goes through CountFormatter.formatCompact and is followed by a fixed
        // subscriber suffix.
        viewHolder.count.setText(CountFormatter.formatCompact(data.followCount) + "人订阅");
    }

    public static class ViewHolder extends SubscribeTopicBaseItem.ViewHolder {
        public TextView desc;
        public TextView count;
        public ViewHolder(View itemView) {
            super(itemView);
            desc = itemView.findViewById(R.id.desc);
            count = itemView.findViewById(R.id.count);
        }
    }
}
