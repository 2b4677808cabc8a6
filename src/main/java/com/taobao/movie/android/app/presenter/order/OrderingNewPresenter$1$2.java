/*
 * Click listener for the alert shown on error code 55046 in OrderingNewPresenter$1; it shows an
 * empty-message progress dialog and schedules OrderingNewPresenter$1$2$1 to hide it.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;

class OrderingNewPresenter$1$2
  implements DialogInterface.OnClickListener
{
  final OrderingNewPresenter$1 owner;

  OrderingNewPresenter$1$2(OrderingNewPresenter$1 param1)
  {
    this.owner = param1;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
    if (this.owner.presenter.isViewAttached())
      ((IOrderingNewView)this.owner.presenter.getView()).showProgressDialog("");
    // The post is unconditional and bound to the main looper, so the hide runs on the UI thread
    // 2000 ms later; the runnable therefore checks attachment again itself.
    new Handler(Looper.getMainLooper()).postDelayed(new OrderingNewPresenter$1$2$1(this), 2000L);
  }
}
