/*
 * Listener for a network call whose result is cast to Boolean. It shows a progress dialog before
 * the call. On success and on most failures it clears the card's unpaid order id, rebuilds the CAC
 * payment request and reloads payment content, and a nested callback then picks a card-detail
 * screen. One failure code instead defers a notice by the presenter's hold time on the main
 * looper, and every entry point returns early if the view is detached.
 */
package com.taobao.movie.android.app.presenter.order;

import android.os.Handler;
import android.os.Looper;

import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;
import com.taobao.movie.android.integration.order.model.CacPaymentRequestMo;

class OrderingNewPresenter$4 extends MtopResultSimpleListener {
    final OrderingNewPresenter presenter;

    OrderingNewPresenter$4(final OrderingNewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(final Object o) {
        this.handleSuccess((Boolean) o);
    }

    @Override
    public void onPreExecute() {
        if (!this.presenter.isViewAttached()) {
            return;
        }
        ((IOrderingNewView) this.presenter.getView()).showProgressDialog("");
    }

    public void handleSuccess(final Boolean b) {
        if (!this.presenter.isViewAttached()) {
            return;
        }
        ((IOrderingNewView) this.presenter.getView()).dismissProgressDialog();
        // The id is cleared before the request is rebuilt, and the null checks skip this step when
        // there is no card item or card.
        if (this.presenter.getMCardItem() != null && this.presenter.getMCardItem().getMCard() != null) {
            this.presenter.getMCardItem().getMCard().unpayMCardOrderId = null;
        }
        final CacPaymentRequestMo buildPaymentRequest = this.presenter.buildPaymentRequest();
        this.presenter.requestCacPaymentWithCallback(buildPaymentRequest, new OrderingNewPresenter$4$1(this));
    }

    @Override
    public void onFail(final int n, final int n2, final String s) {
        if (!this.presenter.isViewAttached()) {
            return;
        }
        // requests too frequent: show a notice after the hold delay
        if (n2 == 55046) {
            // The progress dialog stays up here until the delayed task dismisses it after
            // getHoldTime milliseconds, and no payment reload is made on this path.
            new Handler(Looper.getMainLooper()).postDelayed(new OrderingNewPresenter$4$2(this), this.presenter.getHoldTime());
            return;
        }
        ((IOrderingNewView) this.presenter.getView()).dismissProgressDialog();
        if (this.presenter.getMCardItem() != null && this.presenter.getMCardItem().getMCard() != null) {
            this.presenter.getMCardItem().getMCard().unpayMCardOrderId = null;
        }
        final CacPaymentRequestMo buildPaymentRequest = this.presenter.buildPaymentRequest();
        this.presenter.requestCacPaymentWithCallback(buildPaymentRequest, new OrderingNewPresenter$4$3(this));
    }
}
