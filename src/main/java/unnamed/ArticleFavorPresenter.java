/*
 * Backs an article list screen that pages articles through ArticleListUseCase and toggles an
 * article's favor state. attachView creates the services and the use case and registers
 * loginReceiver with the login service. onDestroy cancels requests tagged with this presenter's
 * hashCode and unregisters the receiver. Login changes reach the view through onLoginReceived, and
 * FavorStatusListener rolls back a failed favor request in the view.
 */
package unnamed;

import android.content.BroadcastReceiver;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.presenter.article.ArticlePresenter$3;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.vinterface.article.IArticleListView;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;

public class ArticleFavorPresenter extends LceeDefaultPresenter {
   protected OscarExtService oscarService;
   protected LoginExtService loginService;
   protected LceeDefaultPresenter.LceeLastIdPagedDefaultMtopUseCase favorUseCase;
   /**
    * Kept in a field so that onDestroy can unregister the same instance that attachView
    * registered.
    */
   private BroadcastReceiver loginReceiver = new ArticlePresenter$3(this);

   // Accessors used by the request listeners, which cannot reach the inherited view methods directly
   static boolean access$4100(ArticleFavorPresenter presenter) {
      return presenter.isViewAttached();
   }

   static MvpView access$4700(ArticleFavorPresenter presenter) {
      return presenter.getView();
   }

   static MvpView access$5500(ArticleFavorPresenter presenter) {
      return presenter.getView();
   }

   /**
    * Static entry point for the receiver; the view is told about the change only while it is
    * attached.
    */
   public static void onLoginReceived(ArticleFavorPresenter presenter) {
      presenter.notifyLoginChanged();
   }

   @Override
   public void onDestroy(boolean retainInstance) {
      super.onDestroy(retainInstance);
      this.oscarService.cancel(this.hashCode());
      this.loginService.unregisterLoginReceiver(this.loginReceiver);
      this.loginService.cancel(this.hashCode());
   }

   public void refresh() {
      this.favorUseCase.doRefresh();
   }

   public void loadMore() {
      this.favorUseCase.doLoadMore();
   }

   public boolean favorArticle(ArticleResult result) {
      boolean sessionValid = this.loginService.checkSessionValid();
      if(sessionValid) {
         // true is sent as 1 and false as 0; the listener takes a snapshot of the article's
         // current favor values before the request runs.
         this.oscarService.changeArticleFavorStatus(this.hashCode(), result.id, result.isFavored?1:0, new FavorStatusListener(this, result));
      }
      // False means no request was sent, leaving the caller to start a login.
      return sessionValid;
   }

   @Override
   public void attachView(MvpView mvpview) {
      this.attachView((IArticleListView)mvpview);
   }

   public void attachView(IArticleListView view) {
      super.attachView(view);
      this.oscarService = new OscarServiceImpl();
      this.loginService = new LoginExtServiceImpl();
      this.loginService.registerLoginReceiver(this.loginReceiver);
      this.favorUseCase = new ArticleListUseCase(this, view.getActivity());
      this.favorUseCase.setNotUseCache(true);
   }

   private void notifyLoginChanged() {
      if(this.isViewAttached()) {
         ((IArticleListView) this.getView()).LoginStatusChanged();
      }
   }

}
