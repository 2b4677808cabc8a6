/*
 * Defines the load-more row of the cinema list. getView inflates its layout, and each bind
 * attaches a CinemaLoadMoreClickListener, which reports clicks back through this item with
 * LOAD_MORE_TYPE.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.trade.R;

public class CinemaLoadMoreItem extends RecyclerExtDataItem {
    private static transient ISurgeon $surgeonFlag;

    public CinemaLoadMoreItem(String item, OnItemEventListener listener) {
        super(item, listener);
    }

    /**
     * Taken once at class load from the Class object's hash, so it stays the same for the whole
     * process but may differ between runs; compare it, don't persist it.
     */
    public static final int LOAD_MORE_TYPE = CinemaLoadMoreItem.class.hashCode();
    @Override
    public View getView(View convertView, ViewGroup parent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (View) surgeon.surgeon$dispatch("2", new Object[]{this, convertView, parent});
        }
        // convertView is ignored, so every call inflates a fresh view. attachToRoot is false, so
        // the parent supplies layout params but the view is not added to it.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return inflater.inflate(R.layout.cinema_list_load_more_item, parent, false);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // The cast runs before the dispatch check, so a holder of any other type throws here.
        ViewHolder vh = (ViewHolder) holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, vh});
            return;
        }
        // Replacing the listener on each bind keeps a recycled row from firing for an item it no
        // longer shows.
        vh.itemView.setOnClickListener(new CinemaLoadMoreClickListener(this));
    }
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
