/*
 * Holds one ArticleComment2, passed to the constructor and exposed through the public comment
 * field.
 */
package com.taobao.movie.android.app.presenter.comment;

import com.taobao.movie.android.integration.oscar.model.ArticleComment2;

public class ClickCommentEvent {
    public ArticleComment2 comment;

    public ClickCommentEvent(ArticleComment2 articleComment2) {
        this.comment = articleComment2;
    }
}
