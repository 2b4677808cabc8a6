/*
 * Handles the button of the refund error alert. It closes the refund page with a result only for
 * the four error codes listed below, which arrive from the failure callback.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.DialogInterface;

public class RefundErrorDismissListener implements DialogInterface.OnClickListener {
    final RefundOrderCallback outer;
    final int errorCode;
    RefundErrorDismissListener(RefundOrderCallback outer, int errorCode) {
        this.outer = outer;
        this.errorCode = errorCode;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // these error codes close the refund page
        if (errorCode == 136021 || errorCode == 136022 || errorCode == 136023 || errorCode == 136024) {
            // Any other code only closes the dialog and leaves the refund page open.
            outer.refundPresenter.finishWithResult();
        }

    }
}
