/*
 * Callback run once payment content is shown. It reads the card item status from the presenter's
 * payment state and asks the view to open the card-creation detail or the card-recharge detail.
 */
package com.taobao.movie.android.app.presenter.order;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;

class OrderingNewPresenter$5$1 implements OrderingNewPresenter.OnAfterCacShowContent {
    final OrderingNewPresenter$5 owner;

    OrderingNewPresenter$5$1(OrderingNewPresenter$5 owner) {
        this.owner = owner;
    }

    @Override
    public void onShowContent() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (this.owner.presenter.isViewAttached()) {
            // Every link from payment state down to the status is null-checked, so a missing link
            // shows nothing instead of throwing; status 1 selects creation.
            if ((this.owner.presenter.paymentState != null) && (this.owner.presenter.paymentState.paymentSolutionCacVO != null) && (this.owner.presenter.paymentState.paymentSolutionCacVO.mCardItem != null) && (this.owner.presenter.paymentState.paymentSolutionCacVO.mCardItem.itemStatus != null) && (this.owner.presenter.paymentState.paymentSolutionCacVO.mCardItem.itemStatus.intValue() == 1))
                ((IOrderingNewView) this.owner.presenter.getView()).showCardDetailCreate();
            // Status 3 selects recharge. A status cannot equal both 1 and 3, so at most one detail
            // opens, and any other status, such as 2, opens neither.
            if ((this.owner.presenter.paymentState != null) && (this.owner.presenter.paymentState.paymentSolutionCacVO != null) && (this.owner.presenter.paymentState.paymentSolutionCacVO.mCardItem != null) && (this.owner.presenter.paymentState.paymentSolutionCacVO.mCardItem.itemStatus != null) && (this.owner.presenter.paymentState.paymentSolutionCacVO.mCardItem.itemStatus.intValue() == 3))
                ((IOrderingNewView) this.owner.presenter.getView()).showCardDetailRecharge();
        }
    }
}
