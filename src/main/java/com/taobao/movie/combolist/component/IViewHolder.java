/*
 * Holder contract that gives an item access to its views, its Context and the item bound to it.
 */
package com.taobao.movie.combolist.component;

import android.content.Context;
import android.view.View;

public interface IViewHolder<T> {

    <V extends View> V findViewById(int id);

    Context getContext();

    T getComboItem();

    void setComboItem(T var);
}
