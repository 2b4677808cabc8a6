/*
 * Publish-click handler that records a ReleaseShare event, then sends the activity's comment
 * either as an update or as a new comment.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity;

import android.text.TextUtils;
import android.view.View;

import com.pnf.dex2jar0;

class FilmCommentPreviewActivity$2 implements View.OnClickListener {
    final FilmCommentPreviewActivity activity;

    FilmCommentPreviewActivity$2(FilmCommentPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        dex2jar0.setFlag(dex2jar0.isEnabled() ? 1 : 0);
        this.activity.onUTButtonClick("ReleaseShare");
        // A comment with a non-empty id goes to updateComment; a null or empty id
        // (TextUtils.isEmpty treats both alike) goes to addComment.
        if (!TextUtils.isEmpty(this.activity.commentMo.id)) {
            this.activity.updateComment(this.activity.commentMo);
        } else {
            this.activity.addComment(this.activity.commentMo);
        }

    }
}
