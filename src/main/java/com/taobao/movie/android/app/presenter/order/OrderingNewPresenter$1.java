/*
 * Asks the order service for a payment solution and applies it to the presenter's shared
 * paymentState. onPreExecute shows a progress dialog, realRequestData sends the request with this
 * use case as callback, and the base class then calls showContent or showError, each of which
 * hides the dialog again when a view is attached.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.Context;
import android.text.TextUtils;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.usecase.LceeSimpleMtopUseCase;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;
import com.taobao.movie.android.integration.order.model.CacPaymentRequestMo;
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;
import com.taobao.movie.android.presenter.R;
import com.taobao.movie.appinfo.util.LogUtil;

class OrderingNewPresenter$1 extends LceeSimpleMtopUseCase
{
  final OrderingNewPresenter presenter;
  /**
   * The request handed to consultPaymentSolution69; the reply updates
   * paymentState.cacPaymentRequestMo through updateParam.
   */
  final CacPaymentRequestMo paymentRequest;
  /**
   * May be null, in which case nothing runs after calculateItem.
   */
  final OrderingNewPresenter.OnAfterCacShowContent afterContent;

  OrderingNewPresenter$1(OrderingNewPresenter paramOrderingNewPresenter, Context paramContext, CacPaymentRequestMo paramCacPaymentRequestMo, OrderingNewPresenter.OnAfterCacShowContent paramOnAfterCacShowContent)
  {
    super(paramContext);
    this.presenter = paramOrderingNewPresenter;
    this.paymentRequest = paramCacPaymentRequestMo;
    this.afterContent = paramOnAfterCacShowContent;
  }

  protected void applyPaymentSolution(boolean paramBoolean, PaymentSolutionCacVO paramPaymentSolutionCacVO)
  {
    dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
    super.showContent(paramBoolean, paramPaymentSolutionCacVO);
    // State is written before the attachment check, so paymentState holds the new solution even if
    // the view has detached; orderingResultAndPayment is set to null so no earlier result survives
    // this reply.
    this.presenter.paymentState.paymentSolutionCacVO = paramPaymentSolutionCacVO;
    this.presenter.paymentState.cacPaymentRequestMo.updateParam(paramPaymentSolutionCacVO);
    this.presenter.paymentState.orderingResultAndPayment = null;
    if (this.presenter.isViewAttached())
    {
      ((IOrderingNewView)this.presenter.getView()).dismissProgressDialog();
      this.presenter.pageParam.cancelOrderId = null;
      ((IOrderingNewView)this.presenter.getView()).calculateItem(this.presenter.paymentState, this.presenter.orderType);
      if (this.afterContent != null)
      {
        try
        {
          // Runs after calculateItem; an exception is logged under the tag OnAfterCacShowContent
          // and swallowed, so it cannot break the callback.
          this.afterContent.onContentReady();
        }
        catch (Exception localException)
        {
          LogUtil.logException("OnAfterCacShowContent", localException);
        }
      }
    }
  }

  @Override
  public void onPreExecute()
  {
    dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
    super.onPreExecute();
    if (this.presenter.isViewAttached())
      ((IOrderingNewView)this.presenter.getView()).showProgressDialog("");
  }

  @Override
  protected void realRequestData()
  {
    dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
    // The presenter's hashCode goes first and this use case is the result listener.
    this.presenter.orderService.consultPaymentSolution69(this.presenter.hashCode(), this.paymentRequest, this);
  }

  @Override
  protected void showContent(boolean paramBoolean, Object paramObject)
  {
    applyPaymentSolution(paramBoolean, (PaymentSolutionCacVO)paramObject);
  }

  @Override
  protected void showError(boolean paramBoolean, int paramInt1, int paramInt2, String paramString)
  {
    dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
    if (this.presenter.isViewAttached())
    {
      ((IOrderingNewView)this.presenter.getView()).dismissProgressDialog();
      // Branch order matters: a first code of 2 wins over any second code and shows the
      // network-error toast; otherwise 200004 goes to showErrorAlert, 200005 and 55046 raise
      // alerts whose buttons run OrderingNewPresenter$1$1 and $1$2, 65536 shows the server message
      // only if non-empty, and everything else, including 65536 with an empty message, gets a
      // generic retry toast.
      if (paramInt1 == 2)
        ((IOrderingNewView)this.presenter.getView()).toastResourceId(R.string.movie_network_error);
      else if (paramInt2 == 200004)
        this.presenter.showErrorAlert(paramString);
      else if (paramInt2 == 200005)
        ((IOrderingNewView)this.presenter.getView()).alert("", "您选择的座位已被抢，赶紧另外选个座位下单吧", "我知道了", new OrderingNewPresenter$1$1(this), null, null);
      else if (paramInt2 == 55046)
      {
        ((IOrderingNewView)this.presenter.getView()).onOrderUTButtonClick("PaySolutionFastFailed");
        ((IOrderingNewView)this.presenter.getView()).alert("", "操作过于频繁，请稍后再试。", "我知道了", new OrderingNewPresenter$1$2(this), null, null);
      }
      else if ((paramInt2 == 65536) && (!TextUtils.isEmpty(paramString)))
        ((IOrderingNewView)this.presenter.getView()).alert("", paramString, "我知道了", null, null, null);
      else
        ((IOrderingNewView)this.presenter.getView()).toast("系统开小差了，请重试");
    }
  }
}
