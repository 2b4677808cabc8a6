/*
 * Wraps one row view, remembers the item bound to it and the view-type index that the scroll
 * adapter assigns, and caches child views looked up by id.
 */
package com.taobao.movie.combolist.component;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.ItemViewHolder;

public class ComboViewHolder<T extends Item> extends ItemViewHolder<T> implements IViewHolder<Object>{

    private T comboItem;
    private SparseArray<View> views;
    public View itemView;
    public int viewType;

    public ComboViewHolder(Context context,ViewGroup parent, Item item){
        super(context, parent, item);
        // Copies the base holder's view into this class's own public field, which the other
        // methods and the adapter read.
        itemView = super.itemView;
    }

    public T getBoundItem() {
        return comboItem;
    }

    public void setBoundItem(T item) {
        this.comboItem = item;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        // The cache is created on the first lookup. A lookup that finds nothing stores null, which
        // reads back as a miss, so that id is searched again on every call.
        if (views == null) {
            views = new SparseArray<>(4);
        }
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    @Override
    public Object getComboItem(){
        return comboItem;
    }

    @Override
    public Context getContext() {
        return itemView.getContext();
    }

    @Override
    public void setComboItem(Object object) {
        this.comboItem = (T)object;
    }
}
