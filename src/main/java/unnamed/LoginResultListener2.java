/*
 * Forwards the login dialog result to ArticleCommentPresenter.handleLoginSuccess, which notifies
 * the view if it is attached; the status value is not examined.
 */
package unnamed;

import com.taobao.movie.android.integration.common.service.LoginExtService;

class LoginResultListener2 implements LoginExtService.OnLoginResultInterface {
   final ArticleCommentPresenter presenter;

   LoginResultListener2(ArticleCommentPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void OnResultStatus(int status) {
      this.presenter.handleLoginSuccess();
   }
}
