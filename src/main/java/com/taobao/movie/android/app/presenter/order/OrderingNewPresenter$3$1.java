/*
 * Click listener that sets the presenter's pendingRefresh flag and then sends the view back, both
 * only when a view is attached.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;

class OrderingNewPresenter$3$1
  implements DialogInterface.OnClickListener
{
  final OrderingNewPresenter$3 owner;

  OrderingNewPresenter$3$1(OrderingNewPresenter$3 param3)
  {
    this.owner = param3;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
    if (this.owner.presenter.isViewAttached())
    {
      // Set before backPressed so the flag is already true when leaving the page begins.
      this.owner.presenter.pendingRefresh = true;
      ((IOrderingNewView)this.owner.presenter.getView()).backPressed();
    }
  }
}
