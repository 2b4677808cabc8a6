/*
 * Delayed task that hides the progress dialog opened by OrderingNewPresenter$1$2, skipping the
 * call if the view detached during the wait.
 */
package com.taobao.movie.android.app.presenter.order;

import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;

class OrderingNewPresenter$1$2$1
  implements Runnable
{
  final OrderingNewPresenter$1$2 owner;

  OrderingNewPresenter$1$2$1(OrderingNewPresenter$1$2 param2)
  {
    this.owner = param2;
  }

  @Override
  public void run()
  {
    if (this.owner.owner.presenter.isViewAttached())
      ((IOrderingNewView)this.owner.owner.presenter.getView()).dismissProgressDialog();
  }
}
