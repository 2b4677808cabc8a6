/*
 * Shows a section title row in a RecyclerView list. getView inflates the
 * oscar_film_detail_bloctitle layout, and the nested holder finds its title TextView once, when it
 * is built. Each bind paints the row white and sets the item's data as the title text.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.movie.android.R;

import unnamed.ItemViewHolder;
import unnamed.BaseItem;

public class FilmBlockTitle extends BaseItem {

    /**
     * Passes null up to BaseItem and is protected, so only this package or a subclass can create
     * the item.
     */
    protected FilmBlockTitle() {
        super(null);
    }

    /**
     * The holder must be a FilmBlockTitleViewHolder, or the cast throws ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        bindBlockTitle((FilmBlockTitleViewHolder) holder);
    }

    public void bindBlockTitle(FilmBlockTitleViewHolder filmBlockTitleViewHolder) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // The row is set to white again on every bind, so the colour does not depend on earlier
        // state.
        filmBlockTitleViewHolder.itemView.setBackgroundColor(filmBlockTitleViewHolder.itemView.getResources().getColor(R.color.white));
        // data must be a CharSequence or null; any other type throws ClassCastException here.
        filmBlockTitleViewHolder.filmBolcktitle.setText((CharSequence) data);
    }

    @Override
    public View getView(View view, ViewGroup parent) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // The view argument is ignored, so each call inflates a new row; attachToRoot is false, so
        // the row comes back detached.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.oscar_film_detail_bloctitle, parent, false);
    }

    public static class FilmBlockTitleViewHolder extends ItemViewHolder {

        private TextView filmBolcktitle;

        public FilmBlockTitleViewHolder(View itemView) {
            super(itemView);
            initView();
        }

        protected void initView() {
            H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            filmBolcktitle = (TextView) itemView.findViewById(R.id.film_detail_film_bolcktitle);
        }
    }
}
