/*
 * A placeholder row with a plain holder. Its only behavior is that a tap raises event 108 with the
 * string passed to the constructor.
 */
package com.taobao.movie.android.commonui.item.theme;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.component.R;

import unnamed.BaseListItem;

/**
 * 空白占位item
 */

public class ThemeEmptyItem extends BaseListItem<String> {

    public ThemeEmptyItem(String str, ItemEventListener listener) {
        super(str, listener);
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public ViewHolder(View rootView) {
            super(rootView);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_article_theme_empty_item;
    }

    /**
     * The listener is set on each bind, so a recycled holder reports this item's string and not a
     * previous one.
     */
    public void bindItem(ViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onEvent(108, data);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        bindItem((ViewHolder) viewHolder);
    }

}
