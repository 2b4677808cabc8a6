/*
 * A sticky list header for the wanted-films list that shows its title string in the tag_name view
 * of the tagitem layout. Like the other members, each method hands the call to the static ISurgeon
 * when it supports that method's key.
 */
package com.taobao.movie.android.app.ui.film.wantsee.item;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.stick.StickyItem;
import com.taobao.movie.android.trade.R;

public class WantedHeaderItem extends StickyItem {
    private static transient ISurgeon $surgeonFlag;

    public WantedHeaderItem(String titleName) {
        super(titleName);
        // This is set after super, so every header built through this constructor is flagged
        // sticky.
        sticky = true;
    }


    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")){
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return R.layout.tagitem;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // The cast happens before the dispatch check, so a holder of another type fails here even
        // when the call would have been dispatched.
        CustomRecyclerViewHolder customRecyclerViewHolder = (CustomRecyclerViewHolder) holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")){
            surgeon.surgeon$dispatch("2", new Object[]{this, customRecyclerViewHolder});
            return ;
        }
        TextView tvTagName= (TextView) customRecyclerViewHolder.itemView.findViewById(R.id.tag_name);
        tvTagName.setText((CharSequence) title);
    }
}
