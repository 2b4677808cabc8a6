/*
 * Handles paying the single unpaid order right away: it leaves the screen, then asks the callback
 * to pay the first order in response.unPayOrders by its order id.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.integration.order.model.OrderSeatsWithMarketingResponseMo;

class PayNowListener implements DialogInterface.OnClickListener {
    final SeatOrderChecker checker;
    final SeatOrderChecker.SeatOrderCallback callback;
    final OrderSeatsWithMarketingResponseMo response;

    PayNowListener(SeatOrderChecker checker, SeatOrderChecker.SeatOrderCallback seatOrderCallback, OrderSeatsWithMarketingResponseMo response) {
        this.checker = checker;
        callback = seatOrderCallback;
        this.response = response;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
            callback.onLeave();
            // Only the first order is taken; checkPayingOrders builds this listener when
            // currentPayingOrderSize is exactly 1.
            callback.onPayOrder(response.unPayOrders.get(0).tbOrderId);
        }
    }
}
