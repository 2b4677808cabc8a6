package com.taobao.listitem.core;

import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps one value; getView gives null unless a subclass overrides it.
 */
public class DataItem<T> implements ListItem {
    public T data;

    public DataItem(T data) {
        this.data = data;
    }

    @Override // com.taobao.listitem.core.ListItem
    public View getView(View parent, ViewGroup parentView) {
        return null;
    }
}
