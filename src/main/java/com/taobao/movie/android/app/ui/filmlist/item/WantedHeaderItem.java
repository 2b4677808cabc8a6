/*
 * Sticky header item for a RecyclerView list: it marks itself sticky on construction, supplies the
 * tagitem layout, and on bind writes the inherited title into the tag_name TextView.
 */
package com.taobao.movie.android.app.ui.filmlist.item;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.stick.StickyItem;
import com.taobao.movie.android.home.R;

public class WantedHeaderItem extends StickyItem {

    private static transient ISurgeon $surgeonFlag;

    public WantedHeaderItem(String data) {
        super(data);
        sticky = true;
    }

    @Override
    public int getLayoutId() {
        // When the ISurgeon hook supports id "1", the layout id comes from the hook instead of the
        // fixed tagitem resource. The same swap happens in onBindViewHolder with id "2".
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Integer) iSurgeon.surgeon$dispatch("1", new Object[]{this})).intValue();
        }
        return R.layout.tagitem;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, holder});
            return;
        }
        ((TextView) holder.itemView.findViewById(R.id.tag_name)).setText((CharSequence) title);
    }
}
