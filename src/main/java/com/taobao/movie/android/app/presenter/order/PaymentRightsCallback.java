/*
 * Shows the payment-result rights for GoodsPayResultPresenter once the order service answers the
 * rights query started in onViewContentInited.
 */
package com.taobao.movie.android.app.presenter.order;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo;

import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;

public class PaymentRightsCallback extends MtopResultSimpleListener {
    private static transient ISurgeon $surgeonFlag;
    final GoodsPayResultPresenter presenter;

    PaymentRightsCallback(GoodsPayResultPresenter presenter2) {
        this.presenter = presenter2;
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast to TinyRedPacketMo before any check, so the service must deliver that
        // type.
        TinyRedPacketMo data = (TinyRedPacketMo) result;
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "1")) {
            incrementalChange.surgeon$dispatch("1", new Object[]{this, data});
        } else if (this.presenter.isViewAttached() && data != null) {
            this.presenter.getView().showPaymentResultRights(data);
        }
    }

    @Override
    public void onFail(int i, int errorCode, String msg) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "2")) {
            incrementalChange.surgeon$dispatch("2", new Object[]{this, i, errorCode, msg});
        } else {
            // Failures get only the base listener's handling; no failure UI comes from the
            // presenter here.
            super.onFail(i, errorCode, msg);
        }
    }
}
