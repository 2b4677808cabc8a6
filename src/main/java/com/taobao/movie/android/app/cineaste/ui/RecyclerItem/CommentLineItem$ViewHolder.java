/*
 * Wraps a row view for a recycler list and passes it unchanged to the base holder, adding nothing
 * else.
 */
package com.taobao.movie.android.app.cineaste.ui.RecyclerItem;

import android.view.View;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;

public class CommentLineItem$ViewHolder extends CustomRecyclerViewHolder {
    public CommentLineItem$ViewHolder(View view) {
        super(view);
    }
}
