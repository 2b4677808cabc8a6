/*
 * Click listener for adding a comment: it first logs the tap under the name AddComment, then asks
 * the activity to open the comment editor.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity;

import android.view.View;

class FilmTabCommentActivity$2 implements View.OnClickListener {
    final FilmTabCommentActivity activity;

    FilmTabCommentActivity$2(FilmTabCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onUTButtonClick("AddComment");
        activity.gotoCommentEdit();
    }
}
