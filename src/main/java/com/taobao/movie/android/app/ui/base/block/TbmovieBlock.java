/*
 * Contract for a UI block: it creates its view from a Context and parent, binds data of type T,
 * reports an order and can refresh.
 */
package com.taobao.movie.android.app.ui.base.block;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface TbmovieBlock<T> {
    /**
     * 用于view的标记
     */
    int getLayoutId();

    /**
     * 用于view的加载
     */
    void bindView(T data);

    /**
     * 用于view的创建
     */
    View createView(Context inflater, ViewGroup parent);

    int getOrder();

    void refresh();
}
