/*
 * Handles the delete-comment request started by ArticleCommentPresenter.deleteComment.
 * onPreExecute tells the view that work has begun. A Boolean result decides between removing the
 * comment from the view and only dismissing the loading dialog. A failure shows an error. The
 * result and failure paths act only while the view is attached.
 */
package unnamed;

import com.taobao.movie.android.app.vinterface.article.IArticleCommentView;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.oscar.model.ArticleComment;

class DeleteCommentListener implements MtopResultListener {
   final ArticleCommentPresenter presenter;
   final ArticleComment comment;

   DeleteCommentListener(ArticleCommentPresenter presenter, ArticleComment comment) {
      this.presenter = presenter;
      this.comment = comment;
   }

   @Override
   public void onPreExecute() {
      ((IArticleCommentView) ArticleCommentPresenter.access$5900(this.presenter)).updateMtopDoInBackground();
   }

   @Override
   public void onSuccess(Object data) {
      // The result must be a Boolean, or the cast throws ClassCastException.
      Boolean result = (Boolean)data;
      this.onDeleteResult(result);
   }

   @Override
   public void onFail(int resultCode, int returnCode, String message) {
      if(ArticleCommentPresenter.access$6200(this.presenter)) {
         ((IArticleCommentView) ArticleCommentPresenter.access$6300(this.presenter)).showError(true, resultCode, returnCode, message);
      }

   }

   @Override
   public void hitCache(boolean hit, Object data) {
   }

   public void onDeleteResult(Boolean result) {
      if(ArticleCommentPresenter.access$6000(this.presenter)) {
         // Boolean.TRUE.equals treats a null result like false, so null takes the dismiss path.
         if(Boolean.TRUE.equals(result)) {
            ((IArticleCommentView) ArticleCommentPresenter.access$6100(this.presenter)).replyCommentDeleted(this.comment);
         } else {
            // A refused delete keeps the comment; only the progress dialog goes.
            ((IArticleCommentView) ArticleCommentPresenter.access$6100(this.presenter)).dismissLoadingDialog();
         }
      }
   }
}
