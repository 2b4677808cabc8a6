/*
 * Binds a suggested topic through the base topic binding, then tags the row for user tracking. The
 * spm is built from the block index and the item index, and the index, topic name and topic id are
 * set as view arguments.
 */
package com.taobao.movie.android.commonui.item.article;

import com.pnf.dex2jar3;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.TopicResult;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;

public class SuggestTopicItem extends SubscribeTopicBaseItem<SubscribeTopicBaseItem.ViewHolder> {
    public SuggestTopicItem(TopicResult data, RecyclerExtDataItem.OnItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public void bindViewHolder(SubscribeTopicBaseItem.ViewHolder holder) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        super.bindViewHolder(holder);
        // Example: blockIndex 2 and getIndex() 5 give the spm "topicblock2.5".
        UTFacade.setSpm(holder.itemView, "topicblock" + blockIndex + "." + getIndex());
        UTFacade.setViewArgs(holder.itemView, "index", "" + getIndex(), "topicName", data.name, "topicId", data.id);
    }

    @Override
    public int getLayoutId() {
        return R.layout.suggested_topic_item;
    }
}
