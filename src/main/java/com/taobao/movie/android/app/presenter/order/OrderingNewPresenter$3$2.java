/*
 * Click listener that builds a fresh payment request from the presenter, sets its actionType to 7
 * and sends it through requestCacPayment.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

import com.pnf.dex2jar3;
import com.taobao.movie.android.integration.order.model.CacPaymentRequestMo;

class OrderingNewPresenter$3$2
  implements DialogInterface.OnClickListener
{
  final OrderingNewPresenter$3 owner;

  OrderingNewPresenter$3$2(OrderingNewPresenter$3 param3)
  {
    this.owner = param3;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
    CacPaymentRequestMo localCacPaymentRequestMo = this.owner.presenter.buildPaymentRequest();
    // Set after buildPaymentRequest returns, so 7 overrides any actionType that method filled in.
    localCacPaymentRequestMo.actionType = 7;
    this.owner.presenter.requestCacPayment(localCacPaymentRequestMo);
  }
}
