/*
 * Runs after the ordering presenter has shown its card-payment content. It asks the view for the
 * card-creation detail or the card-recharge detail, depending on the current card item's status.
 */
package com.taobao.movie.android.app.presenter.order;

public class CardDetailCallback implements OrderingNewPresenter.OnAfterCacShowContent {
    final OrderingCacCallback callback;

    CardDetailCallback(OrderingCacCallback callback) {
        this.callback = callback;
    }
    @Override
    public void onDoingsth() {
        // Nothing is shown once the view is detached. Both checks need payment state that has a
        // card-payment solution and a card item with a status.
        if (callback.presenter.isViewAttached()) {
            // itemStatus is boxed, so it is null-checked before the == comparison to avoid
            // unboxing null. Status 1 leads to the create detail and status 3 to the recharge
            // detail; any other value, such as 2, shows neither.
            if (OrderingNewPresenter.getPaymentState(callback.presenter) != null
                    && OrderingNewPresenter.getPaymentState(callback.presenter).paymentSolutionCacVO != null
                    && callback.presenter.getMCardItem() != null
                    && callback.presenter.getMCardItem().itemStatus != null
                    && callback.presenter.getMCardItem().itemStatus == 1) {
                callback.presenter.getView().showCardDetailCreate();
            }
            if (OrderingNewPresenter.getPaymentState(callback.presenter) != null
                    && OrderingNewPresenter.getPaymentState(callback.presenter).paymentSolutionCacVO != null
                    && callback.presenter.getMCardItem() != null
                    && callback.presenter.getMCardItem().itemStatus != null
                    && callback.presenter.getMCardItem().itemStatus == 3) {
                callback.presenter.getView().showCardDetailRecharge();
            }
        }
    }
}
