/*
 * Callback for one favour-status change request on an article. It records the article's favour
 * state and count when created, before the request runs. It puts those values back on the view if
 * the request fails or the server answers false. It only touches the view while the presenter
 * still has it attached.
 */
package com.taobao.movie.android.app.presenter.article;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.vinterface.article.IArticleView;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;

class ArticleAddFavorPresenter$1
  implements MtopResultListener
{
  final ArticleAddFavorPresenter presenter;
  final ArticleResult article;
  /**
   * Copies taken at construction; they hold the values to restore even if the article object
   * changes while the request is in flight.
   */
  boolean favored;
  int favorCount;

  ArticleAddFavorPresenter$1(ArticleAddFavorPresenter paramArticleAddFavorPresenter, ArticleResult paramArticleResult)
  {
    this.presenter = paramArticleAddFavorPresenter;
    this.article = paramArticleResult;
    this.favored = this.article.isFavored;
    this.favorCount = this.article.favorCount;
  }

  @Override
  public void hitCache(boolean paramBoolean, Object paramObject)
  {
  }

  @Override
  public void onFail(int paramInt1, int paramInt2, String paramString)
  {
    dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
    // A detached view is skipped entirely, so a late response after detachView neither restores
    // nor reports.
    if (this.presenter.isViewAttached())
    {
      ((IArticleView)this.presenter.getView()).updateArticleFavorStatus(this.article, this.favored, this.favorCount);
      ((IArticleView)this.presenter.getView()).showError(true, paramInt1, paramInt2, paramString);
    }
  }

  @Override
  public void onPreExecute()
  {
  }

  @Override
  public void onSuccess(Object paramObject)
  {
    handleFavorResult((Boolean)paramObject);
  }

  public void handleFavorResult(Boolean paramBoolean)
  {
    dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
    // Only a false result needs action: the view is put back to the recorded state. A true result
    // leaves whatever the view already shows.
    if ((!paramBoolean.booleanValue()) && (this.presenter.isViewAttached()))
      ((IArticleView)this.presenter.getView()).updateArticleFavorStatus(this.article, this.favored, this.favorCount);
  }
}
