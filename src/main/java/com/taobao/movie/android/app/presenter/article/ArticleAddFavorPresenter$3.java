/*
 * Broadcast receiver that the presenter registers for login results. It forwards to the presenter
 * when the reported result code is 0 or 3.
 */
package com.taobao.movie.android.app.presenter.article;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pnf.dex2jar2;

class ArticleAddFavorPresenter$3 extends BroadcastReceiver
{
  final ArticleAddFavorPresenter presenter;

  ArticleAddFavorPresenter$3(ArticleAddFavorPresenter paramArticleAddFavorPresenter)
  {
    super();
    this.presenter = paramArticleAddFavorPresenter;
  }

  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
    // The default of -1 makes an intent without the extra match neither code, so it is ignored.
    if ((paramIntent.getIntExtra("ACTION_LOGIN_RESULT_KEY", -1) == 0) || (paramIntent.getIntExtra("ACTION_LOGIN_RESULT_KEY", -1) == 3))
      ArticleAddFavorPresenter.dispatchLoginStatusChanged(this.presenter);
  }
}
