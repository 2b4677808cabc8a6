/*
 * Binds a FeedInfoModel topic search result: a highlighted title, the first title image, a
 * participant count or a new-topic label, and the publish time. Exposure is tracked first on each
 * normal bind with category 5. The row click goes to a SearchResultTopicClickListener built from
 * this item. As in the other search rows, getLayoutId and onBindViewHolder defer to $surgeonFlag
 * when InstrumentAPI supports their id.
 */
package com.taobao.movie.android.app.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.utils.DateUtils;

import unnamed.HighlightUtil;
import unnamed.SearchTrackingKt;
import unnamed.TextViewAppender;

public class SearchResultTopicItem extends RecyclerExtDataItem {

    private static transient ISurgeon $surgeonFlag;
    String keyword;
    int selectMode = 0;
    int position, rowIndex;

    /**
     * Stores keyword, position, rowIndex and the category argument (in selectMode). All four are
     * later passed to exposure tracking.
     */
    public SearchResultTopicItem(FeedInfoModel data, String keyword, OnItemEventListener eventListener, int selectMode,
                                 String bizInKey, String businessParams, String timeLineParams, int position, int rowIndex, int category) {
        super(data, eventListener);
        this.keyword = keyword;
        this.position = position;
        this.rowIndex = rowIndex;
        this.selectMode = category;
    }

    @Override
    public int getLayoutId() {
        if(InstrumentAPI.support($surgeonFlag, "2")) {
            return (Integer) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.common_search_result_topic_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder vh = (ViewHolder) holder;
        if(InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, vh});
        } else {
            // Passes 5 as the category argument, with selectMode, which holds the category, as the
            // mode argument.
            SearchTrackingKt.trackExposure(vh.itemView, ((FeedInfoModel) data).id, position, rowIndex, selectMode, 5, keyword);
            // The highlighted title is written only when keyword is non-empty.
            if(!TextUtils.isEmpty(keyword)) {
                vh.title.setText(HighlightUtil.highlight(((FeedInfoModel) data).title, keyword));

            }
            // The image URL is set only when non-empty; an empty one clears the view.
            if(!TextUtils.isEmpty(((FeedInfoModel) data).fetchFirstTitleImage())) {
                vh.icon.setUrl(((FeedInfoModel) data).fetchFirstTitleImage());
            } else {
                vh.icon.setUrl(null);
            }
            // A positive userCount is appended with the 人参与 suffix into count through
            // TextViewAppender. Zero or a negative count shows 新话题 instead.
            if(((FeedInfoModel) data).userCount > 0) {
                TextViewAppender.appendAndShow(new StringBuilder(), ((FeedInfoModel) data).userCount, " 人参与", vh.count);
            } else {
                vh.count.setText("新话题");
            }
            // publishTime is divided by 1000 before formatting, so 1,500,000 is passed as 1,500.
            vh.time.setText(DateUtils.formatRelativeOrDate(((FeedInfoModel) data).publishTime / 1000L));
            vh.itemView.setOnClickListener(new SearchResultTopicClickListener(this));

        }
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        SimpleDraweeView icon;
        TextView title;
        TextView time;
        TextView count;

        public ViewHolder(View v) {
            super(v);
            icon = v.findViewById(R.id.topic_image);
            title = v.findViewById(R.id.title);
            time = v.findViewById(R.id.time);
            count = v.findViewById(R.id.comment_num);
        }
    }
}
