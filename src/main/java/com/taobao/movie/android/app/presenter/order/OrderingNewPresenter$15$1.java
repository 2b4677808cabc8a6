/*
 * Callback for a boolean network request started from OrderingNewPresenter$15. onPreExecute shows
 * a progress dialog with the ordering_doing_tips text, onSuccess casts the result and hands it to
 * handleResult, and onFail hides the dialog and toasts the failure string. Each step first checks
 * that the view is attached, since the reply can arrive after the page is gone.
 */
package com.taobao.movie.android.app.presenter.order;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;
import com.taobao.movie.android.common.broadcast.OrderLoginSuccessBroadcast;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;
import com.taobao.movie.android.presenter.R;

class OrderingNewPresenter$15$1 extends MtopResultSimpleListener
{
  final OrderingNewPresenter$15 owner;

  OrderingNewPresenter$15$1(OrderingNewPresenter$15 param15)
  {
    this.owner = param15;
  }

  /**
   * The Boolean itself is not read, so reaching onSuccess is enough to toast the success string
   * and refresh the payment tool with argument 7.
   */
  public void handleResult(Boolean paramBoolean)
  {
    dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
    if (this.owner.presenter.isViewAttached())
    {
      ((IOrderingNewView)this.owner.presenter.getView()).dismissProgressDialog();
      ((IOrderingNewView)this.owner.presenter.getView()).toast(((IOrderingNewView)this.owner.presenter.getView()).getActivity().getString(R.string.ordering_tips_unpaysize_one_btn1_result_success));
      ((IOrderingNewView)this.owner.presenter.getView()).refreshPaymentToolView(7);
      // Sent only inside the attached branch, so a detached view also means no refresh broadcast.
      OrderLoginSuccessBroadcast.sendRefreshBroadcast();
    }
  }

  @Override
  public void onFail(int paramInt1, int paramInt2, String paramString)
  {
    dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
    if (this.owner.presenter.isViewAttached())
    {
      ((IOrderingNewView)this.owner.presenter.getView()).dismissProgressDialog();
      ((IOrderingNewView)this.owner.presenter.getView()).toast(((IOrderingNewView)this.owner.presenter.getView()).getActivity().getString(R.string.ordering_tips_unpaysize_one_btn1_result_fail));
    }
  }

  @Override
  public void onPreExecute()
  {
    dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
    if (this.owner.presenter.isViewAttached())
      ((IOrderingNewView)this.owner.presenter.getView()).showProgressDialog(((IOrderingNewView)this.owner.presenter.getView()).getActivity().getString(R.string.ordering_doing_tips));
  }

  @Override
  public void onSuccess(Object paramObject)
  {
    handleResult((Boolean)paramObject);
  }
}
