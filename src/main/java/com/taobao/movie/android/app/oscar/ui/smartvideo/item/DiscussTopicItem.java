/*
 * Lists a discussion topic row that inflates discuss_topic_item_layout; its holder finds a topic
 * title and a person count text. Binding casts the holder and passes it to bindTopic, whose body
 * writes to neither view, so both show what the layout defines.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.home.R;

public class DiscussTopicItem extends RecyclerExtDataItem {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindTopic((ViewHolder)holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.discuss_topic_item_layout;
    }

    public void bindTopic(ViewHolder viewHolder){

    }

    /**
     * Starts with null data; being protected, instances come only from this package or subclasses.
     */
    protected DiscussTopicItem() {
        super(null);
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {

        public TextView topicTitle;
        public TextView topicPersonCountTxt;

        public ViewHolder(View view) {
            super(view);
            this.topicTitle = view.findViewById(R.id.topic_name_txt);
            this.topicPersonCountTxt = view.findViewById(R.id.person_count_txt);
        }
    }
}
