/*
 * Declares an abstract recycler list item whose constructor hands its data straight to
 * RecyclerExtDataItem.
 */
package com.taobao.listitem.stick;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;

public abstract class StickyItem<T extends CustomRecyclerViewHolder,D> extends RecyclerExtDataItem<T,D> {
    public StickyItem(D data) {
        super(data);
    }
}
