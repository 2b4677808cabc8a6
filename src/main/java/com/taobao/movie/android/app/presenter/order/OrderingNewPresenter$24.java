/*
 * Callback for a boolean network request on the presenter: a progress dialog with an empty message
 * is shown before the call, and both success and failure hide it and refresh the payment tool view
 * with argument 2, so the outcome does not change what the user sees. Every view call is guarded
 * by isViewAttached.
 */
package com.taobao.movie.android.app.presenter.order;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;

class OrderingNewPresenter$24 extends MtopResultSimpleListener
{
  final OrderingNewPresenter presenter;

  OrderingNewPresenter$24(OrderingNewPresenter paramOrderingNewPresenter)
  {
    this.presenter = paramOrderingNewPresenter;
  }

  public void handleResult(Boolean paramBoolean)
  {
    dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
    if (this.presenter.isViewAttached())
    {
      ((IOrderingNewView)this.presenter.getView()).dismissProgressDialog();
      ((IOrderingNewView)this.presenter.getView()).refreshPaymentToolView(2);
    }
  }

  @Override
  public void onFail(int paramInt1, int paramInt2, String paramString)
  {
    dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
    if (this.presenter.isViewAttached())
    {
      ((IOrderingNewView)this.presenter.getView()).dismissProgressDialog();
      ((IOrderingNewView)this.presenter.getView()).refreshPaymentToolView(2);
    }
  }

  @Override
  public void onPreExecute()
  {
    dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
    if (this.presenter.isViewAttached())
      ((IOrderingNewView)this.presenter.getView()).showProgressDialog("");
  }

  @Override
  public void onSuccess(Object paramObject)
  {
    // Only casts the result to Boolean before delegating; a non-Boolean result would throw
    // ClassCastException here.
    handleResult((Boolean)paramObject);
  }
}
