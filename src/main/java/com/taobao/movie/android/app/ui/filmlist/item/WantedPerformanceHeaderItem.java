/*
 * Sticky list header item that reuses the tagitem layout and, like CommentTagItem, shows its data
 * as text in tag_name.
 */
package com.taobao.movie.android.app.ui.filmlist.item;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.stick.StickyItem;
import com.taobao.movie.android.home.R;

public class WantedPerformanceHeaderItem extends StickyItem {

    private static transient ISurgeon $surgeonFlag;

    @Override
    public int getLayoutId() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (Integer) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return R.layout.tagitem;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The holder must be a CustomRecyclerViewHolder; the cast comes before the dispatch check.
        CustomRecyclerViewHolder holder = (CustomRecyclerViewHolder) viewHolder;
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, holder});
            return;
        }
        TextView mTextView = holder.itemView.findViewById(R.id.tag_name);
        // Data must be a CharSequence or null, since it is cast before being shown.
        mTextView.setText((CharSequence) data);
    }

    /**
     * Protected, so only subclasses or classes in this package can create it; it starts with null
     * data.
     */
    protected WantedPerformanceHeaderItem() {
        super(null);
    }
}
