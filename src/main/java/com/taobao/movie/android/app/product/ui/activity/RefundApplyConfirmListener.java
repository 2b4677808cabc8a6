/*
 * Handles a dialog click by copying the refund fee and refund detail from a refund order response
 * into the refund apply screen's ticket detail. It then redraws that screen and calls doApply(0).
 */
package com.taobao.movie.android.app.product.ui.activity;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.product.model.RefundOrderResponseMo;

public class RefundApplyConfirmListener implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    final RefundApplyActivity.RefundApplyPresenter presenter;
    final RefundOrderResponseMo refundOrder;

    RefundApplyConfirmListener(RefundApplyActivity.RefundApplyPresenter presenter, RefundOrderResponseMo refundOrder) {
        this.presenter = presenter;
        this.refundOrder = refundOrder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ISurgeon surgeon = $surgeonFlag;
        // When the ISurgeon accepts this key, the click is passed to its dispatch and none of the
        // body below runs.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialog, Integer.valueOf(which)});
            return;
        }
        // A null response makes the click do nothing, and the apply step is not started. The copy
        // comes before setupView and doApply so that both read the new amounts.
        if (refundOrder != null) {
            RefundApplyActivity.getTicketDetailMo(presenter.activity).refundFee = refundOrder.refundFee;
            RefundApplyActivity.getTicketDetailMo(presenter.activity).refundDetail = refundOrder.refundDetail;
            presenter.activity.setupView();
            presenter.activity.doApply(0);
        }
    }
}
