/*
 * Sends clicks to one of two static handlers on OrderConfirmDetailView, chosen by the action code
 * fixed at construction.
 */
package unnamed;

import android.view.View;

import com.alibaba.pictures.bricks.orderconfirm.view.OrderConfirmDetailView;

public final class OrderConfirmClickListener implements View.OnClickListener {
    public OrderConfirmClickListener(OrderConfirmDetailView view, int i) {
        this.action = i;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 goes to the primary handler; any other value, such as 1 or -1, goes to the
        // secondary one.
        switch (action) {
            case 0:
                OrderConfirmDetailView.onPrimaryClick(this.view, view);
                return;
            default:
                OrderConfirmDetailView.onSecondaryClick(this.view, view);
                return;
        }
    }

    public final int action;
    public final OrderConfirmDetailView view;
}
