package com.taobao.movie.android.app.presenter.order;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;

/**
 * Runnable that shows an alert saying the user is acting too often, with the acknowledge text
 * passed as the fifth argument rather than the third; nothing happens once the view detached.
 */
class OrderingNewPresenter$18
  implements Runnable
{
  final OrderingNewPresenter presenter;

  OrderingNewPresenter$18(OrderingNewPresenter paramOrderingNewPresenter)
  {
    this.presenter = paramOrderingNewPresenter;
  }

  @Override
  public void run()
  {
    dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
    if (this.presenter.isViewAttached())
      ((IOrderingNewView)this.presenter.getView()).alert("", "您操作太频繁了，请稍后再试", null, null, "我知道了", null);
  }
}
