/*
 * Shows a titled, horizontally scrolling row of topic cards built from a TopicConfigResult's
 * topicList, with an optional more control that sends event 14. Each bind rebuilds one
 * TopicCardItem per topic, keeps them in topicItems and hands them to the holder's
 * FilmRecommendAdapter. The ViewHolder sets that adapter's RecyclerView up once, with a horizontal
 * LinearLayoutManager and edge spacing. updateTopic later finds cards in topicItems by topic id
 * and refreshes them in place, so it reaches only cards made by the latest bind.
 */
package com.taobao.movie.android.commonui.item.article;

import android.graphics.Rect;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.TopicConfigResult;
import com.taobao.movie.android.integration.oscar.model.TopicResult;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseListItem;
import unnamed.ClickListener;
import unnamed.DataAdapterItem;
import com.taobao.movie.android.utils.DensityUtils;
import unnamed.FilmRecommendAdapter;
import unnamed.TopicCardItem;
import unnamed.TrackUtil;

public class HorizontalTopicsItem extends BaseListItem {
    /**
     * Holds the cards from the latest bind. It is cleared and refilled on every bind, so
     * updateTopic works on the same cards the adapter shows.
     */
    protected List<DataAdapterItem> topicItems = new ArrayList<>(10);
    protected boolean showMore = true;
    private ClickListener moreClickListener = new ClickListener() {
        @Override
        public void onClicked(View view) {
            onEvent(14);
        }
    };
    boolean horizontalScroll;

    public HorizontalTopicsItem(TopicConfigResult data, ItemEventListener listener, boolean horizontalScroll) {
        super(data, listener);
        this.horizontalScroll = horizontalScroll;
    }

    @Override
    public int getLayoutId() {
        return R.layout.horizontal_topics_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindViewHolder((ViewHolder) holder);
    }

    public void bindViewHolder(ViewHolder holder) {

        holder.title.setText(((TopicConfigResult) getData()).moduleName);

        // The adapter and topicItems are both emptied before refilling; without this a recycled
        // holder would pile up cards from earlier binds.
        holder.adapter.clearItems();

        topicItems.clear();
        for(TopicResult topicResult : ((TopicConfigResult) data).topicList){
            TopicCardItem item = new TopicCardItem(topicResult, listener);
            // Each card gets this row's index of type and the whole TopicConfigResult as its
            // parent data.
            item.setIndexOfType(getIndexOfType());
            item.setParentData(getData());
            topicItems.add(item);
        }
        holder.adapter.addItems(topicItems);
        
        // INVISIBLE rather than GONE keeps the header's layout the same whether or not the more
        // controls show.
        if (showMore) {
            holder.more.setVisibility(View.VISIBLE);
            holder.moreText.setVisibility(View.VISIBLE);
        } else {
            holder.more.setVisibility(View.INVISIBLE);
            holder.moreText.setVisibility(View.INVISIBLE);
        }

        holder.adapter.notifyDataSetChanged();

        // Both more views get the same tracking tag and listener, so either one sends event 14.
        TrackUtil.setSpm(holder.more, "recommend.more");
        TrackUtil.setSpm(holder.moreText, "recommend.more");
        holder.more.setOnClickListener(moreClickListener);
        holder.moreText.setOnClickListener(moreClickListener);

    }

    /**
     * Returns this so it can be chained after the constructor; the change applies on the next
     * bind.
     */
    public HorizontalTopicsItem setShowMore(boolean b) {
        showMore = b;
        return this;
    }

    public void updateTopic(TopicResult newResult) {
        for (DataAdapterItem item : topicItems) {
            // TextUtils.equals treats two null ids as equal, and every card with a matching id is
            // updated, not just the first. Example: with card ids a, b, a and a new id a, the
            // first and third cards refresh.
            if (TextUtils.equals(newResult.id, ((TopicResult) ((TopicCardItem) item).getData()).id)) {
                item.updateData(newResult);
                item.refreshItem();
            }
        }
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public RecyclerView recycleView;
        public FilmRecommendAdapter adapter;
        public TextView title;
        public View moreText;
        public View more;

        public ViewHolder(View view) {
            super(view);

            recycleView = (RecyclerView) view.findViewById(R.id.recycler_view);
            recycleView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recycleView.addItemDecoration(new RecyclerView.ItemDecoration() {

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // The first card gets 15dp on the left, the last 5dp left and 15dp right, and
                    // others 5dp left. A single card is position 0, so it gets only the 15dp left
                    // and no right margin.
                    if (parent.getChildLayoutPosition(view) == 0) {
                        outRect.left = (int) DensityUtils.dp2px(15.0F);
                    } else if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1) {
                        outRect.left = (int) DensityUtils.dp2px(5.0F);
                        outRect.right = (int) DensityUtils.dp2px(15.0F);
                    } else {
                        outRect.left = (int) DensityUtils.dp2px(5.0F);
                    }
                }
            });
            // A zero change duration makes a card refreshed through updateTopic redraw without the
            // change animation.
            recycleView.getItemAnimator().setChangeDuration(0);
            adapter = new FilmRecommendAdapter(view.getContext());

            title = (TextView) view.findViewById(R.id.title);
            moreText = view.findViewById(R.id.more_text);
            more = view.findViewById(R.id.more);

            recycleView.setAdapter(adapter);
        }
    }
}
