/*
 * Caches the views of a movie date banner row: icon, title, join count text and a
 * SmallTheatreAnimateView scroller. The constructor resolves them once so binding code reuses them
 * through recycling.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.app.oscar.ui.film.widget.SmallTheatreAnimateView;
import com.taobao.movie.android.home.R;

public class MovieDateBannerItem$ViewHolder extends CustomRecyclerViewHolder {
    public SmallTheatreAnimateView headersScroller;
    public ImageView icon;
    public TextView joinNum;
    public TextView title;

    /**
     * A missing id leaves that field null.
     */
    public MovieDateBannerItem$ViewHolder(View view) {
        super(view);
        this.icon = (ImageView) view.findViewById(R.id.icon);
        this.title = (TextView) view.findViewById(R.id.title);
        this.joinNum = (TextView) view.findViewById(R.id.jion_num);
        this.headersScroller = (SmallTheatreAnimateView) view.findViewById(R.id.headers_scroller);
    }
}
