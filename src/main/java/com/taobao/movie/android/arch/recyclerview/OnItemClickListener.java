/*
 * Callbacks for clicks on a list item and on its child views, each with the position.
 */
package com.taobao.movie.android.arch.recyclerview;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * 列表条目及其子视图的点击回调
 */
public interface OnItemClickListener {

    void onItemClick(@NotNull View view, int position);

    void onItemChildClick(@NotNull View view, int position);
}
