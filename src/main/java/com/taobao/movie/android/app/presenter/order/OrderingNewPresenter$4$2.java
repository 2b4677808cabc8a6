/*
 * Delayed task for the too-frequent failure: it clears the progress dialog left up by the listener
 * and shows a one-button notice asking the user to try again later.
 */
package com.taobao.movie.android.app.presenter.order;

import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;

class OrderingNewPresenter$4$2 implements Runnable {
    final OrderingNewPresenter$4 listener;

    OrderingNewPresenter$4$2(final OrderingNewPresenter$4 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // This is checked again because the task runs after a delay, when the view may already be
        // gone.
        if (!this.listener.presenter.isViewAttached()) {
            return;
        }
        ((IOrderingNewView) this.listener.presenter.getView()).dismissProgressDialog();
        ((IOrderingNewView) this.listener.presenter.getView()).alert("", "您操作太频繁了，请稍后再试", null, null, "我知道了", null);
    }
}
