/*
 * Base for list rows that hold a data object of type D and draw it into a shared holder.
 * bindViewHolder records the holder and marks this item as the holder's bound item before calling
 * onBindView, so setData can redraw later.
 */
package com.taobao.movie.combolist.component;

import android.view.View;

public abstract class ComboItem<D> implements Item<ComboViewHolder<Item>> {

    protected D data;
    public ComboViewHolder viewHolder;

    public ComboItem(D data) {
        this.data = data;
    }

    public D getData(){
        return data;
    }

    @Override
    public final void bindViewHolder(ComboViewHolder<Item> viewHolder) {
        this.viewHolder = viewHolder;
        viewHolder.setBoundItem(this);
        onBindView(viewHolder);
    }

    protected abstract void onBindView(ComboViewHolder holder);


    @Override
    public void onViewCreated(View view) {

    }

    /**
     * 如果data更新了，调用这个方法，自动调用一次onBindView
     */
    public void setData(D data) {
        this.data = data;
        // The identity check skips the redraw once the holder has been bound to another item, so a
        // stale item never draws over a reused view.
        if (viewHolder != null && viewHolder.getBoundItem() == this){
            onBindView(viewHolder);
        }
    }


}
