/*
 * Reacts to the refund-order request: it shows a progress dialog when the request starts and hides
 * it when the request ends. It then completes the refund or reports the problem. A network failure
 * shows a toast; any other failure with a message shows an alert whose button may close the page.
 * A success response with a non-zero return code shows its own message.
 */
package com.taobao.movie.android.app.presenter.order;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.pictures.dolores.response.BizResponseType;
import com.taobao.movie.android.app.presenter.bricks.MtopMultiResultListener;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.product.model.RefundOrderResponseMo;
import com.taobao.movie.android.trade.R;

import unnamed.ToastUtil;
import unnamed.UiUtils;

public class RefundOrderCallback implements MtopMultiResultListener {
    final RefundPresenter refundPresenter;
    RefundOrderCallback(RefundPresenter refundPresenter) {
        this.refundPresenter = refundPresenter;
    }

    /**
     * Cached results are ignored; only the live response is acted on.
     */
    @Override
    public void hitCache(boolean isMocked, @Nullable Object result) {
    }

    @Override
    public void onFail(int bizType, int what, String msg, @Nullable Object result) {
        if (refundPresenter.isViewAttached()) {
            // The progress dialog is touched only while UiUtils reports the activity alive, and
            // the cast expects the host to be a BaseActivity.
            if (UiUtils.isActivityAlive(refundPresenter.getView().getActivity())) {
                ((BaseActivity)refundPresenter.getView().getActivity()).dismissProgressDialog();
            }
            // A network error gets the generic string toast whatever msg holds. Otherwise an alert
            // appears only for a non-empty msg, and the what code goes to the dismiss listener,
            // which decides whether to close the page.
            if (BizResponseType.NET_WORK_ERROR.getCode() == bizType) {
                ToastUtil.showToast(0, refundPresenter.getStringRes(R.string.movie_network_error), false);
            } else if (!TextUtils.isEmpty(msg)) {
                refundPresenter.showAlert("", msg, "好的", new RefundErrorDismissListener(this, what), null, null);
            }
        }
    }

    @Override
    public void onPreExecute() {
        if (refundPresenter.isViewAttached()) {
            if (UiUtils.isActivityAlive(refundPresenter.getView().getActivity())) {
                ((BaseActivity)refundPresenter.getView().getActivity()).showProgressDialog("提交中");
            }
        }
    }

    @Override
    public void onSuccess(@Nullable Object result) {
        RefundOrderResponseMo res = (RefundOrderResponseMo) result;
        if (refundPresenter.isViewAttached()) {
            if (UiUtils.isActivityAlive(refundPresenter.getView().getActivity())) {
                ((BaseActivity)refundPresenter.getView().getActivity()).dismissProgressDialog();
            }
        }
        // A return code of 0 counts as success and is passed on even when the view has detached,
        // because onRefundSuccess checks attachment itself.
        if (res.refundReturnCode == 0) {
            refundPresenter.onRefundSuccess(true, null);
        } else {
            if (refundPresenter.isViewAttached()) {
                // A failure with an empty message shows nothing beyond dismissing the progress
                // dialog.
                if(!TextUtils.isEmpty(res.refundReturnMessage)) {
                    refundPresenter.showAlert("", res.refundReturnMessage, refundPresenter.getStringRes(R.string.tpp_confirm), null, null, null);
                }
            }
        }
    }
}
