/*
 * List item that shows one group title string in a single text view.
 */
package com.taobao.movie.android.app.community.filmfavor;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.community.R;

/**
 * @desc 爱好标题
 */
public class FilmTypeHeaderItem extends RecyclerExtDataItem {

    public FilmTypeHeaderItem(String str, OnItemEventListener listener) {
        super(str, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.community_favor_type_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh) {
        ViewHolder headerHolder = (ViewHolder)vh;
        // A null or empty title leaves the view's text as it was.
        if (!TextUtils.isEmpty((CharSequence)getData())) {
            headerHolder.mTypeView.setText((CharSequence)getData());
        }
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {

        TextView mTypeView;

        public ViewHolder(View view) {
            super(view);
            // Looked up once when the holder is created and reused on every bind.
            mTypeView = view.findViewById(R.id.film_type_title);
        }
    }
}
