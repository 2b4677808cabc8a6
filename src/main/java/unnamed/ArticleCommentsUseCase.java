/*
 * Pages an article's comments for ArticleCommentPresenter by last id. Each request asks for 10
 * comments with the "TIME" option, after the id of the last comment received. Results return to
 * this same object, because the presenter's commentsUseCase field holds this instance. A page
 * shorter than 10 ends paging, and an empty result is shown as ordinary content.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.integration.oscar.model.ArticleComment;
import com.taobao.movie.android.integration.oscar.model.ArticleCommentList;

import java.util.List;

class ArticleCommentsUseCase extends LceeDefaultPresenter.LceeLastIdPagedDefaultMtopUseCase {
   final ArticleCommentPresenter presenter;

   ArticleCommentsUseCase(ArticleCommentPresenter presenter, Context context) {
      presenter.super(context);
      this.presenter = presenter;
   }

   // A full page of 10 comments means more may follow
   @Override
   protected boolean hasMore(boolean isRefresh, Object data) {
      ArticleCommentList commentList = (ArticleCommentList)data;
      boolean result;
      // For example, 10 comments gives true and 9 gives false; a null list or a null returnValue
      // also gives false.
      if(commentList != null && commentList.returnValue != null && commentList.returnValue.size() >= 10) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   protected String getLastId(boolean isRefresh, Object data) {
      String lastId;
      // The next request continues after the last comment of this page; with no comments the id is
      // "", which realRequestData turns into null.
      if(data != null && ((ArticleCommentList)data).returnValue != null && ((ArticleCommentList)data).returnValue.size() != 0) {
         StringBuilder builder = (new StringBuilder()).append("");
         List comments = ((ArticleCommentList)data).returnValue;
         lastId = builder.append(((ArticleComment)comments.get(comments.size() - 1)).id).toString();
      } else {
         lastId = "";
      }

      return lastId;
   }

   @Override
   protected void realRequestData(String lastId) {
      if(!TextUtils.isEmpty(this.presenter.articleId)) {
         if(TextUtils.isEmpty(lastId)) {
            // An empty id becomes null, so the query carries no last id.
            lastId = null;
         }

         this.presenter.oscarService.queryArticleCommentsByOption(this.presenter.hashCode(), this.presenter.articleId, 10, "TIME", lastId, this.presenter.commentsUseCase);
      }

   }

   @Override
   protected void showEmpty(Boolean isRefresh, Object data) {
      this.showContent(isRefresh, data);
   }
}
