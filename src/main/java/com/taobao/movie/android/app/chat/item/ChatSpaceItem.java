/*
 * Inserts a blank spacer row into the chat list, with its height taken from the CacheEntry data.
 */
package com.taobao.movie.android.app.chat.item;

import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.home.R;

import unnamed.CacheEntry;

public class ChatSpaceItem extends RecyclerDataItem {
    private static transient ISurgeon $surgeonFlag;

    public ChatSpaceItem(CacheEntry cacheEntry) {
        super(cacheEntry);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "2") ? ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue() : R.layout.chat_space_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The data value is turned into a string and parsed with Long.parseLong, so any value
        // whose string form is a whole number works; anything else, including a null payload,
        // throws NumberFormatException. The number is scaled by display density, so 12 on a
        // 2.0-density screen gives 24 px, written into the existing layout params.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
        } else if (this.data != null) {
            // The item data holds the spacer height in dp
            viewHolder.itemView.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) Long.parseLong(((CacheEntry) this.data).data + ""), viewHolder.itemView.getContext().getResources().getDisplayMetrics());
        }
    }

    /**
     * A plain holder with no click handling, because it extends CustomRecyclerViewHolder rather
     * than ChatItemViewHolder.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public ViewHolder(View v) {
            super(v);
        }
    }
}
