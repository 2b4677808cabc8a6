/*
 * Comment list view on CommentView2 that also shows a pinned top comment or the error from loading
 * it.
 */
package com.taobao.movie.android.app.vinterface.filmcomment;

import com.taobao.movie.android.app.presenter.comment.CommentView2;
import com.taobao.movie.android.model.comment.ShowComment;

public interface IFilmNewCommentView extends CommentView2 {

    /**
     * 设置置顶评论
     */
    public void showFilmTopComment(ShowComment model);

    /**
     * Takes the same isRefresh, errorCode, direction and message arguments as the other comment
     * error callbacks.
     */
    public void showFilmTopCommentError(boolean isRefresh, int errorCode, int direction, String ex);

}
