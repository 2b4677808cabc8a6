/*
 * Holds a recycler row's title TextView, found once from the row view so binding code can set its
 * text directly.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.trade.R;

public class RecommendTitleItem$ViewHolder extends CustomRecyclerViewHolder {
    public TextView title;

    public RecommendTitleItem$ViewHolder(View view) {
        super(view);
        // findViewById returns null if the row layout has no view with this id.
        this.title = (TextView) view.findViewById(R.id.title);
    }
}
