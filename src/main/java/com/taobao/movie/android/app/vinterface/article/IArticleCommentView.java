/*
 * Adds a top article header, login success and background refresh callbacks to the comment view
 * contract.
 */
package com.taobao.movie.android.app.vinterface.article;

import com.taobao.movie.android.app.presenter.comment.CommentView2;

public interface IArticleCommentView extends CommentView2 {

    void showTopArticleInfo();

    void userLoginSuccess();

    void updateMtopDoInBackground();
}
