/*
 * Click listener that asks the attached view to refresh its payment-tool section with the argument
 * 2, the same value OrderingNewPresenter$24 passes after its request ends; detached views are
 * skipped.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;

class OrderingNewPresenter$10
  implements DialogInterface.OnClickListener
{
  final OrderingNewPresenter presenter;

  OrderingNewPresenter$10(OrderingNewPresenter paramOrderingNewPresenter)
  {
    this.presenter = paramOrderingNewPresenter;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
    if (this.presenter.isViewAttached())
      ((IOrderingNewView)this.presenter.getView()).refreshPaymentToolView(2);
  }
}
