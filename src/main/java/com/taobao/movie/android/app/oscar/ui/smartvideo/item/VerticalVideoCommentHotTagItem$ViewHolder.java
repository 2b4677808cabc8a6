/*
 * Caches two TextViews of a recycler row, found by id in the constructor, so whoever binds the row
 * writes to these public fields instead of repeating lookups.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.home.R;

public class VerticalVideoCommentHotTagItem$ViewHolder extends CustomRecyclerViewHolder{


    public TextView title, count;

    public VerticalVideoCommentHotTagItem$ViewHolder(View itemView) {
        super(itemView);

        // Both ids are resolved inside the given itemView; a layout missing either id leaves that
        // field null.
        title = (TextView) itemView.findViewById(R.id.article_comment_title);
        count = (TextView) itemView.findViewById(R.id.article_comment_count);
    }

}
