/*
 * Handles cancelling the single unpaid order. The first order in response.unPayOrders is cancelled
 * through the callback, removed from the response and subtracted from the paying count, and then
 * the check moves on to held seats.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.order.model.OrderSeatsWithMarketingResponseMo;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;

class UnpaidOrderListener implements DialogInterface.OnClickListener {
    final SeatOrderChecker checker;
    final OrderSeatsWithMarketingResponseMo response;
    final SeatOrderChecker.SeatOrderCallback callback;
    final BaseActivity activity;
    final ScheduleMo schedule;

    UnpaidOrderListener(SeatOrderChecker checker, OrderSeatsWithMarketingResponseMo response, SeatOrderChecker.SeatOrderCallback seatOrderCallback, BaseActivity baseActivity, ScheduleMo scheduleMo) {
        this.checker = checker;
        this.response = response;
        callback = seatOrderCallback;
        activity = baseActivity;
        schedule = scheduleMo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The order id is read before the order is removed; the count and the list shrink
        // together, so the rerun below sees one fewer unpaid order.
        if (response.unPayOrders != null && response.unPayOrders.size() >= 1 && callback != null) {
            callback.onCancelOrder(response.unPayOrders.get(0).tbOrderId);
            --response.currentPayingOrderSize;
            response.unPayOrders.remove(0);
        }
        // Ends the same way as RecheckListener: onCheckFinished fires only when checkLockedSeats
        // shows no further dialog.
        if (!checker.checkLockedSeats(activity, response, schedule, callback) && callback != null) {
            callback.onCheckFinished();
        }
    }
}
