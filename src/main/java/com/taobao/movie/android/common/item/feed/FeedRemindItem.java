/*
 * Shows a feed reminder row whose tap is tracked as FeedLastPlaceCellClicked and then reported as
 * event 138. Binding attaches the item itself as the click listener and links the row view to the
 * FeedLastPlaceCell tracking chain.
 */
package com.taobao.movie.android.common.item.feed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;

import unnamed.UtTracker;
import unnamed.UtTracker2;
import unnamed.ViewChainHelper;

public class FeedRemindItem extends RecyclerExtDataItem implements View.OnClickListener {
    /**
     * Methods whose key InstrumentAPI.support accepts hand off to surgeon$dispatch and skip their
     * own body.
     */
    private static transient ISurgeon $surgeonFlag;

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView countText;

        public ViewHolder(View itemView) {
            super(itemView);
            this.countText = itemView.findViewById(R.id.tv_video_remind_text);
        }
    }

    public FeedRemindItem(String key, RecyclerExtDataItem.OnItemEventListener eventListener) {
        super(key, eventListener);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "2") ? ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue() : R.layout.oscar_adapter_feed_info_remind;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        // The holder is cast without a null check, so callers must pass this item's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        // This item is set as the click listener on each bind, replacing the one from the
        // previous bind.
        viewHolder.itemView.setOnClickListener(this);
        // This runs on each bind, so whichever view currently shows this item carries the
        // FeedLastPlaceCell chain.
        ViewChainHelper.bindChain(UtTracker.DEFAULT, viewHolder.itemView, "FeedLastPlaceCell", "FeedLastPlaceCell.1");
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, v});
            return;
        }
        // Every tap is tracked and reported; unlike the DebounceClickListener-based feed items,
        // this listener has no debounce.
        UtTracker2.trackControl("FeedLastPlaceCellClicked");
        onEvent(138);
    }
}
