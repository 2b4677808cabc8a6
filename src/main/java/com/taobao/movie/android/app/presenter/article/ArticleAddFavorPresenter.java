/*
 * Base presenter for article views that can favour articles and must react to login changes.
 * attachView creates the services and registers the login receiver. detachView cancels requests
 * tagged with this presenter's hashCode and unregisters the receiver. favorArticle, isLoggedIn and
 * login rely on loginExtService, which stays null until attachView runs, so they must be called
 * after attach. favorArticle asks the user to log in when the session is invalid. Otherwise it
 * sends the change request with a callback that can roll the view back.
 */
package com.taobao.movie.android.app.presenter.article;

import android.content.BroadcastReceiver;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.oscar.biz.service.impl.OscarExtServiceImpl;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.vinterface.article.IArticleView;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;

public abstract class ArticleAddFavorPresenter<T extends IArticleView> extends LceeDefaultPresenter<T>
{
  protected LoginExtService loginExtService;
  /**
   * Built once per presenter, so the same instance is registered in attachView and unregistered in
   * detachView.
   */
  private BroadcastReceiver loginReceiver = new ArticleAddFavorPresenter$3(this);
  public OscarExtService oscarExtService;

  // Lets the login receiver reach the private callback.
  static void dispatchLoginStatusChanged(ArticleAddFavorPresenter paramArticleAddFavorPresenter)
  {
    paramArticleAddFavorPresenter.notifyLoginStatusChanged();
  }

  private void notifyLoginStatusChanged()
  {
    // Skipped when no view is attached, so a login broadcast arriving after detach is harmless.
    if (isViewAttached())
      ((IArticleView)getView()).LoginStatusChanged();
  }

  @Override
  public void attachView(T paramT)
  {
    dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
    super.attachView(paramT);
    this.oscarExtService = new OscarExtServiceImpl();
    this.loginExtService = new LoginExtServiceImpl();
    this.loginExtService.registerLoginReceiver(this.loginReceiver);
  }

  @Override
  public void detachView(boolean paramBoolean)
  {
    dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
    super.detachView(paramBoolean);
    // Uses the same hashCode tag that favorArticle passes with its request, so pending favour
    // requests are cancelled on detach.
    this.oscarExtService.cancel(hashCode());
    this.loginExtService.unregisterLoginReceiver(this.loginReceiver);
    this.loginExtService.cancel(hashCode());
  }

  public boolean favorArticle(ArticleResult paramArticleResult)
  {
    dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
    boolean requested = false;
    // When not logged in, only the login prompt is shown and false is returned; no request is
    // sent.
    if (!isLoggedIn())
    {
      login();
    }
    else
    {
      OscarExtService localOscarExtService = this.oscarExtService;
      int j = hashCode();
      String str = paramArticleResult.id;
      // Sends the article's current favoured flag as 1 or 0.
      int k = paramArticleResult.isFavored ? 1 : 0;
      localOscarExtService.changeArticleFavorStatus(j, str, k, new ArticleAddFavorPresenter$1(this, paramArticleResult));
      requested = true;
    }
    return requested;
  }

  public boolean isLoggedIn()
  {
    return this.loginExtService.checkSessionValid();
  }

  public void login()
  {
    dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
    // Needs an attached view, because the activity comes from getView().
    this.loginExtService.preLoginWithDialog(((IArticleView)getView()).getActivity(), new ArticleAddFavorPresenter$2(this));
  }
}
