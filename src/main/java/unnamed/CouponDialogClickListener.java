/*
 * Click listener that sends a view click to one of two static handlers on
 * OrderVipExchangeCouponDialog, chosen by the action code fixed at construction.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.order.ui.widget.OrderVipExchangeCouponDialog;

public final class CouponDialogClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final OrderVipExchangeCouponDialog dialog;

    public CouponDialogClickListener(OrderVipExchangeCouponDialog orderVipExchangeCouponDialog, int i) {
        this.action = i;
        this.dialog = orderVipExchangeCouponDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Action 0 goes to the cancel handler. Every other value, not only 1, goes to the
        // exchange-confirm handler.
        switch (this.action) {
            case 0:
                OrderVipExchangeCouponDialog.onCancelClick$lambda$2(this.dialog, view);
                break;
            default:
                OrderVipExchangeCouponDialog.onExchangeConfirmClick$lambda$3(this.dialog, view);
                break;
        }
    }
}
