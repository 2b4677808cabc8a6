/*
 * Receives a payment result and hands only its message string to the sales order presenter.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.pictures.cornerstone.common.IPayResultCallback;

public class PayResultCallback implements IPayResultCallback {
    final SalesOrderPresenter presenter;

    PayResultCallback(SalesOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(@Nullable Context context, @Nullable String method, @Nullable String msg, @Nullable String appId, @Nullable String token, @Nullable Bundle extension) {
        // Success and failure take the same route. Method, app id, token or fail code, and the
        // extension bundle are all dropped, so any difference between outcomes must come from msg,
        // which may be null.
        SalesOrderPresenter.dispatchPayResult(presenter, msg);
    }

    @Override
    public void onFail(@Nullable Context context, @Nullable String method, @Nullable String msg, @Nullable String appId, @Nullable String failCode, @Nullable Bundle extension) {
        SalesOrderPresenter.dispatchPayResult(presenter, msg);
    }
}
