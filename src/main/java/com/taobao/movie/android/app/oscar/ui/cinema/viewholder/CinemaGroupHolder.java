/*
 * Holds a reference to the group_name text view of a cinema list group row, looked up once when
 * the holder is created.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.home.R;

public class CinemaGroupHolder extends RecyclerView.ViewHolder {

    public TextView groupName;

    public CinemaGroupHolder(View root) {
        super(root);
        groupName = root.findViewById(R.id.group_name);
    }
}
