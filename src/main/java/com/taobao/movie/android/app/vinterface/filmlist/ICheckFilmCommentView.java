/*
 * Declares the view callbacks for checking a film comment: one receives the ShowComment to
 * display, the other reports that the check failed.
 */
package com.taobao.movie.android.app.vinterface.filmlist;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.model.comment.ShowComment;

public interface ICheckFilmCommentView extends ILceeView {

    void showCheckCommentData(ShowComment showComment);

    void showCheckCommentError();
}
