/*
 * Trailing "more" card of the movie-date strip, whose data is a url. On bind it attaches a click
 * handler that sends event 61463 with that url to the shared listener.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.view.View;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.home.R;

public class FilmDetailMovieDateMoreItem extends FilmDetailDataItem<FilmDetailMovieDateMoreItem.ViewHolder, String> {

    public FilmDetailMovieDateMoreItem(String data, RecyclerExtDataItem.OnItemEventListener eventListener) {
        super(data, eventListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_moviedate_more_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        // A null url skips the bind, so no click handler is attached by this code.
        if (holder == null || data == null) {
            return;
        }

        super.onBindViewHolder(holder);
        holder.bindData(data, eventListener);
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void bindData(final String url, final RecyclerExtDataItem.OnItemEventListener listener) {
            if (itemView == null || url == null) {
                return;
            }
            // Each bind replaces the previous handler, so a click always sends the url from the
            // latest bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onEvent(61463, url, null);
                }
            });
        }
    }
}
