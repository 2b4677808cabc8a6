/*
 * On a dialog click, writes the refund fee and refund detail from a refund order response into the
 * refund apply screen's ticket detail and redraws the screen. It does not call doApply.
 */
package com.taobao.movie.android.app.product.ui.activity;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.product.model.RefundOrderResponseMo;

public class RefundInfoReloadListener implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    final RefundApplyActivity.RefundApplyPresenter presenter;
    final RefundOrderResponseMo refundOrder;

    RefundInfoReloadListener(RefundApplyActivity.RefundApplyPresenter presenter, RefundOrderResponseMo refundOrder) {
        this.presenter = presenter;
        this.refundOrder = refundOrder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ISurgeon surgeon = $surgeonFlag;
        // If the ISurgeon supports this key, dispatch handles the click and the local body is
        // skipped.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialog, Integer.valueOf(which)});
            return;
        }
        // A null response leaves the ticket detail and the screen untouched. Both fields are
        // written before setupView so that the redraw reflects them.
        if (refundOrder != null) {
            RefundApplyActivity.getTicketDetailMo(presenter.activity).refundFee = refundOrder.refundFee;
            RefundApplyActivity.getTicketDetailMo(presenter.activity).refundDetail = refundOrder.refundDetail;
            presenter.activity.setupView();
        }
    }

}
