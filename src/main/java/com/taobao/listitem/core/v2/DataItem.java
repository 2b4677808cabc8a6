/*
 * Base for list items that carry a payload of type D, with rendering left to the RecycleItem
 * subclass.
 */
package com.taobao.listitem.core.v2;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DataItem<D, V extends RecyclerView.ViewHolder> extends RecycleItem<V> {

    public D data;

    public DataItem(D data) {
        this.data = data;
    }
}
