/*
 * List item for a suggested topic that reuses the subscribe-topic view holder and reports its
 * exposure for tracking. getLayoutId supplies the suggested-topic layout. onBindViewHolder lets
 * the base class bind the views first, then attaches an exposure tracker to the holder's item
 * view.
 */
package com.taobao.movie.android.common.item.article;

import com.alibaba.pictures.ut.DogCat;
import com.alibaba.pictures.ut.ExposureDog;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.integration.oscar.model.TopicResult;

public class SuggestTopicItem extends SubscribeTopicBaseItem<SubscribeTopicBaseItem.ViewHolder> {
    private static transient ISurgeon $surgeonFlag;

    public SuggestTopicItem(TopicResult topicResult, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(topicResult, onItemEventListener);
    }

    @Override
    public int getLayoutId() {
        Object[] objArr = {this};
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "2")) {
            return R.layout.suggested_topic_item;
        }
        return ((Integer) iSurgeon.surgeon$dispatch("2", objArr)).intValue();
    }

    @Override
    public void onBindViewHolder(SubscribeTopicBaseItem.ViewHolder viewHolder) {
        Object[] objArr = {this, viewHolder};
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "1")) {
            super.onBindViewHolder(viewHolder);
            // The spm and the unique id are built the same way, as "topicblock" + spm + "." +
            // position; for example, spm "x" at position 3 gives "topicblockx.3". Because the
            // position is part of the id, each slot is tracked separately.
            ExposureDog dog = DogCat.INSTANCE.exposure(viewHolder.itemView).setSpm("topicblock" + this.spm + "." + getPosition()).setUniqueId("topicblock" + this.spm + "." + getPosition());
            // The args are the position as a string, plus the name and id of the bound
            // TopicResult, and track() sends them.
            dog.setArgs("index", "" + getPosition(), "topicName", ((TopicResult) this.data).name, "topicId", ((TopicResult) this.data).id).track();
            return;
        }
        iSurgeon.surgeon$dispatch("1", objArr);
    }
}
