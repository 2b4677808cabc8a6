/*
 * Wraps a row view in a CustomRecyclerViewHolder subclass that adds no fields or behaviour of its
 * own.
 */
package com.taobao.movie.android.app.friend.ui.item;

import android.view.View;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;

public class FollowedBlankItem$ViewHolder extends CustomRecyclerViewHolder {
    public FollowedBlankItem$ViewHolder(View view) {
        super(view);
    }
}
