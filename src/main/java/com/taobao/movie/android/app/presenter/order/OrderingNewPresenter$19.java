package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;

/**
 * Click listener that calls refreshMcardItem(2) on the presenter's view as soon as a dialog button
 * is pressed, passing the value 2 straight through and reading nothing from the click.
 */
class OrderingNewPresenter$19
  implements DialogInterface.OnClickListener
{
  final OrderingNewPresenter presenter;

  OrderingNewPresenter$19(OrderingNewPresenter paramOrderingNewPresenter)
  {
    this.presenter = paramOrderingNewPresenter;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
    ((IOrderingNewView)this.presenter.getView()).refreshMcardItem(2);
  }
}
