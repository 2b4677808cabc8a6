/*
 * Listens for the result of a request begun by the enclosing click listener. It shows a progress
 * dialog before the call, then dismisses it and toasts a fixed message on success or failure.
 * Success also refreshes the payment tool view and sends the order-login broadcast. Every view
 * update is skipped when the presenter has no attached view.
 */
package com.taobao.movie.android.app.presenter.order;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;
import com.taobao.movie.android.common.broadcast.OrderLoginSuccessBroadcast;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;
import com.taobao.movie.android.presenter.R;

class OrderingNewPresenter$18$1 extends MtopResultSimpleListener {
    final OrderingNewPresenter$18 clickListener;

    OrderingNewPresenter$18$1(OrderingNewPresenter$18 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(Object result) {
        // The Boolean's value is never inspected, so any successful response is reported to the
        // user as success.
        this.handleUnpayCloseResult((Boolean) result);
    }

    @Override
    public void onPreExecute() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Runs before the request is sent, so the dialog is showing by the time a result arrives.
        if (this.clickListener.presenter.isViewAttached()) {
            ((IOrderingNewView) this.clickListener.presenter.getView()).showProgressDialog(((IOrderingNewView) this.clickListener.presenter.getView()).getActivity().getString(R.string.ordering_doing_tips));
        }

    }

    public void handleUnpayCloseResult(Boolean result) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (this.clickListener.presenter.isViewAttached()) {
            ((IOrderingNewView) this.clickListener.presenter.getView()).dismissProgressDialog();
            ((IOrderingNewView) this.clickListener.presenter.getView()).toast(((IOrderingNewView) this.clickListener.presenter.getView()).getActivity().getString(R.string.ordering_tips_unpaysize_one_btn1_result_success));
            ((IOrderingNewView) this.clickListener.presenter.getView()).refreshPaymentToolView(7);
            // The broadcast sits inside the attachment check, so if the view detached before the
            // response, no broadcast goes out.
            OrderLoginSuccessBroadcast.send();
        }

    }

    @Override
    public void onFail(int errorCode, int bizCode, String bizMsg) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // The error codes and message are not used; the user sees only the fixed failure string.
        if (this.clickListener.presenter.isViewAttached()) {
            ((IOrderingNewView) this.clickListener.presenter.getView()).dismissProgressDialog();
            ((IOrderingNewView) this.clickListener.presenter.getView()).toast(((IOrderingNewView) this.clickListener.presenter.getView()).getActivity().getString(R.string.ordering_tips_unpaysize_one_btn1_result_fail));
        }

    }
}
