/*
 * Click listener that sends the attached view back via backPressed when a dialog button is
 * pressed; unlike $3$1 it leaves pendingRefresh untouched.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;

class OrderingNewPresenter$3$4
  implements DialogInterface.OnClickListener
{
  final OrderingNewPresenter$3 owner;

  OrderingNewPresenter$3$4(OrderingNewPresenter$3 param3)
  {
    this.owner = param3;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (this.owner.presenter.isViewAttached())
      ((IOrderingNewView)this.owner.presenter.getView()).backPressed();
  }
}
