/*
 * Content-shown callback for a second path in the same outer presenter flow. It applies the same
 * status rule: card status 1 asks the view for the card-creation detail, and status 3 asks for the
 * recharge detail.
 */
package com.taobao.movie.android.app.presenter.order;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;

class OrderingNewPresenter$5$3 implements OrderingNewPresenter.OnAfterCacShowContent {
    final OrderingNewPresenter$5 owner;

    OrderingNewPresenter$5$3(OrderingNewPresenter$5 owner) {
        this.owner = owner;
    }

    @Override
    public void onShowContent() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (this.owner.presenter.isViewAttached()) {
            // A null payment state, payment solution, card item or status short-circuits the
            // check, so the view is left unchanged.
            if ((this.owner.presenter.paymentState != null) && (this.owner.presenter.paymentState.paymentSolutionCacVO != null) && (this.owner.presenter.paymentState.paymentSolutionCacVO.mCardItem != null) && (this.owner.presenter.paymentState.paymentSolutionCacVO.mCardItem.itemStatus != null) && (this.owner.presenter.paymentState.paymentSolutionCacVO.mCardItem.itemStatus.intValue() == 1))
                ((IOrderingNewView) this.owner.presenter.getView()).showCardDetailCreate();
            // Tested separately from the creation case; with status 3 only this branch fires, and
            // status 1 skips it.
            if ((this.owner.presenter.paymentState != null) && (this.owner.presenter.paymentState.paymentSolutionCacVO != null) && (this.owner.presenter.paymentState.paymentSolutionCacVO.mCardItem != null) && (this.owner.presenter.paymentState.paymentSolutionCacVO.mCardItem.itemStatus != null) && (this.owner.presenter.paymentState.paymentSolutionCacVO.mCardItem.itemStatus.intValue() == 3))
                ((IOrderingNewView) this.owner.presenter.getView()).showCardDetailRecharge();
        }
    }
}
