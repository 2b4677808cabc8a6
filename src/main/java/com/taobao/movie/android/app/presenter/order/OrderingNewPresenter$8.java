/*
 * Content-ready callback that submits the order once the presenter's CAC payment content is ready,
 * provided the view is still attached.
 */
package com.taobao.movie.android.app.presenter.order;

class OrderingNewPresenter$8 implements OrderingNewPresenter.OnAfterCacShowContent {
    final OrderingNewPresenter presenter;

    OrderingNewPresenter$8(final OrderingNewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onContentReady() {
        if (!this.presenter.isViewAttached()) {
            return;
        }
        this.presenter.submitOrder();
    }
}
