/*
 * Runnable that closes the progress dialog and then shows an alert, with no title and one
 * acknowledgement button, telling the user they are acting too often and should try again later.
 */
package com.taobao.movie.android.app.presenter.order;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;

class OrderingNewPresenter$5$2 implements Runnable {
    final OrderingNewPresenter$5 owner;

    OrderingNewPresenter$5$2(OrderingNewPresenter$5 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Nothing happens if the view detached before this ran.
        if (this.owner.presenter.isViewAttached()) {
            ((IOrderingNewView) this.owner.presenter.getView()).dismissProgressDialog();
            ((IOrderingNewView) this.owner.presenter.getView()).alert("", "您操作太频繁了，请稍后再试", null, null, "我知道了", null);
        }
    }
}
