/*
 * Use case that loads the discovery banner for the article view. It queries banners with the
 * DISCOVERY_BANNER ad code and the user's city code, and passes itself as the result listener. It
 * forwards the result to the view's showBannerView only while the presenter still has a view
 * attached.
 */
package com.taobao.movie.android.app.presenter.article;

import android.content.Context;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.usecase.LceeSimpleMtopUseCase;
import com.taobao.movie.android.app.vinterface.article.IArticleView;
import com.taobao.movie.android.integration.CommonConstants;

class ArticleBasePresenter$2 extends LceeSimpleMtopUseCase
{
  final ArticleBasePresenter presenter;
  final IArticleView view;

  ArticleBasePresenter$2(ArticleBasePresenter paramArticleBasePresenter, Context paramContext, IArticleView paramIArticleView)
  {
    super(paramContext);
    this.presenter = paramArticleBasePresenter;
    this.view = paramIArticleView;
  }

  @Override
  protected void realRequestData()
  {
    dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
    String str = CommonConstants.AdvertiseCode.DISCOVERY_BANNER.getValue();
    // The request tag is this use case's hashCode, not the presenter's. The nulls leave the other
    // query filters unset.
    this.presenter.oscarExtService.queryBanner(hashCode(), null, this.presenter.regionExtService.getUserRegion().cityCode, null, null, str, this);
  }

  @Override
  protected void showContent(boolean paramBoolean, Object paramObject)
  {
    // Uses the view captured at construction, but only while the presenter reports a view as
    // attached.
    if (this.presenter.isViewAttached())
      this.view.showBannerView(paramBoolean, paramObject);
  }
}
