/*
 * Paged article list loader that uses the last article id as the page cursor. A response may be an
 * ArticleAndEntranceResult, whose articleList is used, or a plain List; any other type counts as
 * no list. hasMore says whether to expect another page. isDataEmpty decides the empty state, and
 * only for the first page. getLastId takes the cursor for the next request from the last item.
 * realRequestData hands the cursor to the presenter's requestData.
 */
package com.taobao.movie.android.app.presenter.article;

import android.content.Context;
import android.text.TextUtils;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.integration.oscar.model.ArticleAndEntranceResult;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.appinfo.util.DataUtil;

import java.util.List;

class ArticleBasePresenter$1 extends LceeDefaultPresenter.LceeLastIdPagedDefaultMtopUseCase
{
  final ArticleBasePresenter presenter;

  ArticleBasePresenter$1(ArticleBasePresenter paramArticleBasePresenter, Context paramContext)
  {
    // Qualified super call: the parent use case is an inner class of LceeDefaultPresenter, so it
    // needs the outer presenter as its enclosing instance.
    paramArticleBasePresenter.super(paramContext);
    this.presenter = paramArticleBasePresenter;
  }

  @Override
  protected boolean hasMore(boolean paramBoolean, Object paramObject)
  {
    dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
    boolean bool1 = false;
    if (paramObject != null)
    {
      List localList;
      if ((paramObject instanceof ArticleAndEntranceResult))
      {
        localList = ((ArticleAndEntranceResult)paramObject).articleList;
      }
      else
      {
        // A non-null object of another type reports no more pages.
        if (!(paramObject instanceof List))
          return bool1;
        localList = (List)paramObject;
      }
      // A page of 10 or more items implies more may follow. For example, 10 items gives true and 9
      // gives false. A last page of exactly 10 therefore triggers one more request that returns
      // fewer items.
      if (localList.size() >= 10)
        bool1 = true;
    }
    return bool1;
  }

  @Override
  protected boolean isDataEmpty(Object paramObject)
  {
    dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
    // A non-empty lastId means this is a later page, which is never reported as empty even if it
    // has no items.
    if (!TextUtils.isEmpty(this.lastId))
      return false;
    if (paramObject == null)
      return true;
    List localList;
    if ((paramObject instanceof ArticleAndEntranceResult))
      localList = ((ArticleAndEntranceResult)paramObject).articleList;
    else if ((paramObject instanceof List))
      localList = (List)paramObject;
    else
      localList = null;
    // The empty check covers a null list, so a response of an unknown type counts as empty on the
    // first page.
    return DataUtil.isEmpty(localList);
  }

  @Override
  protected void realRequestData(String paramString)
  {
    this.presenter.requestData(paramString);
  }

  @Override
  protected String getLastId(boolean paramBoolean, Object paramObject)
  {
    dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
    List localList;
    if ((paramObject instanceof ArticleAndEntranceResult))
      localList = ((ArticleAndEntranceResult)paramObject).articleList;
    else if ((paramObject instanceof List))
      localList = (List)paramObject;
    else
      localList = null;
    // For a list of three articles this returns the third one's id; an empty or missing list gives
    // "". Elements are assumed to be ArticleResult.
    return DataUtil.isEmpty(localList) ? "" : ((ArticleResult)localList.get(localList.size() - 1)).id;
  }
}
