/*
 * Close-share click handler that records a CloseShare event, then returns to the parent screen
 * through goToParent(true).
 */
package com.taobao.movie.android.app.oscar.ui.film.activity;

import android.view.View;

import com.pnf.dex2jar0;

class FilmCommentPreviewActivity$3 implements View.OnClickListener {
    /**
     * Host activity that the click delegates to, set once in the constructor.
     */
    final FilmCommentPreviewActivity activity;

    FilmCommentPreviewActivity$3(FilmCommentPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        dex2jar0.setFlag(dex2jar0.isEnabled() ? 1 : 0);
        this.activity.onUTButtonClick("CloseShare");
        this.activity.goToParent(true);
    }
}
