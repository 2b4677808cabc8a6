/*
 * Holds one list row's view by handing it to the base holder, adding no fields or logic.
 */
package com.taobao.movie.android.app.cineaste.ui.RecyclerItem;

import android.view.View;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;

public class CommentLineItemViewHolder extends CustomRecyclerViewHolder {
    public CommentLineItemViewHolder(View view) {
        super(view);
    }
}
