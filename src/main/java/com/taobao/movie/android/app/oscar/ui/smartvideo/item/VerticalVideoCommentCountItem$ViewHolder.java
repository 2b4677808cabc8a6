/*
 * Holds one TextView of a recycler row, looked up by id once when the holder is built, so binding
 * code can set its text without searching the view tree again.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.home.R;

public class VerticalVideoCommentCountItem$ViewHolder extends CustomRecyclerViewHolder{

    public TextView count;

    public VerticalVideoCommentCountItem$ViewHolder(View itemView) {
        super(itemView);
        // Stays null if the inflated row has no view with this id.
        count = (TextView) itemView.findViewById(R.id.article_comment_count);
    }
}
