/*
 * Watches a favor toggle request for ArticleFavorPresenter. Success and cache hits need no action,
 * and only a failure reaches the view.
 */
package unnamed;

import com.taobao.movie.android.app.vinterface.article.IArticleListView;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;

class FavorStatusListener implements MtopResultListener {
   final ArticleFavorPresenter presenter;
   final ArticleResult result;
   /**
    * Captured in the constructor, which favorArticle calls before sending the request, so these
    * hold the values the article had at that moment.
    */
   boolean originalFavored;
   int originalFavorCount;

   FavorStatusListener(ArticleFavorPresenter presenter, ArticleResult result) {
      this.presenter = presenter;
      this.result = result;
      this.originalFavored = result.isFavored;
      this.originalFavorCount = result.favorCount;
   }

   @Override
   public void onPreExecute() {
   }

   @Override
   public void onSuccess(Object data) {
   }

   // Restores the favor state that was shown before the request
   @Override
   public void onFail(int resultCode, int returnCode, String message) {
      // The view is rolled back first and then shown the error, and both happen only while it is
      // attached.
      if(ArticleFavorPresenter.access$4100(this.presenter)) {
         ((IArticleListView) ArticleFavorPresenter.access$4700(this.presenter)).updateArticleFavorStatus(this.result, this.originalFavored, this.originalFavorCount);
         ((IArticleListView) ArticleFavorPresenter.access$5500(this.presenter)).showError(true, resultCode, returnCode, message);
      }

   }

   @Override
   public void hitCache(boolean hit, Object data) {
   }
}
