/*
 * Header row for a RecyclerView list that shows one line of text built from the item's Long data.
 * getLayoutId supplies the mine_header_item layout, and onBindViewHolder fills its desc view. Both
 * methods hand off to $surgeonFlag's dispatch when InstrumentAPI.support accepts their key.
 */
package com.taobao.movie.android.app.ui.subscribe.item;

import android.content.res.Resources;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.home.R;

public class MineHeaderItem extends RecyclerExtDataItem {
    private static transient ISurgeon $surgeonFlag;

    public MineHeaderItem(Long data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.mine_header_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // The cast assumes the adapter always supplies CustomRecyclerViewHolder. It runs before
        // the dispatch check, so a dispatched call receives the cast holder.
        CustomRecyclerViewHolder viewHolder = (CustomRecyclerViewHolder) holder;

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
        } else {
            Resources r = viewHolder.itemView.getResources();

            TextView textView = (TextView) viewHolder.findViewById(R.id.desc);
            // The item's data is the format argument of the mine_header_tip string resource.
            textView.setText(r.getString(R.string.mine_header_tip, data));

        }
    }
}
