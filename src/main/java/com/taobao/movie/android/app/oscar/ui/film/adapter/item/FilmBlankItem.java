/*
 * A list item for an empty spacer row in the film detail list. getView inflates
 * oscar_film_detail_blank_view, and binding changes nothing, so the row looks exactly as that
 * layout defines it.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;

import unnamed.BaseItem;
import unnamed.ItemViewHolder;

public class FilmBlankItem extends BaseItem {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        bindBlankView((FilmDetailBlankViewViewHolder) holder);
    }

    /**
     * The string is handed to BaseItem as the item data. Nothing in this class reads it back.
     */
    public FilmBlankItem(String data) {
        super(data);
    }

    /**
     * Deliberately leaves the holder untouched, so reused views keep their inflated look.
     */
    public void bindBlankView(FilmDetailBlankViewViewHolder holder) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.oscar_film_detail_blank_view, parent, false);
    }

    public static class FilmDetailBlankViewViewHolder extends ItemViewHolder {

        private TextView filmBolcktitle;

        public FilmDetailBlankViewViewHolder(View itemView) {
            super(itemView);
        }
    }
}
