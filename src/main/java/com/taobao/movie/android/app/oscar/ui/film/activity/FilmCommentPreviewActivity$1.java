/*
 * Click listener that leaves the preview through the host activity's normal back handling, then
 * records an ExitPreview button event.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity;

import android.view.View;

import com.pnf.dex2jar0;

class FilmCommentPreviewActivity$1 implements View.OnClickListener {
    /**
     * Host activity that the click delegates to, set once in the constructor.
     */
    final FilmCommentPreviewActivity activity;

    FilmCommentPreviewActivity$1(FilmCommentPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        dex2jar0.setFlag(dex2jar0.isEnabled() ? 1 : 0);
        this.activity.onBackPressed();
        this.activity.onUTButtonClick("ExitPreview");
    }
}
