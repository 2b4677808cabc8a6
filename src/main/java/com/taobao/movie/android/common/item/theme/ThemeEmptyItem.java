/*
 * Placeholder list row that holds a plain string as its data. Binding only attaches a
 * ThemeEmptyClickListener, built around this item, to the whole row view.
 */
package com.taobao.movie.android.common.item.theme;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;

public class ThemeEmptyItem extends RecyclerExtDataItem {
    public ThemeEmptyItem(String data, OnItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_article_theme_empty_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder) {
        // The cast assumes the adapter created this row with the nested ViewHolder; any other
        // holder type throws ClassCastException.
        ViewHolder holder = (ViewHolder) viewholder;
        holder.itemView.setOnClickListener(new ThemeEmptyClickListener(this));
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public ViewHolder(View v) {
            super(v);
        }
    }
}
