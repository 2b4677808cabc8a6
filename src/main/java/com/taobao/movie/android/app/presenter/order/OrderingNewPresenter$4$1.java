/*
 * Runs once the presenter's CAC payment content has been reloaded after the card order request
 * succeeded, and opens a card-detail screen chosen by the current card item's status. It reaches
 * the presenter through the owning OrderingNewPresenter$4 listener, and the view must still be
 * attached.
 */
package com.taobao.movie.android.app.presenter.order;

import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;

class OrderingNewPresenter$4$1 implements OrderingNewPresenter.OnAfterCacShowContent {
    final OrderingNewPresenter$4 listener;

    OrderingNewPresenter$4$1(final OrderingNewPresenter$4 listener) {
        this.listener = listener;
    }

    @Override
    public void onContentReady() {
        // The view can detach while the reload is in flight, so nothing is shown in that case.
        if (!this.listener.presenter.isViewAttached()) {
            return;
        }
        // Each link of the chain is null-checked, so a missing payment state, CAC solution, card
        // item or status shows nothing; status 1 opens the create screen.
        if (this.listener.presenter.paymentState != null && this.listener.presenter.paymentState.paymentSolutionCacVO != null && this.listener.presenter.paymentState.paymentSolutionCacVO.mCardItem != null && this.listener.presenter.paymentState.paymentSolutionCacVO.mCardItem.itemStatus != null && this.listener.presenter.paymentState.paymentSolutionCacVO.mCardItem.itemStatus == 1) {
            ((IOrderingNewView) this.listener.presenter.getView()).showCardDetailCreate();
        }
        // Status 3 opens the recharge screen; any status other than 1 or 3 opens neither screen.
        if (this.listener.presenter.paymentState != null && this.listener.presenter.paymentState.paymentSolutionCacVO != null && this.listener.presenter.paymentState.paymentSolutionCacVO.mCardItem != null && this.listener.presenter.paymentState.paymentSolutionCacVO.mCardItem.itemStatus != null && this.listener.presenter.paymentState.paymentSolutionCacVO.mCardItem.itemStatus == 3) {
            ((IOrderingNewView) this.listener.presenter.getView()).showCardDetailRecharge();
        }
    }
}
