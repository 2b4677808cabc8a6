/*
 * Drives the sales-order view through one cancel request. The progress dialog is shown before the
 * call. On success it is hidden and, when the result is TRUE, a toast is shown, the order is
 * reloaded and the list refreshed. On failure a toast is shown and the dialog hidden. Each
 * callback first checks its own hook key ("1", "2", "3"). Each also checks that the view is still
 * attached.
 */
package com.taobao.movie.android.app.presenter.order;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.vinterface.order.ISalesOrderView;

import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;

public class CancelOrderCallback extends MtopResultSimpleListener {
    private static transient ISurgeon $surgeonFlag;
    final SalesOrderPresenter presenter;

    CancelOrderCallback(SalesOrderPresenter salesOrderPresenter) {
        this.presenter = salesOrderPresenter;
    }

    @Override
    public void onPreExecute() {
        ISurgeon surgeon = $surgeonFlag;
        // Hook key "1" replaces the whole method, including the base-class onPreExecute.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // The base hook runs before the view check, so it runs even when no view is attached.
        super.onPreExecute();
        if (this.presenter.isViewAttached()) {
            ((ISalesOrderView) this.presenter.getView()).showProgressDialog("");
        }
    }

    @Override
    public void onSuccess(@Nullable Object data) {
        // The cast runs before the hook check, so data that is not a Boolean throws even when key
        // "2" is patched.
        Boolean result = (Boolean) data;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, result});
        } else if (this.presenter.isViewAttached()) {
            ((ISalesOrderView) this.presenter.getView()).hideProgressDialog();
            // A null or FALSE result hides the dialog but shows no toast and triggers no reload.
            if (result != null && result.booleanValue()) {
                ((ISalesOrderView) this.presenter.getView()).showToast("取消成功");
                // The reload is asked for with true first, then the view's sales list is
                // refreshed.
                this.presenter.reloadSalesOrder(true);
                ((ISalesOrderView) this.presenter.getView()).refreshSalesList();
            }
        }
    }

    @Override
    public void onFail(int requestId, int errorCode, String msg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(requestId), Integer.valueOf(errorCode), msg});
            return;
        }
        // The base failure handling runs before the view check. The toast and hide happen only
        // with an attached view.
        super.onFail(requestId, errorCode, msg);
        if (this.presenter.isViewAttached()) {
            ((ISalesOrderView) this.presenter.getView()).showToast("取消失败");
            ((ISalesOrderView) this.presenter.getView()).hideProgressDialog();
        }
    }
}
