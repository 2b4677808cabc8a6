/*
 * Dialog click listener for the seat-taken alert raised in OrderingNewPresenter$1.showError; any
 * button click sends the view back, but only while the presenter still has an attached view.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;

class OrderingNewPresenter$1$1
  implements DialogInterface.OnClickListener
{
  final OrderingNewPresenter$1 owner;

  OrderingNewPresenter$1$1(OrderingNewPresenter$1 param1)
  {
    this.owner = param1;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (this.owner.presenter.isViewAttached())
      ((IOrderingNewView)this.owner.presenter.getView()).backPressed();
  }
}
