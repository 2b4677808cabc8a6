/*
 * Wraps a row view for RecyclerView without looking up any of its children.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CinemaLastToastViewHolder extends RecyclerView.ViewHolder {

    public CinemaLastToastViewHolder(View root) {
        super(root);
    }
}
