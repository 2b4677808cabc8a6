/*
 * A view holder that only wraps the given view, keeping no child references and adding no
 * behaviour.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.view.View;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;

public class DividerItem$ViewHolder extends CustomRecyclerViewHolder {
    public DividerItem$ViewHolder(View view) {
        super(view);
    }
}
