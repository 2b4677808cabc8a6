/*
 * Shows a TopicConfigResult as a titled row that scrolls sideways through its topics, each drawn
 * by a child SuggestedTopicItem in a nested adapter. Every bind rebuilds those children from
 * data.topicList and gives each the outer position and the whole config as extra data. The more
 * views fire event 14 and can be hidden with setShowMore before binding. updateTopic pushes a
 * changed TopicResult into the matching child.
 */
package com.taobao.movie.android.common.item.article;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.integration.oscar.model.TopicConfigResult;
import com.taobao.movie.android.integration.oscar.model.TopicResult;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;

import java.util.ArrayList;
import java.util.List;

import com.taobao.movie.android.utils.DensityUtils;

public class HorizontalTopicsItem extends RecyclerExtDataItem<HorizontalTopicsItem.ViewHolder, TopicConfigResult> {
    /**
     * Holds the child items from the latest bind; updateTopic searches this list, so it only finds
     * topics that have been bound at least once.
     */
    protected List<RecyclerDataItem> topicItems = new ArrayList<RecyclerDataItem>(10);
    /**
     * Defaults to true, so the more views show unless setShowMore(false) is called before binding.
     */
    protected boolean showMore = true;

    public HorizontalTopicsItem(TopicConfigResult data, OnItemEventListener eventListener, boolean needHeader) {
        super(data, eventListener);

    }

    @Override
    public int getLayoutId() {
        return R.layout.horizontal_topics_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder) {
        ViewHolder holder = viewHolder;
        holder.title.setText(getData().moduleName);
        // Clearing both lists first keeps a rebind from adding a second copy of the topics.
        holder.adapter.clearItems();
        topicItems.clear();

        for (TopicResult result : data.topicList) {
            SubscribeTopicBaseItem item = new SuggestedTopicItem(result, eventListener);
            // Each child gets the outer row's position and the whole config, so its events carry
            // which row and which module they came from.
            item.setPosition(getPosition());
            item.setExtraData(getData());
            topicItems.add(item);
        }
        holder.adapter.addItems(topicItems);
        if (showMore) {
            holder.more.setVisibility(View.VISIBLE);
            holder.moreText.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the header the same size whether or not the more
            // views show.
            holder.more.setVisibility(View.INVISIBLE);
            holder.moreText.setVisibility(View.INVISIBLE);
        }

        holder.adapter.notifyDataSetChanged();
        holder.more.setOnClickListener(moreClickListener);
        holder.moreText.setOnClickListener(moreClickListener);
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public HorizontalTopicsItem setShowMore(boolean showMore) {
        this.showMore = showMore;
        return this;
    }

    private DebounceClickListener moreClickListener = new DebounceClickListener() {
        @Override
        public void onClicked(View v) {
            onEvent(14);
        }
    };

    /**
     * Matches by id with TextUtils.equals, which treats two null ids as equal; every match gets
     * the new topic through setData2 and then remove(). The cast holds because onBindViewHolder
     * only adds SuggestedTopicItem.
     */
    public void updateTopic(TopicResult topic) {
        for (RecyclerDataItem item : topicItems) {
            if (TextUtils.equals(topic.id, ((TopicResult) ((SuggestedTopicItem) item).getData()).id)) {
                item.setData2(topic);
                item.remove();
            }
        }
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public RecyclerView recycleView;

        public CustomRecyclerAdapter adapter;

        public TextView title;
        public View more;
        public View moreText;
        public ViewHolder(View itemView) {
            super(itemView);
            recycleView = itemView.findViewById(R.id.recycler_view);
            recycleView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));

            // The first child gets 15dp on the left, the last gets 5dp left and 15dp right, and
            // the rest get 5dp left. With a single topic, position 0 takes the first branch, so it
            // gets 15dp left and no right margin.
            recycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    if ( parent.getChildLayoutPosition(view) == 0) {
                        outRect.left = (int) DensityUtils.dp2px(15.0f);
                    } else if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1) {
                        outRect.left = (int) DensityUtils.dp2px(5.0f);
                        outRect.right = (int)DensityUtils.dp2px(15.0f);
                    } else {
                        outRect.left = (int)DensityUtils.dp2px(5.0f);
                    }
                }
            });
            // A zero change duration keeps refreshed topic cells from cross-fading when they
            // update.
            recycleView.getItemAnimator().setChangeDuration(0);
            adapter = new CustomRecyclerAdapter(itemView.getContext());

            title = itemView.findViewById(R.id.title);
            moreText = itemView.findViewById(R.id.more_text);
            more = itemView.findViewById(R.id.more);

            recycleView.setAdapter(adapter);
        }
    }

}
