/*
 * Caches the root layout of a billboard "more" feed row when the holder is built, so binding code
 * need not search the view tree again.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.home.R;

public class FeedBillboardMoreItem$ViewHolder extends CustomRecyclerViewHolder {
    public ConstraintLayout feedBillboardMoreRootLay;

    public FeedBillboardMoreItem$ViewHolder(View itemView) {
        super(itemView);
        // The field is null if the inflated row has no view with this id.
        feedBillboardMoreRootLay = itemView.findViewById(R.id.feed_billboard_more_root_layout);
    }
}
