/*
 * Static helpers used along the seat-ordering flow. They show a one-time tips dialog about the
 * seat-lock countdown, check paid status, and navigate to order detail, unpaid tickets and the
 * success screen. They also launch the Alipay payment intent and convert a TicketDetailMo into the
 * OrderingResultMo the success screen receives. openOrderDetail and openResultSuccess can end by
 * calling finishDelay on the current activity, so callers should not rely on it staying open.
 */
package unnamed;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.order.ui.activity.OrderingResultSuccessActivity;
import com.taobao.movie.android.app.order.ui.activity.model.OrderingResultMo;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.order.model.OrderingState;
import com.taobao.movie.android.integration.product.model.BizOrdersMo;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;

import java.util.ArrayList;

public class OrderingActions {

    /**
     * Shows the dialog only while the "showOrderingTips" flag in CacheStore is still true, its
     * default. The flag is written false before the message is built, so every later call returns
     * at once.
     */
    public static void showOrderingTipsDialog(final BaseActivity activity,
                                              final OrderingState orderingState) {
        CacheStore cacheStore = CacheStore.getInstance(activity);
        boolean showOrderingTips = cacheStore.getBoolean("showOrderingTips", true);
        if (showOrderingTips) {
            cacheStore.putBoolean("showOrderingTips", false);

            String phoneNumber = orderingState.seatLockedMo.mobile;
            // 单位为毫秒
            long lockTimeMillis =
                PaymentToolUtils.getLockCountdownMillis(orderingState.seatLockedMo, activity);

            // The message is one of four strings. The SMS variants include the phone number unless
            // the intent carries a non-empty NO_SMS_TIP extra. The seconds variants are skipped
            // when the countdown is a whole number of minutes.
            String message;
            boolean showRefund;
            showRefund =
                (orderingState.refundDetail != null && orderingState.refundDetail.refundableTimeBeforeOpen > 0);
            // 判断是否有短信字段或者短信字段为空
            if (TextUtils.isEmpty(activity.getIntent().getStringExtra("NO_SMS_TIP"))) {
                // Minutes and seconds come from the millisecond count. 900000 ms is 900 s, and 900
                // % 60 == 0, so the variant without seconds gets "15". 905000 ms gives minutes
                // "15" and seconds "5" in the other variant.
                if (lockTimeMillis / 1000 % 60 == 0) {
                    message = String.format(
                        activity.getString(R.string.ordering_first_dialog_tips_without_s),
                        String.valueOf(lockTimeMillis / 1000 / 60), phoneNumber);
                } else {
                    message = String.format(activity.getString(R.string.ordering_first_dialog_tips),
                        String.valueOf(lockTimeMillis / 1000 / 60),
                        String.valueOf(lockTimeMillis / 1000
                            % 60), phoneNumber);
                }
            } else {
                // The no-SMS variants take only minutes, and seconds where needed, with no phone
                // number.
                if (lockTimeMillis / 1000 % 60 == 0) {
                    message =
                        String.format(
                            activity.getString(com.taobao.movie.android.R.string.ordering_first_dialog_notips_without_s),
                            String.valueOf(lockTimeMillis / 1000 / 60));
                } else {
                    message = String.format(
                        activity.getString(com.taobao.movie.android.R.string.ordering_first_dialog_notips),
                        String.valueOf(lockTimeMillis / 1000 / 60),
                        String.valueOf(lockTimeMillis / 1000 % 60));
                }

            }
            // showRefund is true only when refund detail exists with a positive
            // refundableTimeBeforeOpen; otherwise the ordering_first_dialog_tips_refundable text
            // is appended.
            if (!showRefund) {
                message =
                    message
                        + activity.getString(com.taobao.movie.android.R.string.ordering_first_dialog_tips_refundable);
            }

            activity.alert(activity.getString(R.string.ordering_first_dialog_title), message, null, null,
                activity.getString(R.string.ordering_dialog_btn), null);

        }
    }

    /**
     * Null-safe: a null ticket or null status gives false. It is true only when the status string
     * equals TRADE_SUCCESS or PAY_SUCCESS.
     */
    public static boolean isTicketPaid(TicketDetailMo ticketDetailMo) {
        return ticketDetailMo != null && ticketDetailMo.fullTicketStatus != null
            && (ticketDetailMo.fullTicketStatus.equals(ProductFullStatus.TRADE_SUCCESS.status)
            || ticketDetailMo.fullTicketStatus.equals(ProductFullStatus.PAY_SUCCESS.status));
    }

    /**
     * Opens the seat-order detail screen with backToOrdering passed as KEY_ORDER_BACK_TO_ORDERING;
     * when it is false, the current activity is also finished with a delay.
     */
    public static void openOrderDetail(BaseActivity activity,
                                       String bizOrderId,
                                       boolean backToOrdering) {
        Bundle bundleOrder = new Bundle();
        bundleOrder.putString("orderId", bizOrderId);
        bundleOrder.putString("biztype", BizOrdersMo.BizType.SEAT.type);
        bundleOrder.putBoolean("KEY_ORDER_BACK_TO_ORDERING", backToOrdering);

        MovieNavigator.gotoAction(activity, "orderdetail", bundleOrder);
        if (!backToOrdering) {
            activity.finishDelay();
        }
    }

    /**
     * Opens the unpaid-ticket screen flagged as coming from and returning to ordering; the current
     * activity is left open.
     */
    public static void openUnpaidTicket(BaseActivity activity) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_ORDER_FROM_ORDERING", true);
        bundle.putBoolean("KEY_ORDER_BACK_TO_ORDERING", true);
        MovieNavigator.gotoAction(activity, "unpayticket", bundle);
    }

    /**
     * Builds the same intent as AlipayPayLauncher but with a caller-chosen request code.
     * OrderingPayResultHandler handles the result only when that code is 0.
     */
    public static void launchAlipayPayment(Activity activity, String orderInfo, int paySdkRequestCode) {
        Intent intent = new Intent();
        intent.setAction("com.alipay.mobilepay.android");
        intent.setPackage(activity.getPackageName());
        intent.putExtra("order_info", orderInfo);
        activity.startActivityForResult(intent, paySdkRequestCode);
    }

    /**
     * Same as buildOrderingResult with no show version and no schedule.
     */
    @Deprecated
    public static OrderingResultMo convertToOrderingResult(TicketDetailMo orderDetailMo) {
        return buildOrderingResult(orderDetailMo, null, null);
    }

    /**
     * orderDetailMo and its seatInfo must be non-null, since both are dereferenced without checks.
     */
    public static OrderingResultMo buildOrderingResult(TicketDetailMo orderDetailMo,
                                                       String showVersion,
                                                       ScheduleMo scheduMo) {
        OrderingResultMo resultMo = new OrderingResultMo();
        resultMo.tbOrderId = orderDetailMo.tbOrderId;
        resultMo.showName = orderDetailMo.title;
        resultMo.cinemaName = orderDetailMo.cinemaName;
        // Ticket times are in seconds; playTime and playEndTime are stored in milliseconds.
        resultMo.playTime = orderDetailMo.showTime * 1000L;// 转成毫秒
        resultMo.hallName = orderDetailMo.hallName;
        resultMo.showVersion = showVersion;
        resultMo.scheduleMo = scheduMo;
        // Duration in minutes: showTime 1000 and showEndTime 8200 give 7200 / 60 = 120, narrowed
        // to short.
        resultMo.duration =
            (short) ((orderDetailMo.showEndTime - orderDetailMo.showTime) / 60L);
        resultMo.playEndTime = orderDetailMo.showEndTime * 1000L;
        // 设置是否有卖品
        resultMo.hasSale = !TextUtils.isEmpty(orderDetailMo.saleGoods)
            || (orderDetailMo.onlineSaleBuys != null && orderDetailMo.onlineSaleBuys.size() > 0);
        // Seats are copied into a new list, so resultMo does not hold the ticket's own list
        // object.
        ArrayList seats = new ArrayList<>();
        for (int i = 0; i < orderDetailMo.seatInfo.size(); i++) {
            seats.add(orderDetailMo.seatInfo.get(i));
        }
        resultMo.seats = seats;
        resultMo.status = orderDetailMo.fullTicketStatus;
        resultMo.showId = orderDetailMo.showId;
        resultMo.cinemaId = orderDetailMo.cinemaId;
        resultMo.noSmsTip = orderDetailMo.noSmsTip;
        return resultMo;
    }

    /**
     * Starts the success screen with the presale flag and the converted result, then finishes this
     * activity with a delay.
     */
    public static void openResultSuccess(BaseActivity activity, OrderingState orderingState, TicketDetailMo resultMo) {
        Intent intent = new Intent(activity, OrderingResultSuccessActivity.class);
        intent.putExtra("KEY_ORDER_PURE_PRESALECODE", orderingState.isPresaleCodeGo);
        intent.putExtra("KEY_ORDER_RESULT_MO", buildOrderingResult(resultMo, orderingState.showVersion, orderingState.scheduMo));

        if (orderingState.orderingResultAndPayment != null &&
            orderingState.orderingResultAndPayment.savedOrderRequest != null &&
            !TextUtils.isEmpty(orderingState.orderingResultAndPayment.savedOrderRequest.activityIds)) {
            // pendingCheck is set before the success activity starts, and only when the saved
            // order request names activity ids; nothing here clears it.
            MarketRemindHelper.pendingCheck = true;
        }
        activity.startActivity(intent);
        activity.finishDelay();
    }
}
