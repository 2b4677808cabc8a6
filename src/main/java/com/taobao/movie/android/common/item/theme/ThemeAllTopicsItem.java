/*
 * A list row with a fixed layout whose whole area, when tapped, is handled by a
 * ThemeAllTopicsClickListener built around this item. The String data is not shown in any view by
 * this class.
 */
package com.taobao.movie.android.common.item.theme;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;

public class ThemeAllTopicsItem extends RecyclerExtDataItem<ThemeAllTopicsItem.ViewHolder,String> {
    private static transient ISurgeon $surgeonFlag;

    public ThemeAllTopicsItem(String data, OnItemEventListener eventListener) {
        super(data, eventListener);
    }

    @Override
    public int getLayoutId() {
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag,"2")){ return (int)$surgeonFlag.surgeon$dispatch("2",new Object[]{this});}
        return R.layout.oscar_article_theme_all_topic_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag,"1")){ $surgeonFlag.surgeon$dispatch("1",new Object[]{this,holder});return;}
        // A new listener is created on every bind and is given this item itself rather than the
        // holder.
        holder.itemView.setOnClickListener(new ThemeAllTopicsClickListener(this));
    }

    /**
     * Reuses BaseExpandTextItem's holder chain. Any ids missing from this layout leave their
     * fields null, which onBindViewHolder here tolerates because it only touches itemView.
     */
    public static class ViewHolder extends BaseExpandTextItem.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
