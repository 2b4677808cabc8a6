/*
 * Static helpers for the seat-order flow. They map a ticket detail into the ordering-result model
 * and build the bundles for the order detail, unpaid ticket, film festival and result pages before
 * handing them to the navigator. They also start payment and classify ticket and goods status
 * strings. The detail and result helpers can finish the calling activity after a delay, so a
 * caller should not expect to stay on screen after those calls.
 */
package com.taobao.movie.android.app.order.ui.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.app.pay.PayTask;
import com.taobao.movie.android.app.home.simplified.FloatingPageName;
import com.taobao.movie.android.app.home.simplified.SimplifiedBusinessActivity;
import com.taobao.movie.android.app.order.ui.activity.OrderingResultSuccessActivity;
import com.taobao.movie.android.common.appstore.AppStoreBiz;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.order.model.OrderingResultMo;
import com.taobao.movie.android.integration.product.model.BizOrdersMo;
import com.taobao.movie.android.integration.product.model.GoodsOrderStatus;
import com.taobao.movie.android.integration.product.model.OnlineSaleBuys;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;
import com.taobao.movie.android.integration.product.model.TicketDetailCardMo;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.utils.ShawshankLog;

import java.util.ArrayList;
import java.util.List;

import unnamed.BundleBuilder;

public class OrderNavUtil {

    /**
     * Copies only the fields the result page reads. A null ticket detail still returns a result
     * with default fields, and the last three assignments run in every case.
     */
    public static OrderingResultMo convertToOrderingResult(TicketDetailMo ticketDetail, boolean hideAlwaysGoTip) {
        OrderingResultMo result = new OrderingResultMo();
        if (ticketDetail != null) {
            result.tbOrderId = ticketDetail.tbOrderId;
            result.showName = ticketDetail.title;
            result.cinemaName = ticketDetail.cinemaName;
            long showTime = ticketDetail.showTime;
            // server times are in seconds
            result.playTime = showTime * 1000L;
            result.hallName = ticketDetail.hallName;
            // The end time is also in seconds. For example, a start of 1000 and an end of 8200
            // give a duration of 7200 / 60 = 120 minutes and a playEndTime of 8200000 ms.
            long showEndTime = ticketDetail.showEndTime;
            // duration in minutes
            result.duration = (short) (int) ((showEndTime - showTime) / 60L);
            result.playEndTime = showEndTime * 1000L;
            boolean hasSale;
            // Goods count as attached when the saleGoods text is non-empty. Otherwise the online
            // sale list decides, counting as attached only when it has at least one entry.
            if (TextUtils.isEmpty(ticketDetail.saleGoods)) {
                List<OnlineSaleBuys> onlineSaleBuys = ticketDetail.onlineSaleBuys;
                hasSale = onlineSaleBuys != null && onlineSaleBuys.size() > 0;
            } else {
                hasSale = true;
            }
            result.hasSale = hasSale;
            // Seat strings go into a new list, so the result holds its own list instance rather
            // than the detail's.
            ArrayList<String> seats = new ArrayList<>();
            for (int i = 0; i < ticketDetail.seatInfo.size(); i++) {
                seats.add(ticketDetail.seatInfo.get(i));
            }
            result.seats = seats;
            result.status = ticketDetail.fullTicketStatus;
            result.showId = ticketDetail.showId;
            result.cinemaId = ticketDetail.cinemaId;
            result.noSmsTip = ticketDetail.noSmsTip;
            result.partnerCode = ticketDetail.partnerCode;
            result.endorse = ticketDetail.endorse;
            result.ticketDesc = ticketDetail.ticketDesc;
            result.ticketDetailMCardOrderItem = ticketDetail.ticketDetailMCardOrderItem;
            result.showDescMap = ticketDetail.showDescMap;
            result.visitorCard = ticketDetail.visitorCard;
            TicketDetailCardMo tppCardItem = ticketDetail.tppCardItem;
            // The result's tppCardItem is set only when the detail has one; otherwise it keeps the
            // default.
            if (tppCardItem != null) {
                result.tppCardItem = tppCardItem;
            }
        }
        // These are cleared whether or not a ticket detail was given, and hideAlwaysGoTip true
        // turns the always-go tip off.
        result.showVersion = null;
        result.scheduleMo = null;
        result.showAlwaysGoTip = !hideAlwaysGoTip;
        return result;
    }

    public static void navigateToFilmFestival(BaseActivity activity, String bizCode) {
        Bundle bundle = new Bundle();
        // A null or empty bizCode leaves the key out of the bundle rather than storing an empty
        // value.
        if (!TextUtils.isEmpty(bizCode)) {
            bundle.putString("bizcode", bizCode);
        }
        MovieNavigator.navigate(activity, "filmfestival", bundle);
    }

    public static void openOrderDetail(BaseActivity activity, String tbOrderId, boolean hasUnpayOrder) {
        openOrderDetailPage(activity, tbOrderId, hasUnpayOrder, false);
    }

    /**
     * Opens the seat-type order detail. When the call is not from the unpaid flow, the current
     * activity finishes after a delay; from the unpaid flow it stays open, and the same flag is
     * passed as KEY_ORDER_BACK_TO_ORDERING.
     */
    public static void openOrderDetailPage(BaseActivity activity, String tbOrderId, boolean isFromUnpay, boolean fromSceneDialog) {
        Bundle bundle = BundleBuilder.of("orderId", tbOrderId);
        bundle.putString("biztype", BizOrdersMo.BizType.SEAT.type);
        bundle.putBoolean("KEY_ORDER_BACK_TO_ORDERING", isFromUnpay);
        bundle.putBoolean("FROM_SCENE_DIALOG", fromSceneDialog);
        MovieNavigator.navigate(activity, "orderdetail", bundle);
        if (!isFromUnpay) {
            activity.finishDelay();
        }
    }

    /**
     * Both flags are true, so the unpaid-ticket page is told it was opened from ordering and
     * should lead back there.
     */
    public static void navigateToUnpayTicket(BaseActivity activity) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_ORDER_FROM_ORDERING", true);
        bundle.putBoolean("KEY_ORDER_BACK_TO_ORDERING", true);
        MovieNavigator.navigate(activity, "unpayticket", bundle);
    }

    public static void navigateToOrderingResult(BaseActivity activity, OrderingResultMo resultMo,
                                                boolean needRemind, boolean pureVerifyCode,
                                                String endorseOrderId,
                                                String movieDateId, boolean movieDateLeader,
                                                boolean fromSceneDialog) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_ORDER_PURE_PRESALECODE", pureVerifyCode);
        bundle.putString("endorseOrderId", endorseOrderId);
        bundle.putSerializable("KEY_ORDER_RESULT_MO", resultMo);
        bundle.putString("moviedateid", movieDateId);
        // The leader flag is sent only with a non-empty date id, while the id itself is always
        // put, even when null.
        if (!TextUtils.isEmpty(movieDateId)) {
            bundle.putBoolean("moviedateleader", movieDateLeader);
        }
        // This flag is kept in shared static state, not in the bundle. It is set on both paths,
        // even when the scene-dialog path finds no suitable activity and nothing opens.
        AppStoreBiz.pendingRemind = needRemind;
        if (fromSceneDialog) {
            bundle.putBoolean("FROM_SCENE_DIALOG", true);
            // From a scene dialog, the result shows as a floating page inside the host activity,
            // which stays open. Any other activity type leads to no navigation at all.
            if (activity instanceof SimplifiedBusinessActivity) {
                ((SimplifiedBusinessActivity) activity).navigateTo(FloatingPageName.OrderingResultFragment, bundle);
            }
        } else {
            // Otherwise the result opens as its own activity, with the bundle as extras, and the
            // current activity finishes after a delay.
            Intent intent = new Intent(activity, OrderingResultSuccessActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            activity.finishDelay();
        }
    }

    /**
     * The debug service gets first chance at the payment. If it handles the request code, its
     * success or failure goes to the listener with empty extra strings, and no PayTask is created.
     */
    public static void startPay(final Activity activity, final String payInfo, final PayTask.OnPayListener listener, final String requesCode) {
        MovieAppInfo info = MovieAppInfo.getInstance();
        MovieAppInfo.MovieDebugCallback callback = new MovieAppInfo.MovieDebugCallback() {
            @Override
            public void onPaySuccess(String o) {
                listener.onPaySuccess(activity, o, "", "");
            }

            @Override
            public void onPayFailed(String e) {
                listener.onPayFailed(activity, e, "", "");
            }
        };
        if (info.getDebugService().gotoPay(requesCode, callback)) {
            return;
        }
        PayTask task = new PayTask(activity, listener);
        ShawshankLog.log("ut_login_upgrade", "order_orderInfo: " + payInfo);
        task.pay(payInfo, requesCode);
    }

    /**
     * A null detail or null status returns false; otherwise the status string is compared with the
     * unpaid status value.
     */
    public static boolean isTicketUnpaid(TicketDetailMo mo) {
        if (mo != null && mo.fullTicketStatus != null) {
            return mo.fullTicketStatus.equals(ProductFullStatus.UN_PAY.status);
        }
        return false;
    }

    /**
     * Both trade success and pay success count as paid; every other status, or null, does not.
     */
    public static boolean isTicketPaid(TicketDetailMo mo) {
        if (mo != null && mo.fullTicketStatus != null) {
            return mo.fullTicketStatus.equals(ProductFullStatus.TRADE_SUCCESS.status)
                    || mo.fullTicketStatus.equals(ProductFullStatus.PAY_SUCCESS.status);
        }
        return false;
    }

    /**
     * Goods statuses are compared with enum constant names rather than a status field. Waiting for
     * exchange and still buying count as in progress.
     */
    public static boolean isSaleGoodsInProgress(SaleGoodsDetailMo mo) {
        if (mo != null && mo.saleStatus != null) {
            return mo.saleStatus.equals(GoodsOrderStatus.ALL_WAIT_FOR_EXCHANGE.name())
                    || mo.saleStatus.equals(GoodsOrderStatus.ALL_BUYING.name());
        }
        return false;
    }

    /**
     * Only the all-failed status counts, and null input returns false.
     */
    public static boolean isSaleGoodsFailed(SaleGoodsDetailMo mo) {
        if (mo != null && mo.saleStatus != null) {
            return mo.saleStatus.equals(GoodsOrderStatus.ALL_BUY_FAILURE.name());
        }
        return false;
    }
}
