/*
 * Shows a film's related articles inside one list block, each article drawn by an
 * ArticleTopicBlockItem into a child of a LinearLayout. bindTopics, reached from both bind entry
 * points, runs only for data with articles and only when shouldUpdate accepts it. It flags each
 * article, rebinds or creates one block item per index, reuses or inflates child i, then trims
 * extra children. A counter link appears when totalCount exceeds the number of articles shown, and
 * clicking it sends an event. Events with id 0 from the article items are forwarded as event
 * 36865.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.common.item.article.ArticleTopicItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemSupplier;
import unnamed.BaseScoreItem;
import unnamed.ArticleTopicBlockItem;
import unnamed.CollectionCountUtils;

/**
 * 话题
 */
public class FilmDetailTopicItem extends BaseScoreItem implements View.OnClickListener {
    /**
     * Item i here backs child i of topicContainer. The item list only grows; children past the
     * article count are removed.
     */
    private List<ArticleTopicBlockItem> topicViews = new ArrayList<>(2);

    @Override
    public void onBindItem(CustomRecyclerViewHolder viewHolder) {
        FilmDetailTopicItem.ViewHolder holder = (FilmDetailTopicItem.ViewHolder) viewHolder;
        bindTopics(holder);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        FilmDetailTopicItem.ViewHolder holder = (FilmDetailTopicItem.ViewHolder) viewHolder;
        bindTopics(holder);
    }

    public FilmDetailTopicItem(FilmDetailTopicItem.TopicData data) {
        super(data);
    }

    /**
     * Null data or an empty article list returns without changing the holder, so rows from an
     * earlier bind stay as they were.
     */
    public void bindTopics(FilmDetailTopicItem.ViewHolder holder) {
        if (data == null || CollectionCountUtils.isEmpty(((FilmDetailTopicItem.TopicData)data).articles)) {
            return;
        }
        if (shouldUpdate(data)) {
            super.onBindItem(holder);
            int size = ((FilmDetailTopicItem.TopicData)data).articles.size();

            for (int i = 0; i < size; i++) {
                ArticleResult article = ((FilmDetailTopicItem.TopicData)data).articles.get(i);
                // Both flags are set on the article object itself, before the block item receives
                // it.
                article.hideHeader = true;
                article.hideBottomLine = false;
                // An existing block item is rebound to the new article. Beyond that count, a new
                // item is created and appended. Child i of the current holder's container is
                // reused, or created and appended when missing.
                ArticleTopicBlockItem topicBlockItem;
                if (topicViews.size() > i) {
                    topicBlockItem = topicViews.get(i);
                    topicBlockItem.updateData(article);
                } else {
                    topicBlockItem = new ArticleTopicBlockItem(article, listener);
                    topicViews.add(topicBlockItem);
                }
                View view = holder.topicContainer.getChildAt(i);
                if (view == null) {
                    view = LayoutInflater.from(holder.itemView.getContext())
                            .inflate(topicBlockItem.getLayoutId(), holder.topicContainer, false);
                    holder.topicContainer.addView(view);
                }
                topicBlockItem.loadData(new ArticleTopicItem.ViewHolder(view));
                // Runs after loadData, so the bottom line of each bound view ends up
                // hidden.
                view.findViewById(R.id.item_bottom_line).setVisibility(View.GONE);
            }
            // Removes trailing children beyond the article count, starting from the end. Example:
            // 3 children left from an earlier bind plus 2 articles now remove child 2. Removed
            // views are not kept, but topicViews keeps its extra items for reuse by index.
            while (holder.topicContainer.getChildCount() > size) {
                holder.topicContainer.removeViewAt(holder.topicContainer.getChildCount() - 1);
            }

            // Example: totalCount 5 with 2 articles shows the counter formatted with "5", while
            // totalCount 2 hides it. The click listener is set again on each bind that shows the
            // counter.
            if (((FilmDetailTopicItem.TopicData)data).totalCount > ((FilmDetailTopicItem.TopicData)data).articles.size()) {
                holder.topicNum.setText(holder.itemView.getContext().getString(R.string.film_detail_topic_num,
                        ((FilmDetailTopicItem.TopicData)data).totalCount + ""));
                holder.topicNum.setOnClickListener(this);
                holder.topicNum.setVisibility(View.VISIBLE);
            } else {
                holder.topicNum.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_topic_block;
    }

    @Override
    public int getBlockType() {
        return 31;
    }

    @Override
    public void onClick(View v) {
        // Only the topic counter id reacts, sending 36866 with no payload.
        if (v.getId() == R.id.film_detail_topic_num) {
            sendEvent(36866, null, null);
        }
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        LinearLayout topicContainer;
        TextView topicNum;

        public ViewHolder(View itemView) {
            super(itemView);
            topicContainer = (LinearLayout) itemView.findViewById(R.id.film_detail_topic_container);
            topicNum = (TextView) itemView.findViewById(R.id.film_detail_topic_num);
        }
    }

    /**
     * Passes event 0 from the article items on as 36865 with the same data and extra. It returns
     * true for every event id, including the ones it ignores.
     */
    private ItemSupplier.OnEventListener listener = new ItemSupplier.OnEventListener() {
        @Override
        public boolean onEvent(int eventID, Object eventData, Object extra) {
            if (eventID == 0) {
                sendEvent(36865, eventData, extra);
            }
            return true;
        }
    };

    /**
     * Holds the articles to render and the total used to decide whether the counter shows. The
     * list is stored as passed in.
     */
    public static class TopicData {
        private List<ArticleResult> articles;
        private int totalCount;

        public TopicData(List<ArticleResult> articles, int totalCount) {
            this.articles = articles;
            this.totalCount = totalCount;
        }
    }
}
