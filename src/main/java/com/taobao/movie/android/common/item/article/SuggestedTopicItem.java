/*
 * Topic row that reuses the base subscribe-topic binding and supplies its own layout. On every
 * bind it also registers an exposure record for the row's view, tagged with the row's placement
 * and the topic's name and id.
 */
package com.taobao.movie.android.common.item.article;

import com.taobao.movie.android.business.R;
import com.taobao.movie.android.integration.oscar.model.TopicResult;

import unnamed.StringBuilderUtil2;
import unnamed.UtTracker;

public class SuggestedTopicItem extends SubscribeTopicBaseItem<SubscribeTopicBaseItem.ViewHolder> {

    public SuggestedTopicItem(TopicResult data, OnItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.suggested_topic_item;
    }

    @Override
    public void onBindViewHolder(SubscribeTopicBaseItem.ViewHolder holder) {
        super.onBindViewHolder(holder);
        // Both tracking ids are built as "topicblock" + position + "." + getPosition(). For
        // example, position 2 and getPosition() 5 give "topicblock2.5". The array passed to u
        // alternates keys and values.
        UtTracker.INSTANCE.exposureDog(holder.itemView). j(StringBuilderUtil2.createBuilder("topicblock").append(position).append(".").append(getPosition()).toString()).
                y(StringBuilderUtil2.createBuilder("topicblock").append(position).append(".").append(getPosition()).toString()).
                u(new String[]{"index", StringBuilderUtil2.createBuilder("").append(getPosition()).toString(),"topicName",data.name,"topicId",data.id}).
                k();
    }

}
