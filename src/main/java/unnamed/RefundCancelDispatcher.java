/*
 * Refund-cancel listener that calls one of two static dismiss methods on the stored return-rule
 * popup at each cancel, picking by a kind fixed at construction.
 */
package unnamed;

import com.taobao.movie.android.app.order.ui.widget.RefundCancelListener;
import com.taobao.movie.android.app.product.ui.widget.RefundTicketOfferReturnRulePopupWindow;

public final class RefundCancelDispatcher implements RefundCancelListener {
    public final int kind;
    public final RefundTicketOfferReturnRulePopupWindow popup;

    public RefundCancelDispatcher(RefundTicketOfferReturnRulePopupWindow refundTicketOfferReturnRulePopupWindow, int i) {
        this.kind = i;
        this.popup = refundTicketOfferReturnRulePopupWindow;
    }

    @Override
    public final void onRefundCancel() {
        // Kind 0 dismisses through the blank-area path and any other kind uses the header-close
        // path.
        switch (this.kind) {
            case 0:
                RefundTicketOfferReturnRulePopupWindow.dismissOnBlankCancel(this.popup);
                return;
            default:
                RefundTicketOfferReturnRulePopupWindow.dismissOnHeaderClose(this.popup);
                return;
        }
    }
}
