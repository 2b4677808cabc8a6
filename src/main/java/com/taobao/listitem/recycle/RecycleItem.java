/*
 * Contract for a list item tied to a RecyclerView holder type T: binding to a holder, loading data
 * into it, and the ListItem getView method declared again here.
 */
package com.taobao.listitem.recycle;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.core.ListItem;

public interface RecycleItem<T extends RecyclerView.ViewHolder> extends ListItem {

    void onBindViewHolder(T holder);

    void loadData(T holder);

    @Override
    View getView(View convertView, ViewGroup parent);

}
