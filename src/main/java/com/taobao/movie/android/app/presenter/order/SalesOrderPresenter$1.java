/*
 * Loads the snack-order payment data for one request and applies the result to the presenter's
 * shared order state and view. realRequestData hands this object to orderExtService as the
 * callback. The base use case then calls onPreExecute, and later showContent or showError. On
 * success, the state is updated before any view work. The view then gets, in order of priority, an
 * unpaid-order alert, a price-change alert or the server's message dialogs.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.LceeBricksDefaultPresenter;
import com.taobao.movie.android.app.vinterface.order.ISalesOrderView;
import com.taobao.movie.android.integration.order.model.ChargeCardItemVO;
import com.taobao.movie.android.integration.order.model.CinemaSaleOrderRequestMo;
import com.taobao.movie.android.integration.order.model.CinemaSalesOrderState;
import com.taobao.movie.android.integration.order.model.CinemaSalesOrderVO;
import com.taobao.movie.android.utils.DataUtil;

/**
 * Inner use case of the presenter's LceeBricksDefaultPresenter, so the constructor must bind it to
 * the presenter instance.
 */
public class SalesOrderPresenter$1 extends LceeBricksDefaultPresenter<ISalesOrderView>.LceeDefaultMtopUseCase<CinemaSalesOrderVO> {
    private static transient ISurgeon $surgeonFlag;
    final SalesOrderPresenter presenter;
    final CinemaSaleOrderRequestMo requestMo;
    /**
     * True when this load is a retry, which suppresses the price-change alert in showContent.
     */
    final boolean retry;

    SalesOrderPresenter$1(SalesOrderPresenter presenter, Context context, CinemaSaleOrderRequestMo cinemaSaleOrderRequestMo, boolean retry) {
        presenter.super(context);
        this.presenter = presenter;
        this.requestMo = cinemaSaleOrderRequestMo;
        this.retry = retry;
    }

    @Override
    public boolean isDataEmpty(CinemaSalesOrderVO cinemaSalesOrderVO) {
        ISurgeon surgeon = $surgeonFlag;
        // Data counts as empty when it is null or its saleList is empty; the base use case uses
        // this to pick its empty state.
        return InstrumentAPI.support(surgeon, "2")
                ? ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, cinemaSalesOrderVO})).booleanValue()
                : cinemaSalesOrderVO == null || DataUtil.isEmpty(cinemaSalesOrderVO.saleList);
    }

    @Override
    protected void showContent(boolean fromCache, CinemaSalesOrderVO cinemaSalesOrderVO) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, fromCache, cinemaSalesOrderVO});
            return;
        }
        // Runs the base content handling before anything else, then stores the data and feeds it
        // back into the request so later refreshes build on it.
        super.showContent(fromCache, cinemaSalesOrderVO);
        CinemaSalesOrderState cinemaSalesOrderState = this.presenter.cinemaSalesOrderState;
        cinemaSalesOrderState.cinemaSalesOrderVO = cinemaSalesOrderVO;
        // updateParms receives the loaded data without a null check here.
        cinemaSalesOrderState.cinemaSaleOrderRequestMo.updateParms(cinemaSalesOrderVO);
        // The shared state is updated even when the view has gone; only the UI steps need an
        // attached view.
        if (this.presenter.isViewAttached()) {
            ((ISalesOrderView) this.presenter.getView()).hideProgressDialog();
            ((ISalesOrderView) this.presenter.getView()).renderData(cinemaSalesOrderVO);
            // An unpaid order takes priority. The alert offers to pay it (SalesOrderPresenter$1$1)
            // or cancel it (SalesOrderPresenter$1$2), and the return skips the price check and
            // message dialogs.
            if (cinemaSalesOrderVO != null && !TextUtils.isEmpty(cinemaSalesOrderVO.unpayOrderId)) {
                ((ISalesOrderView) this.presenter.getView()).alert("", "你之前有小食订单还未付款", "去付款", new SalesOrderPresenter$1$1(this, cinemaSalesOrderVO), "取消订单", new SalesOrderPresenter$1$2(this, cinemaSalesOrderVO));
                return;
            }
            // The price alert fires only when the list price is known, meaning nonzero, is lower
            // than the confirmed amount, and this is not a retry. For example, priceFromList 3000
            // and confirmAmount 3500 give true, while 3500 and 3000 give false.
            if (cinemaSalesOrderVO != null && cinemaSalesOrderVO.confirmAmount != null && this.presenter.cinemaSalesOrderState.priceFromList != 0 && this.presenter.cinemaSalesOrderState.priceFromList < cinemaSalesOrderVO.confirmAmount.intValue() && !this.retry) {
                ChargeCardItemVO chargeCardItem = cinemaSalesOrderVO.chargeCardItem;
                // A charge card item with useFlag equal to 1 suppresses the alert and falls
                // through to the message dialogs. A missing item, a null flag or any other flag
                // shows the alert and returns.
                if (chargeCardItem == null) {
                    ((ISalesOrderView) this.presenter.getView()).alert("", "小食总价有变化，付款时请以应付金额为准", "我知道了", null);
                    return;
                } else if (chargeCardItem.useFlag == null || chargeCardItem.useFlag.intValue() != 1) {
                    ((ISalesOrderView) this.presenter.getView()).alert("", "小食总价有变化，付款时请以应付金额为准", "我知道了", null);
                    return;
                }
            }
            // The server's messages appear only when neither alert above returned first.
            if (cinemaSalesOrderVO != null && !DataUtil.isEmpty(cinemaSalesOrderVO.messageList)) {
                ((ISalesOrderView) this.presenter.getView()).showDialogs(cinemaSalesOrderVO.messageList);
            }
        }
    }

    @Override
    protected void showError(boolean isNetWorkError, int errorCode, int errorSubCode, String errorMessage) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, isNetWorkError, errorCode, errorSubCode, errorMessage});
            return;
        }
        // After the base error handling, the progress dialog is closed. The request's coupon flag
        // is then updated, but only if the view is attached and the request exists.
        super.showError(isNetWorkError, errorCode, errorSubCode, errorMessage);
        if (this.presenter.isViewAttached()) {
            ((ISalesOrderView) this.presenter.getView()).hideProgressDialog();
            CinemaSaleOrderRequestMo cinemaSaleOrderRequestMo = this.presenter.cinemaSalesOrderState.cinemaSaleOrderRequestMo;
            if (cinemaSaleOrderRequestMo != null) {
                cinemaSaleOrderRequestMo.updateUseSaleCouponFlag();
            }
        }
    }

    @Override
    public void onPreExecute() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        super.onPreExecute();
        // The blocking progress dialog is shown only for refresh loads with an attached view.
        if (this.isRefresh && this.presenter.isViewAttached()) {
            ((ISalesOrderView) this.presenter.getView()).showProgressDialog("");
        }
    }

    @Override
    protected void realRequestData() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        SalesOrderPresenter presenter = this.presenter;
        // The presenter's hashCode is passed with the request alongside this use case as the
        // result callback.
        presenter.orderExtService.getCinemaSalesOrderPayment(presenter.hashCode(), this.requestMo, this);
    }
}
