/*
 * Wraps one inflated row view in a holder that adds no fields or lookups of its own.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;

public class CommonSpaceItem$ViewHolder extends CustomRecyclerViewHolder {
    public CommonSpaceItem$ViewHolder(View view) {
        super(view);
    }
}
