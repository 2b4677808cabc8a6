package com.taobao.listitem.core;

import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps one value; createView gives null unless a subclass overrides it.
 */
public class DataItem<T> implements ListItem {
    public T data;

    public DataItem(T data) {
        this.data = data;
    }

    @Override // com.taobao.listitem.core.ListItem
    public View createView(View parent, ViewGroup parentView) {
        return null;
    }
}
