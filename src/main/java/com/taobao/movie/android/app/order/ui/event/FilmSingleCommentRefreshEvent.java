/*
 * Wraps one ShowComment in a public field that the constructor sets.
 */
package com.taobao.movie.android.app.order.ui.event;

import com.taobao.movie.android.model.comment.ShowComment;

public class FilmSingleCommentRefreshEvent {

    public ShowComment comment;
    public FilmSingleCommentRefreshEvent(ShowComment comment){
            this.comment=comment;
    }
}
