/*
 * Lcee view contract for an article's comment thread. The presenter pushes favor changes by
 * comment id and list position, pages of replies for a comment, and added or deleted comments. It
 * also reports login success and asks the view to confirm a deletion or close its loading dialog.
 */
package com.taobao.movie.android.app.vinterface.article;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.oscar.model.ArticleComment2;
import com.taobao.movie.android.integration.oscar.model.QueryReplyCommentsVO;

public interface IArticleCommentView2 extends ILceeView {
    void updateMtopDoInBackground();

    void updateCommentFavorStatus(String commentId, boolean isFavor, int position);

    void updateReplyCommentList(ArticleComment2 comment, ArticleComment2 replyComment, QueryReplyCommentsVO replyComments);

    void updateReplyCommentInfo(ArticleComment2 comment);

    void replyCommentDeleted(ArticleComment2 comment);

    void addCommentSuccess(ArticleComment2 comment);

    void dismissLoadingDialog();

    void userLoginSuccess();

    void confirmCommentDelete(ArticleComment2 comment);
}
