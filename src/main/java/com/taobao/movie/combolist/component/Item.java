/*
 * One list row: it names its layout, sees its inflated view, and binds to a holder of type T.
 */
package com.taobao.movie.combolist.component;

import android.view.View;

import androidx.annotation.LayoutRes;

public interface Item<T> {

    @LayoutRes
    int getLayoutId();

    void onViewCreated(View itemView);

    void bindViewHolder(T holder);
}
