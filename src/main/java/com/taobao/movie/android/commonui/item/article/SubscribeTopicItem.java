/*
 * Topic row that adds a description and a formatted follower count to the base follow row, using
 * the subscribe_topic_item layout. Its ViewHolder extends the base one, so the base bind fills the
 * shared views first.
 */
package com.taobao.movie.android.commonui.item.article;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.TopicResult;

import unnamed.CountFormatUtil;

public class SubscribeTopicItem extends SubscribeTopicBaseItem {

    public SubscribeTopicItem(TopicResult data, ItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // The adapter must create SubscribeTopicItem.ViewHolder for this layout, or this cast
        // fails.
        bindViewHolder((SubscribeTopicItem.ViewHolder) holder);
    }

    public void bindViewHolder(SubscribeTopicItem.ViewHolder holder) {
        super.bindViewHolder(holder);
        holder.desc.setText(((TopicResult) data).description);
        // The count is formatted by CountFormatUtil and followed by a fixed suffix. The base tap
        // handler changes followCount before refreshItem, so this text changes with each follow
        // tap.
        holder.count.setText(CountFormatUtil.formatFollowCount(((TopicResult) data).followCount) + "\u4eba\u8ba2\u9605");
    }

    @Override
    public int getLayoutId() {
        return R.layout.subscribe_topic_item;
    }

    public static class ViewHolder extends SubscribeTopicBaseItem.ViewHolder {
        public TextView desc;
        public TextView count;

        public ViewHolder(View itemView) {
            super(itemView);
            desc = (TextView) itemView.findViewById(R.id.desc);
            count = (TextView) itemView.findViewById(R.id.count);
        }
    }
}
