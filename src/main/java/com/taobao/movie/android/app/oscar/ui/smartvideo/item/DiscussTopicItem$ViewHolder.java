/*
 * Caches the topic title and participant count views of a discussion topic row, found by id once
 * at construction.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.home.R;

public class DiscussTopicItem$ViewHolder extends CustomRecyclerViewHolder {

    public TextView topicPersonCountTxt, topicTitle;

    public DiscussTopicItem$ViewHolder(View view) {
        super(view);
        this.topicTitle = (TextView) view.findViewById(R.id.topic_name_txt);
        this.topicPersonCountTxt = (TextView) view.findViewById(R.id.person_count_txt);
    }
}
