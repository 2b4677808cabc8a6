/*
 * Abstract base for list rows that switch between a loading look and an error look; subclasses
 * implement showError and showLoading.
 */
package com.taobao.movie.android.commonui.recyclerview;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;

public abstract class BasicLoadingItem<T extends CustomRecyclerViewHolder, D> extends RecyclerDataItem<T, D> {

    public abstract void showError();
    public abstract void showLoading();

    public BasicLoadingItem(D data) {
        super(data);
    }
}
