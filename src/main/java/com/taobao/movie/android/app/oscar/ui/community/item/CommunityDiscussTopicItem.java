/*
 * Binds one discussion-topic row of a RecyclerView list from a DiscussTopicMo. The row shows a
 * shortened title and a people/discussion count line. Taps on two sub-areas are reported to the
 * OnItemEventListener passed to the constructor. onBindViewHolder fills the views that the nested
 * ViewHolder looked up, and registers this item as their click listener, so onClick can tell the
 * areas apart by view id.
 */
package com.taobao.movie.android.app.oscar.ui.community.item;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.oscar.model.DiscussTopicMo;

import unnamed.StringUtils5;
import unnamed.TextViewAppender2;

public class CommunityDiscussTopicItem extends RecyclerExtDataItem implements View.OnClickListener{
    /**
     * Read at the start of each method. When InstrumentAPI.support reports a handler for the
     * method's key, the call is forwarded through surgeon$dispatch and the method's own body is
     * skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    public CommunityDiscussTopicItem(DiscussTopicMo mo, OnItemEventListener eventListener) {
        super(mo, eventListener);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return R.layout.discuss_topic_list_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, viewHolder});
            return;
        }
        // A null or empty title leaves the TextView untouched, so a recycled holder can keep
        // showing the previous row's title.
        if(!TextUtils.isEmpty(((DiscussTopicMo) data).title)){
            String title = ((DiscussTopicMo) data).title;
            // Titles longer than 10 characters go through appendSubstring with start 0, end 10 and
            // a "..." suffix. Titles of 10 characters or fewer are shown as they are.
            if (title.length() > 10) {
                title = StringUtils5.appendSubstring(title, 0,10, new StringBuilder(),"...");
            }
            viewHolder.mItemTitle.setText(title);
        }
        // Both areas share this item as their listener, and onClick separates them by view id.
        viewHolder.mContentLayout.setOnClickListener(this);
        viewHolder.mDetailLayout.setOnClickListener(this);
        // The builder starts with personCount and its suffix. appendAndSetText receives it
        // together with discussionCount, the second suffix and the target count view.
        TextViewAppender2.appendAndSetText(new StringBuilder().append(((DiscussTopicMo) data).personCount).append("人，"),((DiscussTopicMo) data).discussionCount,"个讨论", viewHolder.mCountsView);
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, v});
            return;
        }
        // A tap on the content area sends event 193 and a tap on the detail area sends event 194,
        // each carrying the bound data. Without a listener the tap does nothing.
        if(v.getId() == R.id.subject_list_content_item){
            if(eventListener != null){
                eventListener.onEvent(193, data, null);
            }
        }else if(v.getId() == R.id.topic_item_detail_layout){
            if(eventListener != null){
                eventListener.onEvent(194, data, null);
            }
        }
    }

    /**
     * Looks up the row's views once, so binding does not repeat findViewById.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public ViewGroup mContentLayout;
        public TextView mItemTitle,mCountsView;
        public ViewGroup mDetailLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            mContentLayout = itemView.findViewById(R.id.subject_list_content_item);
            mDetailLayout = itemView.findViewById(R.id.topic_item_detail_layout);
            mItemTitle = itemView.findViewById(R.id.topic_item_title);
            mCountsView = (TextView) itemView.findViewById(R.id.topic_people_count);
        }
    }
}
