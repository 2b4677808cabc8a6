/*
 * Handles a dialog click by copying the refund fee and refund detail from a refund order response
 * into the refund apply screen's ticket detail and redrawing that screen. Unlike the confirm
 * listener, it does not start the apply step.
 */
package com.taobao.movie.android.app.product.ui.activity;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.product.model.RefundOrderResponseMo;

public class RefundInfoRefreshListener implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    final RefundApplyActivity.RefundApplyPresenter presenter;
    final RefundOrderResponseMo refundOrder;

    RefundInfoRefreshListener(RefundApplyActivity.RefundApplyPresenter presenter, RefundOrderResponseMo refundOrder) {
        this.presenter = presenter;
        this.refundOrder = refundOrder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ISurgeon surgeon = $surgeonFlag;
        // When the ISurgeon accepts this key, the click goes to its dispatch instead of the body
        // below.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialog, Integer.valueOf(which)});
            return;
        }
        // With a null response the click changes nothing. The fields are copied before setupView
        // so that the redraw shows them.
        if (refundOrder != null) {
            RefundApplyActivity.getTicketDetailMo(presenter.activity).refundFee = refundOrder.refundFee;
            RefundApplyActivity.getTicketDetailMo(presenter.activity).refundDetail = refundOrder.refundDetail;
            presenter.activity.setupView();
        }
    }
}
