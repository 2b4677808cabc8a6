/*
 * Implements OnAfterCacShowContent so that, when onDoingsth fires, the membership card detail for
 * the owning presenter is chosen. It reaches the presenter through owner.presenter and reads two
 * things from it: the stored payment solution result and the card item. It then asks the attached
 * view for the create or the recharge detail, based on itemStatus.
 */
package com.taobao.movie.android.app.presenter.order;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;

public class OrderingNewPresenter$11$1 implements OrderingNewPresenter.OnAfterCacShowContent {
    /**
     * When InstrumentAPI.support accepts this flag for key "1", onDoingsth hands itself to
     * surgeon$dispatch and skips its own body.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Holds the presenter through owner.presenter, so each call reads the presenter's current
     * result and card item rather than values captured earlier.
     */
    final OrderingNewPresenter$11 owner;

    OrderingNewPresenter$11$1(OrderingNewPresenter$11 owner) {
        this.owner = owner;
    }

    @Override
    public void onDoingsth() {
        // Without an attached view nothing happens, because getView is cast and used in both
        // branches below.
        if(InstrumentAPI.support($surgeonFlag, "1"))
        {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        } else if(this.owner.presenter.isViewAttached()) {
            // item status 1: card to be created, 3: card to be recharged
            if(OrderingNewPresenter.getPaymentSolutionResult(this.owner.presenter) != null && OrderingNewPresenter.getPaymentSolutionResult(this.owner.presenter).paymentSolutionCacVO != null && this.owner.presenter.getMCardItem() != null && this.owner.presenter.getMCardItem().itemStatus != null && this.owner.presenter.getMCardItem().itemStatus.intValue() == 1) {
                ((IOrderingNewView)this.owner.presenter.getView()).showCardDetailCreate();
            }

            // This is a second, independent check rather than an else-if. Status 1 and status 3
            // cannot both match, so at most one detail is shown. For example, itemStatus 3 fails
            // the first test and passes this one, so only showCardDetailRecharge runs. The chain
            // of null checks must pass before intValue unboxes itemStatus.
            if(OrderingNewPresenter.getPaymentSolutionResult(this.owner.presenter) != null && OrderingNewPresenter.getPaymentSolutionResult(this.owner.presenter).paymentSolutionCacVO != null && this.owner.presenter.getMCardItem() != null && this.owner.presenter.getMCardItem().itemStatus != null && this.owner.presenter.getMCardItem().itemStatus.intValue() == 3) {
                ((IOrderingNewView)this.owner.presenter.getView()).showCardDetailRecharge();
            }
        }

    }
}
