/*
 * Recycler row holder whose root view is a CommonCommentView, kept in a typed field for binding.
 */
package com.taobao.movie.android.app.ui.creatorcomment.view;

import android.view.View;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.app.ui.filmcomment.widget.CommonCommentView;

public class CreatorCommentReplyItem$ViewHolder extends CustomRecyclerViewHolder {
    public CommonCommentView item;

    public CreatorCommentReplyItem$ViewHolder(View itemView) {
        super(itemView);
        // Throws ClassCastException unless the row's root view is a CommonCommentView.
        this.item = (CommonCommentView) itemView;
    }
}
