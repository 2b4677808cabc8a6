/*
 * Pairs a ComboViewHolder for Item with the RecyclerView.ViewHolder that the adapter hands to
 * RecyclerView. Each side references the other, so the adapter can get from a RecyclerView holder
 * back to holderWrap.
 */
package com.taobao.movie.combolist.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.combolist.component.ComboViewHolder;
import com.taobao.movie.combolist.component.Item;

import unnamed.BaseItem;
import unnamed.ItemViewHolder;

public class RecyclerViewHolder extends ComboViewHolder<Item> {

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public RecyclerViewHolder holderWrap;

        public ViewHolder(View itemView, RecyclerViewHolder holderWrap) {
            super(itemView);
            this.holderWrap = holderWrap;
        }
    }

    public RecyclerViewHolder(Context context, ViewGroup parent, Item item) {
        super(context, parent, item);
    }

    /**
     * Field initializers run after the ComboViewHolder constructor returns, so itemView is
     * whatever that constructor set.
     */
    private ViewHolder viewHolder = new RecyclerViewHolder.ViewHolder(itemView, this);

    public RecyclerViewHolder.ViewHolder getViewHolder() {
        return viewHolder;
    }
}
