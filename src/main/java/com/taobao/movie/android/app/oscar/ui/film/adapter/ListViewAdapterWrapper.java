/*
 * Adapts a RecyclerView.Adapter to the ListView BaseAdapter API, creating and binding the wrapped
 * adapter's holders on demand and caching one holder per position.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.recyclerview.widget.RecyclerView;

public class ListViewAdapterWrapper extends BaseAdapter {
    private SparseArray<RecyclerView.ViewHolder> viewHolderSparseArray = new SparseArray<>();
    private RecyclerView.Adapter adapter;

    public ListViewAdapterWrapper(final RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // Forwards the wrapped adapter's whole-set change notification so the ListView redraws.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getCount() {
        return adapter.getItemCount();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // convertView is ignored; the holder is looked up by position and rebuilt when none is
        // cached or the cached one has a different view type, so each position keeps its own row
        // view.
        RecyclerView.ViewHolder viewHolder = viewHolderSparseArray.get(i);

        int viewType = adapter.getItemViewType(i);

        if (viewHolder == null || viewHolder.getItemViewType() != viewType) {
            viewHolder = adapter.onCreateViewHolder(viewGroup, viewType);
            viewHolderSparseArray.put(i, viewHolder);
        }

        adapter.onBindViewHolder(viewHolder, i);
        return viewHolder.itemView;
    }
}
