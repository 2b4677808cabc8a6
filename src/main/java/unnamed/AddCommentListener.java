/*
 * Handles the result of the add-comment request that ArticleCommentPresenter.addComment sends. The
 * constructor captures the text and reply target, and onPreExecute tells the view that work has
 * started. A successful reply carries the new comment's id, from which a local ArticleComment is
 * built and handed to the view. A failure shows an error. The success and failure paths both check
 * first that the view is still attached.
 */
package unnamed;

import com.taobao.movie.android.app.vinterface.article.IArticleCommentView;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.oscar.model.ArticleComment;

class AddCommentListener implements MtopResultListener {
   final ArticleCommentPresenter presenter;
   final String content;
   final String replyToNickname;
   final long replyToUserId;

   AddCommentListener(ArticleCommentPresenter presenter, String content, String replyToNickname, long replyToUserId) {
      this.presenter = presenter;
      this.content = content;
      this.replyToNickname = replyToNickname;
      this.replyToUserId = replyToUserId;
   }

   @Override
   public void onPreExecute() {
      ((IArticleCommentView) ArticleCommentPresenter.access$4100(this.presenter)).updateMtopDoInBackground();
   }

   @Override
   public void onSuccess(Object data) {
      // The request's result is taken to be the new comment's id; a result of any other type
      // throws ClassCastException here.
      String commentId = (String)data;
      this.onCommentIdReceived(commentId);
   }

   @Override
   public void onFail(int resultCode, int returnCode, String message) {
      if(ArticleCommentPresenter.access$5700(this.presenter)) {
         ((IArticleCommentView) ArticleCommentPresenter.access$5800(this.presenter)).showError(true, resultCode, returnCode, message);
      }

   }

   @Override
   public void hitCache(boolean hit, Object data) {
   }

   // Builds the new comment locally so the view can show it without reloading
   public void onCommentIdReceived(String id) {
      // The view may have been detached while the request ran, so in that case nothing is built or
      // shown.
      if(ArticleCommentPresenter.access$4700(this.presenter)) {
         ArticleComment comment = new ArticleComment();
         comment.id = id;
         comment.type = "ARTICLE";
         comment.content = this.content;
         comment.replyToNickname = this.replyToNickname;
         comment.replyToUserId = this.replyToUserId;
         comment.userId = ArticleCommentPresenter.access$5500(this.presenter);
         comment.nickName = this.presenter.getUserNick();
         comment.avatar = this.presenter.getUserIcon();
         comment.platform = 4;
         // Server time is divided by 1000 with integer division, so a value of 123456789 becomes
         // 123456.
         comment.commentTime = TimeSync.getServerTime() / 1000L;
         ((IArticleCommentView) ArticleCommentPresenter.access$5600(this.presenter)).addCommentSuccess(comment);
      }
   }
}
