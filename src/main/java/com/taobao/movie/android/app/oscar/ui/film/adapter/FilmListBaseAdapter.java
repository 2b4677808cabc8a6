/*
 * Base for film-list RecyclerView adapters that hold a FilmListInfo and a Context. It sizes the
 * list from info.filmList and refreshes every row whenever the info is cleared or replaced.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.commonui.widget.MovieUrlImageViewFuture;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;

public abstract class FilmListBaseAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    /**
     * No-op image load callback that subclasses hand to their row binders; overriding it is how to
     * react to a loaded poster.
     */
    protected MovieUrlImageViewFuture.LoadSuccessListener loadSuccessListener = new MovieUrlImageViewFuture.LoadSuccessListener() {
        @Override
        public void onLoadSuccess(final String url, final Bitmap bitmap) {
        }
    };
    protected FilmListInfo info;
    protected Context context;

    public FilmListBaseAdapter(Context context, FilmListInfo info) {
        this.context = context;
        this.info = info;
    }

    public void clear() {
        info = null;
        notifyDataSetChanged();
    }

    public void setInfo(FilmListInfo info) {
        this.info = info;
        notifyDataSetChanged();
    }

    /**
     * Zero when info or its filmList is null, otherwise the film count.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        if (null != info) {
            if (null != info.filmList) {
                count = info.filmList.size();
            }
        }
        return count;
    }
}
