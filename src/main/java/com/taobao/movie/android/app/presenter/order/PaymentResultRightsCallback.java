/*
 * Receives the result of the payment-rights request for the ordering result page. A non-null
 * TinyRedPacketMo is shown on the attached IOrderingResultView. Failures go only to the base
 * listener, so nothing is shown. Hook keys "1" and "2" can replace success and failure.
 */
package com.taobao.movie.android.app.presenter.order;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.vinterface.order.IOrderingResultView;
import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo;

import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;

public class PaymentResultRightsCallback extends MtopResultSimpleListener {
    private static transient ISurgeon $surgeonFlag;
    final OrderingResultBasePresenter presenter;

    PaymentResultRightsCallback(OrderingResultBasePresenter orderingResultBasePresenter) {
        this.presenter = orderingResultBasePresenter;
    }

    @Override
    public void onSuccess(Object data) {
        // The cast comes before the hook check. A null result passes the cast, and the view step
        // then skips it.
        TinyRedPacketMo redPacket = (TinyRedPacketMo) data;
        ISurgeon surgeon = $surgeonFlag;
        // When key "1" is handled, the red packet is passed to surgeon$dispatch and the view is
        // not updated.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, redPacket});
        } else if (this.presenter.isViewAttached() && redPacket != null) {
            ((IOrderingResultView) this.presenter.getView()).showPaymentResultRights(redPacket);
        }
    }

    @Override
    public void onFail(int requestId, int errorCode, String msg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(requestId), Integer.valueOf(errorCode), msg});
            return;
        }
        // The base onFail gets the request id, the error code and the message unchanged.
        super.onFail(requestId, errorCode, msg);
    }
}
