/*
 * Wraps one RecyclerView row and looks up its login button once, when the holder is built, so
 * later code can reach it directly.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.taobao.movie.android.home.R;

public class CinemaLoginToastViewHolder extends RecyclerView.ViewHolder {

    public Button loginBtn;

    public CinemaLoginToastViewHolder(View itemView) {
        super(itemView);
        // Stays null if the row's layout has no view with this id.
        loginBtn = itemView.findViewById(R.id.login_btn);
    }
}
