/*
 * Holds the text view used by the comment list's empty or error row, found once by id when the
 * holder is created.
 */
package com.taobao.movie.android.app.ui.filmcomment.view;

import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.home.R;

public class CommentErrorItem$ViewHolder extends CustomRecyclerViewHolder {
    public TextView emptyText;

    public CommentErrorItem$ViewHolder(View view) {
        super(view);
        // This is null if the inflated layout has no view with this id.
        this.emptyText = (TextView) view.findViewById(R.id.comment_empty_text);
    }
}
