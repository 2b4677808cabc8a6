/*
 * Click listener that calls callMovie on the view when a dialog button is pressed, doing nothing
 * if the presenter's view is no longer attached; $11 and $13 share this body.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;

class OrderingNewPresenter$12
  implements DialogInterface.OnClickListener
{
  final OrderingNewPresenter presenter;

  OrderingNewPresenter$12(OrderingNewPresenter paramOrderingNewPresenter)
  {
    this.presenter = paramOrderingNewPresenter;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (this.presenter.isViewAttached())
      ((IOrderingNewView)this.presenter.getView()).callMovie();
  }
}
