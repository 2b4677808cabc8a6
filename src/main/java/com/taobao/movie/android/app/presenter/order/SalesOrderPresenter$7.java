/*
 * Bridges the payment SDK's result callback to the presenter. Success and failure both hand only
 * resultStatus to SalesOrderPresenter.onPayResult, so that method alone decides what each status
 * means. The context, result, memo, extra and bundle values are dropped.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.pictures.cornerstone.common.IPayResultCallback;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * Both methods may receive null for any argument, as the annotations allow.
 */
public class SalesOrderPresenter$7 implements IPayResultCallback {
    private static transient ISurgeon $surgeonFlag;
    final SalesOrderPresenter presenter;

    SalesOrderPresenter$7(SalesOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(@Nullable Context context, @Nullable String result, @Nullable String resultStatus, @Nullable String memo, @Nullable String extra, @Nullable Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, context, result, resultStatus, memo, extra, bundle});
            return;
        }
        // Failure is not handled separately here; resultStatus, possibly null, goes to the same
        // handler as success.
        SalesOrderPresenter.onPayResult(this.presenter, resultStatus);
    }

    @Override
    public void onSuccess(@Nullable Context context, @Nullable String result, @Nullable String resultStatus, @Nullable String memo, @Nullable String extra, @Nullable Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, context, result, resultStatus, memo, extra, bundle});
            return;
        }
        // Same routing as onFail, so any status difference must be handled in onPayResult.
        SalesOrderPresenter.onPayResult(this.presenter, resultStatus);
    }
}
