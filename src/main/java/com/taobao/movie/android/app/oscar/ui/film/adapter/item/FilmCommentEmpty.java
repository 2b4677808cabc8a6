/*
 * Supplies an empty placeholder row for a RecyclerView list. getView inflates the
 * oscar_film_detail_blank_view layout, and binding changes nothing on the row, so the layout alone
 * decides what appears.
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

public class FilmCommentEmpty extends BaseItem {

    protected FilmCommentEmpty() {
        super(null);
    }

    /**
     * The cast needs a FilmDetailBlankViewViewHolder; any other holder type throws
     * ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        bindBlankView((FilmDetailBlankViewViewHolder) holder);
    }

    /**
     * Only records the trace mark and leaves the holder's views as they were inflated.
     */
    public void bindBlankView(FilmDetailBlankViewViewHolder filmBlockTitleViewHolder) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    }

    @Override
    public View getView(View view, ViewGroup parent) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.oscar_film_detail_blank_view, parent, false);
    }

    public static class FilmDetailBlankViewViewHolder extends ItemViewHolder {

        private TextView filmBolcktitle;

        /**
         * No child views are looked up, because binding never touches them.
         */
        public FilmDetailBlankViewViewHolder(View itemView) {
            super(itemView);

        }
    }
}
