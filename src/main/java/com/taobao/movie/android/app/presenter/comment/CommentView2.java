/*
 * View contract for a comment thread: added, deleted and updated comments, favor state and counts,
 * reply lists under a parent comment, and request start and loading-dialog dismissal.
 */
package com.taobao.movie.android.app.presenter.comment;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.oscar.model.ArticleComment2;
import com.taobao.movie.android.integration.oscar.model.QueryReplyCommentsVO;

public interface CommentView2 extends ILceeView {
   void addCommentSuccess(ArticleComment2 comment);

   void confirmCommentDelete(ArticleComment2 comment);

   void dismissLoadingDialog();

   void onPreRequest();

   void replyCommentDeleted(ArticleComment2 comment);

   void updateCommentCount(int commentCount, int replyCount);

   void updateCommentFavorStatus(String commentId, boolean favored, int favorCount);

   void updateReplyCommentInfo(ArticleComment2 comment);

   void updateReplyCommentList(ArticleComment2 parentComment, ArticleComment2 replyComment, QueryReplyCommentsVO replies);
}
