/*
 * Receives the result of cancelling an unpaid snack order. It shows a progress dialog while the
 * call runs and reports failure with a toast. On a confirmed cancel, it reloads the order through
 * refreshSalesOrder and tells the view to refresh its sales list.
 */
package com.taobao.movie.android.app.presenter.order;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;
import com.taobao.movie.android.app.vinterface.order.ISalesOrderView;

/**
 * The Boolean result tells whether the order was closed.
 */
public class SalesOrderPresenter$2 extends MtopResultSimpleListener<Boolean> {
    private static transient ISurgeon $surgeonFlag;
    final SalesOrderPresenter presenter;

    SalesOrderPresenter$2(SalesOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(int responseType, int errorCode, String errorMessage) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, responseType, errorCode, errorMessage});
            return;
        }
        // Base failure handling runs first; the toast and dialog close then need an attached view.
        super.onFail(responseType, errorCode, errorMessage);
        if (this.presenter.isViewAttached()) {
            ((ISalesOrderView) this.presenter.getView()).showToast("取消失败");
            ((ISalesOrderView) this.presenter.getView()).hideProgressDialog();
        }
    }

    @Override
    public void onPreExecute() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        super.onPreExecute();
        // The progress dialog opened here is closed in onSuccess or onFail.
        if (this.presenter.isViewAttached()) {
            ((ISalesOrderView) this.presenter.getView()).showProgressDialog("");
        }
    }

    @Override
    public void onSuccess(@Nullable Boolean closed) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, closed});
            return;
        }
        // The progress dialog is closed on every success response, but further steps happen only
        // for an attached view.
        if (this.presenter.isViewAttached()) {
            ((ISalesOrderView) this.presenter.getView()).hideProgressDialog();
            // A null or false result is treated as not cancelled and leaves the screen unchanged,
            // with no toast.
            if (closed != null && closed.booleanValue()) {
                ((ISalesOrderView) this.presenter.getView()).showToast("取消成功");
                // Reloading the order data before refreshing the list lets the page drop the
                // cancelled unpaid order.
                this.presenter.refreshSalesOrder(true);
                ((ISalesOrderView) this.presenter.getView()).refreshSalesList();
            }
        }
    }
}
