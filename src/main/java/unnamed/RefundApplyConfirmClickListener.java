/*
 * Confirm handler for the alert that RefundApplyResultListener shows for one non-zero return code.
 * It copies the response's refund detail into the activity's ticket detail, then redraws the
 * screen.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.app.product.ui.activity.RefundApplyActivity;
import com.taobao.movie.android.integration.product.model.RefundOrderResponseMo;

import pnf.this_.object.does.not.Exist;

class RefundApplyConfirmClickListener implements DialogInterface.OnClickListener {
    private final RefundApplyResultListener owner;
    private final RefundOrderResponseMo data;

    RefundApplyConfirmClickListener(RefundApplyResultListener owner, RefundOrderResponseMo data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Exist.mark(Exist.check() ? 1 : 0);
        // 从最新的退票信息中获取数据
        if (data.refundDetail != null)
            RefundApplyActivity.getTicketDetail(owner.activity).refundDetail = data.refundDetail;
        // The view is refreshed even when the response has no refund detail, so in that case it
        // redraws with the existing detail.
        RefundApplyActivity.refreshView(owner.activity);
    }
}
