/*
 * Callbacks a comment screen implements so a presenter can push comment list changes, such as
 * counts, added or deleted replies and favor state, to it, on top of ILceeView.
 */
package com.taobao.movie.android.app.presenter.comment;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.oscar.model.ArticleComment;

public interface CommentView extends ILceeView {
    public void updateCommentCount(int size);

    public void onPreRequest();

    public void addCommentSuccess(ArticleComment comment);

    /**
     * The comment is identified by its id string, with a favor flag and count passed alongside.
     */
    public void updateCommentFavorStatus(String commentId, boolean favoring, int count);

    public void replyCommentDeleted(ArticleComment data);

    public void updateReplyCommentInfo(ArticleComment comment);

    public void confirmCommentDelete(ArticleComment comment);

}
