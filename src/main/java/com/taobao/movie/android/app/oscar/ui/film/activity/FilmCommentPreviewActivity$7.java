/*
 * Request listener that shows a returned number on the activity's share view.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity;

import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;

class FilmCommentPreviewActivity$7 extends MtopResultSimpleListener {
    final FilmCommentPreviewActivity activity;

    FilmCommentPreviewActivity$7(FilmCommentPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast to String, so a non-String result throws ClassCastException, while
        // null passes through to setNumber unchanged.
        this.updateNumber((String)result);
    }

    public void updateNumber(String number) {
        this.activity.commonShareView.setNumber(number);
    }
}
