/*
 * List row for one subscribed topic, bound from a TopicResult. It shows the topic's image, name
 * and a last-published line, and treats a click on the whole row as event 1. The listener given to
 * the constructor goes to the superclass together with the data, and onClick reaches it through
 * onEvent. Each override hands off to $surgeonFlag's dispatch when InstrumentAPI.support accepts
 * its key.
 */
package com.taobao.movie.android.app.ui.subscribe.item;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.TopicResult;
import com.taobao.movie.android.utils.DateUtil;

public class MineSubscribeItem extends RecyclerExtDataItem implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    public MineSubscribeItem(TopicResult data, OnItemEventListener listen) {
        super(data, listen);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.mine_subscribe_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        CustomRecyclerViewHolder viewHolder = (CustomRecyclerViewHolder) holder;

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
        } else {
            Resources r = viewHolder.itemView.getResources();

            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) viewHolder.findViewById(R.id.topic_pic);
            // The data field is cast to TopicResult on each access, so the item must be built with
            // a TopicResult.
            simpleDraweeView.setUrl(((TopicResult) data).image);

            TextView textView = (TextView) viewHolder.findViewById(R.id.topic_title);
            textView.setText(((TopicResult) data).name);

            TextView descView = (TextView) viewHolder.findViewById(R.id.topic_desc);
            // Any exception from the date formatting or the string lookup leaves the description
            // empty instead of failing the bind.
            try {
                // A lastPubTime of zero or less counts as "never published" and clears the text.
                // Every branch sets the text, so a recycled holder never keeps a previous row's
                // description.
                if (((TopicResult) data).lastPubTime > 0) {
                    descView.setText(r.getString(R.string.last_pub_time, DateUtil.formatDate(((TopicResult) data).lastPubTime)));
                } else {
                    descView.setText("");
                }
            } catch (Exception e) {
                descView.setText("");
            }

            // The listener is set again on every bind because the holder's itemView is reused
            // across rows.
            viewHolder.itemView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, v});
            return;
        }
        // Event code 1 is the only event this item raises.
        onEvent(1);
    }
}
