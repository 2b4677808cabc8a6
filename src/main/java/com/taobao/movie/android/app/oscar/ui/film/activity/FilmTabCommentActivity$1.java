/*
 * Click listener that closes the screen by handing the tap to the owning activity's back-press
 * handling.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity;

import android.view.View;

class FilmTabCommentActivity$1 implements View.OnClickListener {
    final FilmTabCommentActivity activity;

    FilmTabCommentActivity$1(FilmTabCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
