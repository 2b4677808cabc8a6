/*
 * Share click handler that records ShareClick, then opens the share screen with false, where the
 * load-success callback passes true.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity;

import android.view.View;

import com.pnf.dex2jar0;

class FilmCommentPreviewActivity$6 implements View.OnClickListener {
    final FilmCommentPreviewActivity activity;

    FilmCommentPreviewActivity$6(FilmCommentPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        dex2jar0.setFlag(dex2jar0.isEnabled() ? 1 : 0);
        this.activity.onUTButtonClick("ShareClick");
        this.activity.gotoShareActivity(false);
    }
}
