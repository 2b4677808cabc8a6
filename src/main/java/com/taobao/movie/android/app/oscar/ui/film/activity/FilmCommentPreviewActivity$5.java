/*
 * Change-image click handler that records a ChangeImage event, then starts picture selection in
 * the host activity.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity;

import android.view.View;

import com.pnf.dex2jar0;

class FilmCommentPreviewActivity$5 implements View.OnClickListener {
    /**
     * Host activity reference used for both the tracking call and pickPicture.
     */
    final FilmCommentPreviewActivity activity;

    FilmCommentPreviewActivity$5(FilmCommentPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        dex2jar0.setFlag(dex2jar0.isEnabled() ? 1 : 0);
        this.activity.onUTButtonClick("ChangeImage");
        this.activity.pickPicture();
    }
}
