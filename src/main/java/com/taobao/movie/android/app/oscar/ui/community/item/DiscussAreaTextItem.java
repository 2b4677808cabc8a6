/*
 * A list row with a fixed text layout. Binding makes a tap on the read-more text send event 100001
 * through the item's onEvent, and registers the row view with UtTracker under the
 * discussHotCommentShown names. Each method first offers its call to the static $surgeonFlag under
 * its own key. If InstrumentAPI.support accepts it, the result comes from there.
 */
package com.taobao.movie.android.app.oscar.ui.community.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.community.R;

import unnamed.UtTracker;
import unnamed.ViewChainHelper;

public class DiscussAreaTextItem extends RecyclerExtDataItem {
    private static transient ISurgeon $surgeonFlag;

    public DiscussAreaTextItem(String d) {
        super(d);
    }

    @Override
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (int)iSurgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.discuss_area_text_item_layout;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, h});
            return;
        }
        ViewHolder holder = (ViewHolder) h;
        // The listener is replaced on every bind, so a recycled holder does not keep a handler
        // from an earlier item.
        holder.readMoreHotDiscuss.setOnClickListener(v -> onEvent(100001));
        // The exposure chain is bound to the holder returned by getBoundHolder(), not the h
        // argument, and that holder is also cast to ViewHolder.
        ViewChainHelper.bindChain(UtTracker.tracker, ((ViewHolder) getBoundHolder()).itemView, "discussHotCommentShown", "discussHotCommentShown.1");
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {

        public TextView readMoreHotDiscuss;

        public ViewHolder(View itemView) {
            super(itemView);
            readMoreHotDiscuss = itemView.findViewById(R.id.read_more_hot_discuss);
        }
    }
}
