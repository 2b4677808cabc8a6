/*
 * A list row that, once bound, opens the film's comment screen when tapped anywhere on it, passing
 * along the ShowMo it was constructed with. getView inflates the row layout, onBindViewHolder
 * registers this item as the row's click listener, and onClick starts FilmCommentActivity.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmCommentActivity;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.io.Serializable;

import unnamed.BaseItem;
import unnamed.ItemViewHolder;

public class FilmDetailMoreItem extends BaseItem implements View.OnClickListener {

    /**
     * Keeps no view references, because the click goes on the whole itemView.
     */
    public static class FilmDetailMoreViewHolder extends ItemViewHolder {


        public FilmDetailMoreViewHolder(View itemView) {
            super(itemView);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // The adapter must supply a FilmDetailMoreViewHolder, or this cast throws
        // ClassCastException.
        bindMoreHolder((FilmDetailMoreViewHolder)holder);
    }

    public void bindMoreHolder(FilmDetailMoreViewHolder holder) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Registering again on each bind points a recycled row at the item it now shows.
        holder.itemView.setOnClickListener(this);
    }

    public FilmDetailMoreItem(ShowMo showMo) {
        super(showMo);
    }
    @Override
    public View getView(View convertView, ViewGroup parent) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.oscar_film_detail_more, parent, false);
    }

    @Override
    public void onClick(View v) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Intent intent = new Intent(v.getContext(), FilmCommentActivity.class);
        // Uses the same KEY_SHOW_MO key as the trailer screen; data must be Serializable, or the
        // cast throws.
        intent.putExtra("KEY_SHOW_MO", (Serializable)data);
        v.getContext().startActivity(intent);
    }
}
