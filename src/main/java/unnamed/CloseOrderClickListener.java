/*
 * Closes an unpaid order once the user confirms in the PullUpDialog, by calling the fragment's
 * order service with the fragment's hashCode, its order id, false and the value from access$000.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.product.ui.fragment.TicketDetailFragment;

class CloseOrderClickListener implements android.view.View.OnClickListener {

    final CancelOrderClickListener owner;
    CloseOrderClickListener(CancelOrderClickListener cancelOrderClickListener) {
        owner = cancelOrderClickListener;
    }

    @Override
    public void onClick(View view1) {
        owner.fragment.orderExtService.closeUnpayOrder(owner.fragment.hashCode(), owner.fragment.orderId, false,
                TicketDetailFragment.access$000(owner.fragment));
    }
}
